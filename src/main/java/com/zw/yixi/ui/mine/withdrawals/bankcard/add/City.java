/*
 * Level of the region tree below Province: a named city with a code and its list of areas,
 * parcelled with its children so the whole tree can be saved in a bundle.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 市(三级)
 * */

class City implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    public static final Parcelable.Creator<City> CREATOR = new CityCreator();

    private String name;
    private int code;
    private ArrayList<Area> sub;

    public City() {
    }

    protected City(Parcel in) {
        name = in.readString();
        code = in.readInt();
        // Read order matches writeToParcel, and the area list is rebuilt with Area.CREATOR.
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
