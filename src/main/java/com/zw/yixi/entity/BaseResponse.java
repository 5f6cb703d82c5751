/*
 * Generic reply wrapper holding an int code, a message and a payload of type T, which is stored in
 * success_info and read through getSuccessInfo.
 */
package com.zw.yixi.entity;

public class BaseResponse<T> {

  private int code;
  private String msg;
  private T success_info;

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public T getSuccessInfo() {
    return success_info;
  }
}
