/*
 * Model that reads the preview argument from the launching Intent, under the same key the launcher
 * writes.
 */
package com.zw.yixi.ui.photo.preview;

import com.zw.yixi.ui.base.BaseModel;

class PreviewDelegate extends BaseModel<PreviewPresenter>{

    PreviewArgument getArgument(){
        return getIntent().getParcelableExtra("request_argument");
    }
}
