/*
 * Prints the first two frames of the current thread's stack trace to standard output.
 */
package com.lordanix.crm.biz.controller.security;

public class TestMain {
    public static void main(String[] args) {
        System.out.println(Thread.currentThread().getStackTrace()[0].toString());
        System.out.println(Thread.currentThread().getStackTrace()[1].toString());
    }

}
