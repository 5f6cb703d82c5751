/*
 * Level under Country in the region tree: a named province holding its cities, labelled by name in
 * the first picker wheel and parcelled together with its subtree.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 省份(二级)
 * */

class Province implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    public static final Parcelable.Creator<Province> CREATOR = new ProvinceCreator();

    private String name;
    private int code;
    private ArrayList<City> sub;

    public Province() {
    }

    protected Province(Parcel in) {
        name = in.readString();
        code = in.readInt();
        // Must read in the order writeToParcel writes: name, code, then the typed city list via
        // City.CREATOR.
        sub = in.createTypedArrayList(City.CREATOR);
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

    public int getCode() {
        return code;
    }

    public ArrayList<City> getSub() {
        return sub;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
