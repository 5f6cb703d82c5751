/*
 * Read-only holder for a version string, a content text and a download url.
 */
package com.zw.yixi.entity;

public class Version {

  private String version;
  private String content;
  private String url;

  public String getVersion() {
    return version;
  }

  public String getUrl() {
    return url;
  }

  public String getContent() {
    return content;
  }
}
