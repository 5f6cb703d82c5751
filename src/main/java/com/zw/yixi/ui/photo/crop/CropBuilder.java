/*
 * Begins the fluent crop chain. It holds the requesting fragment and the defaults (format 0, which
 * means JPEG, and quality 90), and from() hands over to CropStarter.
 */
package com.zw.yixi.ui.photo.crop;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class CropBuilder {
    Fragment fragment;
    Uri sourceUri;
    Uri destinationUri;
    int format = 0;
    int quality = 90;

    public CropBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public CropStarter from(Uri sourceUri) {
        this.sourceUri = sourceUri;
        return new CropStarter(this);
    }
}
