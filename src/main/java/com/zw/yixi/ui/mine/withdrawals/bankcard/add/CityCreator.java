package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds City objects from a Parcel through City's Parcel constructor.
 */
final class CityCreator implements Parcelable.Creator<City> {
    @Override
    public City createFromParcel(Parcel source) {
        return new City(source);
    }

    @Override
    public City[] newArray(int size) {
        return new City[size];
    }
}
