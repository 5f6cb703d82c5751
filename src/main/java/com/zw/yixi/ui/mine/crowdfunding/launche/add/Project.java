/*
 * Payload of a create response, holding only the fundrais value read by CreateObserver.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

class Project {

  private int fundrais;

  public int getFundrais() {
    return fundrais;
  }
}
