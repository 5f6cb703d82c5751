/*
 * Parcelable creator for the selector argument. createFromParcel rebuilds it through its Parcel
 * constructor, and newArray allocates an empty array of the given size; both go through public
 * helpers.
 */
package com.zw.yixi.ui.photo.selector;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectorArgumentCreator implements Parcelable.Creator<SelectorArgument>{

    @Override
    public SelectorArgument createFromParcel(Parcel source) {
        return createArgument(source);
    }

    @Override
    public SelectorArgument[] newArray(int size) {
        return newArgumentArray(size);
    }

    public SelectorArgument createArgument (Parcel source){
        return new SelectorArgument(source);
    }

    public SelectorArgument[] newArgumentArray (int size){
        return new SelectorArgument[size];
    }
}
