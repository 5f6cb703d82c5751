/*
 * Carries the selector settings in an Intent extra: the count mode (0 for single, 1 for multi, as
 * SelectorBuilder sets them), the maximum count, a caller tag returned in the result, and
 * preselected paths. The Parcel constructor must read the fields in the order writeToParcel writes
 * them.
 */
package com.zw.yixi.ui.photo.selector;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class SelectorArgument implements Parcelable {
    private int selectCountMode;
    private int maxSelectCount;
    private String customTag;
    /**
     * May stay null, in which case the fragment starts with nothing preselected.
     */
    private ArrayList<String> defaultList;

    public SelectorArgument (){}

    protected SelectorArgument(Parcel in) {
        selectCountMode = in.readInt();
        maxSelectCount = in.readInt();
        customTag = in.readString();
        defaultList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectCountMode);
        dest.writeInt(maxSelectCount);
        dest.writeString(customTag);
        dest.writeStringList(defaultList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SelectorArgument> CREATOR = new SelectorArgumentCreator();

    public int getSelectCountMode() {
        return selectCountMode;
    }

    public void setSelectCountMode(int selectCountMode) {
        this.selectCountMode = selectCountMode;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public ArrayList<String> getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(ArrayList<String> defaultList) {
        this.defaultList = defaultList;
    }
}
