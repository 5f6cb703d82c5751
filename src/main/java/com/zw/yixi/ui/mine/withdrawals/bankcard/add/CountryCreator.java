/*
 * Rebuilds Country objects from a Parcel with Country's parcel constructor, and allocates Country
 * arrays of the requested size for unmarshalling.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

final class CountryCreator implements Parcelable.Creator<Country> {
    @Override
    public Country createFromParcel(Parcel source) {
        return new Country(source);
    }

    @Override
    public Country[] newArray(int size) {
        return new Country[size];
    }
}
