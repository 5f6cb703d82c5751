/*
 * Holds the loaded support info: a receipt address and a list of rewards. Its value equality over
 * both fields lets the presenter skip rebinding when a reload returns the same content.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.Reward;

import java.util.ArrayList;

class Info {
    private Address receiptInfo;
    private ArrayList<Reward> goodsList;

    public Address getReceiptInfo() {
        return receiptInfo;
    }

    public ArrayList<Reward> getGoodsList() {
        return goodsList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Info info = (Info) o;

        //noinspection SimplifiableIfStatement
        if (getReceiptInfo() != null ? !getReceiptInfo().equals(info.getReceiptInfo()) : info.getReceiptInfo() != null)
            return false;
        return getGoodsList() != null ? getGoodsList().equals(info.getGoodsList()) : info.getGoodsList() == null;

    }

    @Override
    public int hashCode() {
        // Standard hash with a multiplier of 31 over the two fields, using 0 for a null field.
        // This keeps it consistent with equals.
        int result = getReceiptInfo() != null ? getReceiptInfo().hashCode() : 0;
        result = 31 * result + (getGoodsList() != null ? getGoodsList().hashCode() : 0);
        return result;
    }
}
