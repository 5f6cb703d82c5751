/*
 * Immutable order-detail record, filled by the JSON response and compared by value. The presenter
 * uses that comparison to skip redrawing when a refresh returns the same data.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

class Detail {
    private String username;
    private String avatar;
    private String orderId;
    private int status;
    private String address;
    private String phone;
    private String rname;
    private String orderDescription;
    private double orderPrice;
    private double goodsPrice;
    private int payNum;
    private int orderStatus;
    private String goodsImg;
    private int type;
    private String goodsDescription;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getRname() {
        return rname;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getPayNum() {
        return payNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getType() {
        return type;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    /**
     * Two details are equal only when all fifteen fields match, with null strings counting as
     * equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Detail detail = (Detail) o;

        if (getStatus() != detail.getStatus()) return false;
        // Double.compare treats two NaN values as equal and separates 0.0 from -0.0. This matches
        // the doubleToLongBits hashing below, so equal objects always hash the same.
        if (Double.compare(detail.getOrderPrice(), getOrderPrice()) != 0) return false;
        if (Double.compare(detail.getGoodsPrice(), getGoodsPrice()) != 0) return false;
        if (getPayNum() != detail.getPayNum()) return false;
        if (getOrderStatus() != detail.getOrderStatus()) return false;
        if (getType() != detail.getType()) return false;
        // Comparison is null-safe: a null field matches only a null field, and otherwise
        // String.equals decides.
        if (getUsername() != null ? !getUsername().equals(detail.getUsername()) : detail.getUsername() != null)
            return false;
        if (getAvatar() != null ? !getAvatar().equals(detail.getAvatar()) : detail.getAvatar() != null)
            return false;
        if (getOrderId() != null ? !getOrderId().equals(detail.getOrderId()) : detail.getOrderId() != null)
            return false;
        if (getAddress() != null ? !getAddress().equals(detail.getAddress()) : detail.getAddress() != null)
            return false;
        if (getPhone() != null ? !getPhone().equals(detail.getPhone()) : detail.getPhone() != null)
            return false;
        if (getRname() != null ? !getRname().equals(detail.getRname()) : detail.getRname() != null)
            return false;
        if (getOrderDescription() != null ? !getOrderDescription().equals(detail.getOrderDescription()) : detail.getOrderDescription() != null)
            return false;
        if (getGoodsImg() != null ? !getGoodsImg().equals(detail.getGoodsImg()) : detail.getGoodsImg() != null)
            return false;
        return getGoodsDescription() != null ? getGoodsDescription().equals(detail.getGoodsDescription()) : detail.getGoodsDescription() == null;
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 chaining, and counts
     * a null string as 0.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = getUsername() != null ? getUsername().hashCode() : 0;
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + getStatus();
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getRname() != null ? getRname().hashCode() : 0);
        result = 31 * result + (getOrderDescription() != null ? getOrderDescription().hashCode() : 0);
        temp = Double.doubleToLongBits(getOrderPrice());
        // Folds the 64-bit pattern into an int by XOR-ing its high half into its low half. For
        // example, 1.0 has bits 0x3FF0000000000000, which fold to 0x3FF00000.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getGoodsPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + getPayNum();
        result = 31 * result + getOrderStatus();
        result = 31 * result + (getGoodsImg() != null ? getGoodsImg().hashCode() : 0);
        result = 31 * result + getType();
        result = 31 * result + (getGoodsDescription() != null ? getGoodsDescription().hashCode() : 0);
        return result;
    }
}
