/*
 * Reads the page address from the "url" extra of the intent that getIntent returns.
 */
package com.zw.yixi.ui.web;

import com.zw.yixi.ui.base.BaseModel;

class WebArgs extends BaseModel<WebPresenter> {

    String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
