/*
 * Holds one refund record from the refunds response array. The list row reads its title, price and
 * first image, and the detail screen is opened with its order id.
 */
package com.zw.yixi.ui.mine.refund;

import java.util.ArrayList;

class Refund {
    private String content;
    private String orderId;// 商户订单号
    private double orderPrice;// 订单金额
    private int payNum;// 支付人数
    private String createdTime;
    private String title;
    private ArrayList<String> fileImg;
    private int id;// 项目id

    public String getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getFileImg() {
        return fileImg;
    }

}
