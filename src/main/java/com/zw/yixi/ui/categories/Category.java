/*
 * A category that can be passed between screens as a Parcelable, rebuilt through CategoryCreator.
 */
package com.zw.yixi.ui.categories;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category from fundrais/sort.json: a tab here, a choice when launching a project.
 */
public class Category implements Parcelable {

    public static final Creator<Category> CREATOR = new CategoryCreator();

    private int id;
    private String name;

    /**
     * Reads in the same order writeToParcel writes (id, then name); changing one order without the
     * other mixes the values up.
     */
    Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
