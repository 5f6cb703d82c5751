/*
 * Forwards a tap on the adapter's trailing add cell to the adapter's ImageCallback.onAddImage, and
 * does nothing while no callback has been set.
 */
package com.zw.yixi.ui.crowdfunding;

class AddImageClickListener implements ImageClickCallback {
    final ImageAdapter adapter;

    AddImageClickListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(int position) {
        if (adapter.callback != null) {
            adapter.callback.onAddImage();
        }
    }
}
