/*
 * Payload of a withdrawals response: the available cash, the ratio later handed to the apply
 * dialog, and one page of records, which WithdrawalsSubscriber checks for null.
 */
package com.zw.yixi.ui.mine.withdrawals;

class Withdrawals {

    private double cash;

    private double presentRatio;

    private Record[] withdrawalsList;

    public double getCash() {
        return cash;
    }

    public double getPresentRatio() {
        return presentRatio;
    }

    public Record[] getWithdrawalsList() {
        return withdrawalsList;
    }
}
