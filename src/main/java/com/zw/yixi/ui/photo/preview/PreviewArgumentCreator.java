/*
 * Parcelable creator for the preview argument. createFromParcel rebuilds it through its Parcel
 * constructor, and newArray allocates an empty array of the given size; both delegate to public
 * helpers.
 */
package com.zw.yixi.ui.photo.preview;

import android.os.Parcel;
import android.os.Parcelable;

final class PreviewArgumentCreator implements Parcelable.Creator<PreviewArgument> {

    @Override
    public PreviewArgument createFromParcel(Parcel source) {
        return createArgument(source);
    }

    @Override
    public PreviewArgument[] newArray(int size) {
        return newArgumentArray(size);
    }

    public PreviewArgument createArgument(Parcel source){
        return new PreviewArgument(source);
    }

    public PreviewArgument[] newArgumentArray (int size){
        return new PreviewArgument[size];
    }

}
