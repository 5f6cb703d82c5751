/*
 * Rebuilds CropArgument from a Parcel through its parcel constructor, and allocates CropArgument
 * arrays for unmarshalling.
 */
package com.zw.yixi.ui.photo.crop;

import android.os.Parcel;
import android.os.Parcelable;

final class CropArgumentCreator implements Parcelable.Creator<CropArgument> {
    @Override
    public CropArgument createFromParcel(Parcel source) {
        return new CropArgument(source);
    }

    @Override
    public CropArgument[] newArray(int size) {
        return new CropArgument[size];
    }
}
