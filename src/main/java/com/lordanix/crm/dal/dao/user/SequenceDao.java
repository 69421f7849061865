/*
 * Spring component offering only insert, primary-key update and example-based select for sequence
 * records, each forwarded to the injected SequenceMapper with its result returned as is.
 */
package com.lordanix.crm.dal.dao.user;

import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.dal.example.user.SequenceExample;
import com.lordanix.crm.dal.mapper.user.SequenceMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SequenceDao {
    /**
     * Filled by Spring field injection; it is the only state this DAO keeps.
     */
    @Autowired
    private SequenceMapper sequenceMapper;

    public int insert(SequenceDo record) {
        return this.sequenceMapper.insert(record);
    }

    public int updateByPrimaryKey(SequenceDo record) {
        return this.sequenceMapper.updateByPrimaryKey(record);
    }

    public List<SequenceDo> selectByExample(SequenceExample example) {
        return this.sequenceMapper.selectByExample(example);
    }
}
