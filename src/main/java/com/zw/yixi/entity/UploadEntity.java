/*
 * Upload answer; its Result carries the stored image's id and url.
 */
package com.zw.yixi.entity;

public class UploadEntity extends BaseResponse<UploadEntity.Result> {

  public static class Result {
    private int id;
    private String fileUrl;

    public int getId() {
      return id;
    }

    public String getFileUrl() {
      return fileUrl;
    }
  }
}
