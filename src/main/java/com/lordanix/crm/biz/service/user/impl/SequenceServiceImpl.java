/*
 * Keeps named counters as rows reached through the sequence DAO, each looked up by name with an
 * example query. Creation refuses a name that already exists. Advancing reads the row, adds its
 * step to the current value, writes the row back and returns the new value.
 */
package com.lordanix.crm.biz.service.user.impl;

import com.lordanix.crm.biz.common.Result;
import com.lordanix.crm.biz.service.user.SequenceService;
import com.lordanix.crm.dal.dao.user.SequenceDao;
import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.dal.example.user.SequenceExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SequenceServiceImpl implements SequenceService {

    @Autowired
    private SequenceDao sequenceDao;

    @Override
    public Result<Integer> createNewSequence(String name, int currentValue, int increment) {

        // An existing row with this name returns an error result instead of inserting a second row
        // with the same name.
        List<SequenceDo> selectByExample = querySequence(name);
        if (selectByExample.size() > 0) {
            return Result.newResult("创建失败,序列名已经存在");
        }

        SequenceDo sequenceDo = new SequenceDo();
        sequenceDo.setName(name);
        sequenceDo.setCurrentValue(currentValue);
        sequenceDo.setIncrement(increment);

        int num = sequenceDao.insert(sequenceDo);
        if (num == 1) {
            return Result.newResult(num);
        }
        return Result.newResult("创建失败");

    }

    @Override
    public synchronized int getSequenceAndIncrement(String name) {
        List<SequenceDo> selectByExample = querySequence(name);
        // Returns 0 both for an unknown name and when the update touches no row, so 0 means no
        // value was issued. For example, a current value of 10 with a step of 5 writes 15 and
        // returns 15.
        if (selectByExample.size() == 0) {
            return 0;
        }
        SequenceDo sequenceDo = selectByExample.get(0);
        Integer currentValue = sequenceDo.getCurrentValue();
        Integer nextValue = currentValue + sequenceDo.getIncrement();
        sequenceDo.setCurrentValue(nextValue);
        int num = sequenceDao.updateByPrimaryKey(sequenceDo);
        if (num == 1) {
            return nextValue;
        }
        return 0;
    }

    @Override
    public int modifySequenece(SequenceDo sequenceDo) {
        return sequenceDao.updateByPrimaryKey(sequenceDo);
    }
    
    private List<SequenceDo> querySequence(String name){
        SequenceExample example = new SequenceExample();
        SequenceExample.Criteria criteria = example.createCriteria();
        criteria.andNameEqualTo(name);
        return sequenceDao.selectByExample(example);
    }

}
