/*
 * Root of the region tree: a named country holding its provinces, parsed from the region JSON and
 * parcelled with its whole subtree. AddFragment reads only the provinces of the first country.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 国家(一级)
 * */

class Country implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    public static final Parcelable.Creator<Country> CREATOR = new CountryCreator();

    private String name;
    private int code;
    private ArrayList<Province> sub;

    public Country() {
    }

    protected Country(Parcel in) {
        name = in.readString();
        code = in.readInt();
        // Read order matches writeToParcel. Provinces are rebuilt through Province.CREATOR, and
        // each one rebuilds its own cities.
        sub = in.createTypedArrayList(Province.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(code);
        dest.writeTypedList(sub);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Province> getSub() {
        return sub;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
