/*
 * Mutable user profile. id, username, name, avatar, gender and isAuth each have a getter and a
 * setter, while hash has only a getter. Every int field is 0 and every String field is null until
 * it is set.
 */
package com.zw.yixi.entity;

public class User {

  private int id;
  private String username;
  private String name;
  private String avatar;
  private int gender;
  private String hash;
  private int cash;
  private int isAuth;
  private int area;
  private String trueName;
  private int city;
  private int province;
  private int loginTime;
  private int clientType;
  private String address;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getGender() {
    return gender;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  public String getHash() {
    return hash;
  }

  public int getIsAuth() {
    return isAuth;
  }

  public void setIsAuth(int isAuth) {
    this.isAuth = isAuth;
  }
}
