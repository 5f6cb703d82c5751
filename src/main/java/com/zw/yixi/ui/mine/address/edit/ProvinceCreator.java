/*
 * Parcelable.Creator for Province, used when a Province is read back from a Parcel.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Province through its Parcel constructor.
 */
final class ProvinceCreator implements Parcelable.Creator<Province> {
    @Override
    public Province createFromParcel(Parcel in) {
        return new Province(in);
    }

    @Override
    public Province[] newArray(int size) {
        return new Province[size];
    }
}
