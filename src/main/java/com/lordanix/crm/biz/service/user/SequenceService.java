/*
 * Contract for named integer sequences: create one with a start value and a step, advance it and
 * read the new value, or overwrite a stored record.
 */
package com.lordanix.crm.biz.service.user;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.dal.entity.user.SequenceDo;

public interface SequenceService {

    Result<Integer> createNewSequence(String name, int firstValue, int step);
    int getSequenceAndIncrement(String name);
    int modifySequenece(SequenceDo sequenceDo);
}
