package com.lordanix.crm.dal.entity.user;

/**
 * Names the two user identifiers, the user id and the account name.
 */
public enum UserEnum { /** 用户id **/UserId, /** 用户名 **/AccountId;}
