/*
 * Holds one supporter's order data for a project, read through getters by the handled list's rows.
 * No setters are declared, so nothing in these files writes the fields.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

public class Supporter {

    /**
     * The handled list passes this id to the detail launcher when a row is tapped.
     */
    private int id;
    private String username;
    private String avatar;
    private String goodsImg;
    private String orderId;
    private int orderStatus;
    private double orderPrice;
    private double goodsPrice;
    private String createdTime;
    private String goodsDescription;
    private String orderDescription;
    /**
     * Shown in a row through the support-times format string.
     */
    private int payNum;
    private String express;
    private String trackingNumber;
    private String status;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayNum() {
        return payNum;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }
}
