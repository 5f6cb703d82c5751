/*
 * Parcelable creator for Category. createFromParcel builds one through Category's Parcel
 * constructor, and newArray returns an array of the requested size with every slot null, for
 * Parcel to fill.
 */
package com.zw.yixi.ui.categories;

import android.os.Parcel;
import android.os.Parcelable;

final class CategoryCreator implements Parcelable.Creator<Category> {

    @Override
    public Category createFromParcel(Parcel in) {
        return CategoryCreator.this.createCategory(in);
    }

    @Override
    public Category[] newArray(int size) {
        return CategoryCreator.this.newCategoryArray(size);
    }

    public Category createCategory(Parcel in) {
        return new Category(in);
    }

    public Category[] newCategoryArray(int size) {
        return new Category[size];
    }
}
