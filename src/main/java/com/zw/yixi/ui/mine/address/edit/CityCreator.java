/*
 * Parcelable.Creator for City, used when a City is read back from a Parcel.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a City through its Parcel constructor.
 */
final class CityCreator implements Parcelable.Creator<City> {
    @Override
    public City createFromParcel(Parcel in) {
        return new City(in);
    }

    @Override
    public City[] newArray(int size) {
        return new City[size];
    }
}
