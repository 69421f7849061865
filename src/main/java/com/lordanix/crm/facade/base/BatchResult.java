/*
 * Serializable result wrapper that holds a list of T on top of BaseResult's success flag, code,
 * description and error fields. The static factories produce either a success result holding data
 * or a failure result without data.
 */
package com.lordanix.crm.facade.base;

import java.io.Serializable;
import java.util.List;

public class BatchResult<T> extends BaseResult implements Serializable {

  private List<T> data;

  /**
   * Success form: isSuccess true, code 0, a fixed description, and data as given, which may be
   * null.
   */
  public static <T> BatchResult<T> newResult(List<T> data) {

    BatchResult<T> result = new BatchResult<>();
    result.setIsSuccess(true);
    result.setCode(0);
    result.setCodedesc("成功");
    result.setData(data);
    return result;

  }

  /**
   * Failure form: isSuccess false and data left null.
   */
  public static <T> BatchResult<T> newResult(int code, String codedesc, String error){

    BatchResult<T> result = new BatchResult<>();
    result.setIsSuccess(false);
    result.setCode(code);
    result.setCodedesc(codedesc);
    result.setError(error);
    return result;

  }

  /**
   * Shorthand failure with code -1 and a null codedesc.
   */
  public static <T> BatchResult<T> newResult(String error){

    return newResult(-1, null, error);

  }

  public List<T> getData() {
    return data;
  }

  public void setData(List<T> data) {
    this.data = data;
  }
}
