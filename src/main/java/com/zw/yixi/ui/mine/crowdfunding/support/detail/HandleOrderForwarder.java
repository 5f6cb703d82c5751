/*
 * Passes input confirmed in the handle-order dialog on to the fragment's presenter as a handle
 * submission.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

class HandleOrderForwarder implements HandleOrderListener {

    private final DetailView fragment;

    HandleOrderForwarder(DetailView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHandleOrder(String orderSn, String companyName, String trackingNumber) {
        fragment.getPresenter().submitHandle(orderSn, companyName, trackingNumber);
    }
}
