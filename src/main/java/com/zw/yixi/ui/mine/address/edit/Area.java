/*
 * Leaf of the region tree (country, province, city, area), holding a display name and a code. It
 * is Parcelable so that area lists can travel inside City parcels. Its name also serves as the
 * picker's option text.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.os.Parcel;
import android.os.Parcelable;

class Area implements Parcelable, com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private int code;

    public static final Creator<Area> CREATOR = new AreaCreator();

    public Area() {
    }

    /**
     * Sets only the name and leaves the code at 0.
     */
    Area(String name) {
        this.name = name;
    }

    /**
     * Reads fields in the order writeToParcel writes them: name, then code.
     */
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
