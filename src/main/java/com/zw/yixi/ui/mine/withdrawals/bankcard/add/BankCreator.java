/*
 * Rebuilds Bank objects from a Parcel through Bank's parcel constructor, and allocates Bank arrays
 * of the requested size during unmarshalling.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

final class BankCreator implements Parcelable.Creator<Bank> {
    @Override
    public Bank createFromParcel(Parcel source) {
        return new Bank(source);
    }

    @Override
    public Bank[] newArray(int size) {
        return new Bank[size];
    }
}
