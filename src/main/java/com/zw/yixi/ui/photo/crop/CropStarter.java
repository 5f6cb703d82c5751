/*
 * Completes the fluent chain: to() sets the destination, and start() packs the builder's values
 * into a CropArgument and launches CropActivity for a result.
 */
package com.zw.yixi.ui.photo.crop;

import android.content.Intent;
import android.net.Uri;

public class CropStarter {
    final CropBuilder builder;

    public CropStarter(CropBuilder builder) {
        this.builder = builder;
    }

    public CropStarter to(Uri destinationUri) {
        builder.destinationUri = destinationUri;
        return this;
    }

    public void start() {
        // The builder's fragment must be attached, because its context is used to build the
        // Intent.
        Intent intent = new Intent(builder.fragment.getContext(), CropActivity.class);
        CropArgument argument = new CropArgument();
        argument.setSourceUri(builder.sourceUri);
        argument.setDestinationUri(builder.destinationUri);
        argument.setQuality(builder.quality);
        argument.setFormat(builder.format);
        // The key must match the one CropModel reads.
        intent.putExtra("request_argument", argument);
        // 102 is the crop request code
        builder.fragment.startActivityForResult(intent, 102);
    }
}
