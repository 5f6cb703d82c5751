/*
 * Read-only reward record tied to a fundraising id, with a type, a count, a description, an image
 * and a price. equals and hashCode use every field.
 */
package com.zw.yixi.entity;

public class Reward {

  private int id;
  private int type;
  private int fundraisId;
  private int num;
  private String description;
  private String goodsImg;
  private double price;

  public String getGoodsImg() {
    return goodsImg;
  }

  public double getPrice() {
    return price;
  }

  public int getId() {
    return id;
  }

  public int getType() {
    return type;
  }

  public int getFundraisId() {
    return fundraisId;
  }

  public int getNum() {
    return num;
  }

  public String getDescription() {
    return description;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Reward reward = (Reward) o;

    // Double.compare is used instead of != so that two NaN prices count as equal and 0.0 and -0.0
    // count as different, which matches what hashCode does with the raw bits.
    if (Double.compare(reward.getPrice(), getPrice()) != 0) return false;
    if (getId() != reward.getId()) return false;
    if (getType() != reward.getType()) return false;
    if (getFundraisId() != reward.getFundraisId()) return false;
    if (getNum() != reward.getNum()) return false;
    if (getGoodsImg() != null ? !getGoodsImg().equals(reward.getGoodsImg())
        : reward.getGoodsImg() != null) {
      return false;
    }
    return getDescription() != null ? getDescription().equals(reward.getDescription())
        : reward.getDescription() == null;
  }

  @Override public int hashCode() {
    int result;
    long temp;
    // Starts from the image hash, or 0 when it is null, then mixes in each field with the factor
    // 31.
    result = getGoodsImg() != null ? getGoodsImg().hashCode() : 0;
    // Folds the price's 64 bits into an int by XOR-ing the high and low halves, the same way
    // Double.hashCode does.
    temp = Double.doubleToLongBits(getPrice());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + getId();
    result = 31 * result + getType();
    result = 31 * result + getFundraisId();
    result = 31 * result + getNum();
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    return result;
  }
}
