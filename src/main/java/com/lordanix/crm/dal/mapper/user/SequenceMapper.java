/*
 * MyBatis mapper for SequenceDo rows. Each operation comes in two forms: one takes criteria as a
 * SequenceExample, the other takes the String primary key. The XML mapping that supplies the SQL
 * is not part of this interface.
 */
package com.lordanix.crm.dal.mapper.user;

import com.lordanix.crm.dal.entity.user.SequenceDo;
import com.lordanix.crm.dal.example.user.SequenceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

public interface SequenceMapper {
    int countByExample(SequenceExample example);

    int deleteByExample(SequenceExample example);

    int deleteByPrimaryKey(String id);

    int insert(SequenceDo record);

    int insertSelective(SequenceDo record);

    /**
     * RowBounds is the MyBatis offset/limit pair, so this returns one page of the rows that match
     * the example.
     */
    List<SequenceDo> selectByExampleWithRowbounds(SequenceExample example, RowBounds rowBounds);

    List<SequenceDo> selectByExample(SequenceExample example);

    SequenceDo selectByPrimaryKey(String id);

    int updateByExampleSelective(@Param("record") SequenceDo record, @Param("example") SequenceExample example);

    int updateByExample(@Param("record") SequenceDo record, @Param("example") SequenceExample example);

    int updateByPrimaryKeySelective(SequenceDo record);

    int updateByPrimaryKey(SequenceDo record);
}
