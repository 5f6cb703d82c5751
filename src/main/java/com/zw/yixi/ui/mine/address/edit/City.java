/*
 * Middle level of the region tree: a named, coded city that holds its list of areas. It is
 * parcelled recursively, so a whole subtree travels in one parcel. Its name is shown as the picker
 * text.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class City implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private int code;

    /**
     * Areas of this city, in the order the picker's third column shows them.
     */
    private ArrayList<Area> sub;

    public static final Creator<City> CREATOR = new CityCreator();

    public City() {
    }

    /**
     * Must mirror writeToParcel exactly (name, code, then the typed area list); if only one side
     * changes, later reads get misaligned.
     */
    protected City(Parcel in) {
        name = in.readString();
        code = in.readInt();
        sub = in.createTypedArrayList(Area.CREATOR);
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

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Area> getSub() {
        return sub;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
