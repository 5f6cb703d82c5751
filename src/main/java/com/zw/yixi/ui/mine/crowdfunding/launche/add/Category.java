/*
 * Plain holder for a category id and name, read through getters only.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

class Category {

  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
