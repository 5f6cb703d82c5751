/*
 * Reads the CropArgument that CropStarter placed on the launching Intent under "request_argument".
 */
package com.zw.yixi.ui.photo.crop;

import com.zw.yixi.ui.base.BaseModel;

class CropModel extends BaseModel<CropPresenter> {

    CropArgument getCropArgument() {
        return getIntent().getParcelableExtra("request_argument");
    }
}
