/*
 * Leaf of the region tree: a name and a code, parcelable for saved state and labelled in the
 * picker by its name. The one-argument constructor builds the blank placeholder used for cities
 * without areas.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区(四级)
 * */

class Area implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    public static final Parcelable.Creator<Area> CREATOR = new AreaCreator();

    private String name;
    private int code;

    public Area() {
    }

    Area(String name) {
        this.name = name;
    }

    protected Area(Parcel in) {
        name = in.readString();
        code = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order the Parcel constructor reads them, so changing one side
     * requires changing the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(code);
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
