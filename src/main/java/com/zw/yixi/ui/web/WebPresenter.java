/*
 * Whenever onResume is invoked, loads the intent's url into the fragment's WebView; a null or
 * empty value is skipped.
 */
package com.zw.yixi.ui.web;

import android.text.TextUtils;

import com.zw.yixi.ui.base.BasePresenter;

class WebPresenter extends BasePresenter<WebFragment, WebArgs> {


    @Override
    protected void onResume() {
        String url = getModel().getUrl();
        if (!TextUtils.isEmpty(url)) {
            getView().loadUrl(url);
        }
    }
}
