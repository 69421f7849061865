/*
 * Serializable single-value counterpart of BatchResult, wrapping one T instead of a list. Its
 * factories follow the same success and failure conventions.
 */
package com.lordanix.crm.facade.base;

import java.io.Serializable;

public class Result<T> extends BaseResult implements Serializable{

  private static final long serialVersionUID = -4095990708200819916L;

  private T data;

  /**
   * Success form: isSuccess true, code 0, and data set to the argument.
   */
  public static <T> Result<T> newResult(T data) {

    Result<T> result = new Result<>();
    result.setIsSuccess(true);
    result.setCode(0);
    result.setCodedesc("成功");
    result.setData(data);
    return result;

  }

  /**
   * Failure form: isSuccess false, with data never set.
   */
  public static <T> Result<T> newResult(int code, String codedesc, String error){

    Result<T> result = new Result<>();
    result.setIsSuccess(false);
    result.setCode(code);
    result.setCodedesc(codedesc);
    result.setError(error);
    return result;

  }

  /**
   * Failure with code -1 and a null codedesc; only the error text is supplied.
   */
  public static <T> Result<T> newResult(String error){

    return newResult(-1, null, error);

  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }
}
