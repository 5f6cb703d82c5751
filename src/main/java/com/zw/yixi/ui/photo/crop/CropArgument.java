/*
 * Carries a crop request between screens as a Parcelable: the source and destination image Uris,
 * an output format code and a compression quality.
 */
package com.zw.yixi.ui.photo.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

class CropArgument implements Parcelable {
    private Uri sourceUri;
    private Uri destinationUri;
    /**
     * Format code 0 selects JPEG in CropFragment.applyArgument, and any other value selects PNG.
     */
    private int format;
    /**
     * Passed to cropAndSaveImage as the compression quality; CropBuilder defaults it to 90.
     */
    private int quality;

    /**
     * Android finds this static field by the name CREATOR when it unmarshals the class.
     */
    public static final Parcelable.Creator<CropArgument> CREATOR = new CropArgumentCreator();

    public CropArgument() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them: source, destination, quality,
     * format. Changing one order without the other would swap quality and format.
     */
    protected CropArgument(Parcel in) {
        this.sourceUri = in.readParcelable(Uri.class.getClassLoader());
        this.destinationUri = in.readParcelable(Uri.class.getClassLoader());
        this.quality = in.readInt();
        this.format = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.sourceUri, flags);
        dest.writeParcelable(this.destinationUri, flags);
        dest.writeInt(this.quality);
        dest.writeInt(this.format);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getDestinationUri() {
        return destinationUri;
    }

    public void setDestinationUri(Uri destinationUri) {
        this.destinationUri = destinationUri;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
