/*
 * Carries the preview settings inside an Intent extra, from the launcher to the preview screen:
 * edit and delete flags, a placeholder resource id, the image URLs and the start page. CREATOR
 * rebuilds an instance through the Parcel constructor, which must read fields in the same order
 * writeToParcel writes them.
 */
package com.zw.yixi.ui.photo.preview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class PreviewArgument implements Parcelable {
    private boolean editable;
    private boolean deletable;
    private int placeholderResId;
    private ArrayList<String> urls;
    private int position;

    /**
     * The booleans arrive as single bytes, and any nonzero byte means true.
     */
    protected PreviewArgument(Parcel in) {
        editable = in.readByte() != 0;
        deletable = in.readByte() != 0;
        placeholderResId = in.readInt();
        urls = in.createStringArrayList();
        position = in.readInt();
    }

    public PreviewArgument() {
    }

    public static final Parcelable.Creator<PreviewArgument> CREATOR = new PreviewArgumentCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (deletable ? 1 : 0));
        dest.writeInt(placeholderResId);
        dest.writeStringList(urls);
        dest.writeInt(position);
    }

    /**
     * An id of zero or below means no placeholder, because the fragment loads a drawable only for
     * ids above zero.
     */
    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public void setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }
}
