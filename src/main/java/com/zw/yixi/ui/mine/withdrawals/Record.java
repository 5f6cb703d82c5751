/*
 * Holds one withdrawal record parsed from the server response. Only price, status and created time
 * have getters, and RecordViewHolder reads those three.
 */
package com.zw.yixi.ui.mine.withdrawals;

class Record {

    private int id;

    private String phone;

    private String accountName;

    private double price;

    private long idNumber;

    private String bankName;

    private String bank;

    private int status;

    private long createdTime;

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
