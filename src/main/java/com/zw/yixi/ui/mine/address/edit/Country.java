/*
 * Top level of the region tree that the region call returns as an array. Each country holds a
 * name, a code and its provinces. It is parcelled recursively through Province, City and Area, and
 * its name is used as the picker text.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class Country implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private int code;

    private ArrayList<Province> sub;

    public static final Creator<Country> CREATOR = new CountryCreator();

    public Country() {
    }

    /**
     * Reads name, code and then the province list, in the same order that writeToParcel writes
     * them.
     */
    protected Country(Parcel in) {
        name = in.readString();
        code = in.readInt();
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
