/*
 * Rebuilds Area objects from a Parcel by passing it to Area's parcel constructor, and allocates
 * Area arrays of a given size for unmarshalling.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

final class AreaCreator implements Parcelable.Creator<Area> {
    @Override
    public Area createFromParcel(Parcel source) {
        return new Area(source);
    }

    @Override
    public Area[] newArray(int size) {
        return new Area[size];
    }
}
