/*
 * Data holder for one supported crowdfunding item. It is the element type of the SupportEntity
 * payload, and SupportFragment lists these items through SupportProjectAdapter. Fields are read
 * through getters. setDeliveryStatus is the only setter and is used after a receipt confirmation.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import java.util.ArrayList;

@SuppressWarnings("unused")
class Project {

    private int id;
    private String title;
    private double price;
    /**
     * Delivery status; SupportFragment.updateReceiptStatus overwrites it with 3 once the server
     * accepts a receipt confirmation.
     */
    private int dstatus;
    private int type;
    private int support;
    private int fundraisId;
    private ArrayList<String> fileImg;
    private int payNum;
    private double goalCosh;
    private double beenCash;
    private int days_remaining;
    private String content;
    private String goodsId;
    /**
     * Key that updateReceiptStatus compares with the order id sent in the confirmation request.
     */
    private String orderId;
    private String trackingNumber;
    private String express;
    private String createdTime;

    @SuppressWarnings("unused")
    public int getSupport() {
        return support;
    }

    public double getGoalCash() {
        return goalCosh;
    }

    public double getBeenCash() {
        return beenCash;
    }

    public String getContent() {
        return content;
    }

    public int getDaysRemaining() {
        return days_remaining;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getId() {
        return id;
    }

    public int getDeliveryStatus() {
        return dstatus;
    }

    public void setDeliveryStatus(int status) {
        dstatus = status;
    }

    public int getFundraisId() {
        return fundraisId;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object; it is null
     * when no value was ever set.
     */
    public ArrayList<String> getFileImages() {
        return fileImg;
    }

    public int getType() {
        return type;
    }

    public int getPayNum() {
        return payNum;
    }

    public double getPrice() {
        return price;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getExpress() {
        return express;
    }
}
