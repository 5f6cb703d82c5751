/*
 * Payment parameters returned by the order request, read by the presenter to build a WeChat
 * PayReq.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.google.gson.annotations.SerializedName;

class Order {

    private String prepayid;
    private String appid;
    private String noncestr;
    /**
     * The JSON key is package, a Java keyword, so the field takes another name and SerializedName
     * maps it.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String sign;
    /**
     * Kept as an int; the presenter turns it into the string the pay request takes.
     */
    private int timestamp;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
