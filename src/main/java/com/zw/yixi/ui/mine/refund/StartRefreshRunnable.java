/*
 * Starts the pull-to-refresh header as if it had been pulled.
 */
package com.zw.yixi.ui.mine.refund;

class StartRefreshRunnable implements Runnable {

    final RefundFragment fragment;

    StartRefreshRunnable(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The layout's PtrHandler, RefundRefreshHandler, then begins loading the first page.
        fragment.refreshLayout.autoRefresh();
    }

}
