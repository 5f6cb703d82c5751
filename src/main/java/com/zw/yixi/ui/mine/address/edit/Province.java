/*
 * Second level of the region tree: a named, coded province that holds its cities. It is parcelled
 * recursively with City and Area, and its name is the picker's first-column text.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class Province implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private int code;

    private ArrayList<City> sub;


    public static final Creator<Province> CREATOR = new ProvinceCreator();

    public Province() {
    }

    /**
     * Reads name, code and then the typed city list, in the order writeToParcel writes them.
     */
    protected Province(Parcel in) {
        name = in.readString();
        code = in.readInt();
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
