package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Province objects from a Parcel through Province's Parcel constructor.
 */
final class ProvinceCreator implements Parcelable.Creator<Province> {
    @Override
    public Province createFromParcel(Parcel source) {
        return new Province(source);
    }

    @Override
    public Province[] newArray(int size) {
        return new Province[size];
    }
}
