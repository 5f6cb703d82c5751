/*
 * Drives the support screen. It loads info into the view, validates and submits an order, then
 * hands the returned Order to the WeChat SDK as a pay request. The pay result arrives as a new
 * intent and is forwarded to WxEventHandler. The WeChat API object is created lazily during the
 * submit checks and registered once with the app id of the first order, and payState decides
 * whether incoming intents are passed to it.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zw.yixi.R;
import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class SupportPresenter extends BasePresenter<CrowdfundingSupportFragment, SupportModel> {
    private IWXAPI wxApi;
    private boolean registered;
    private IWXAPIEventHandler eventHandler;
    private int payState;
    /**
     * Last info bound. updateInfo compares against it so an identical reload does not rebind the
     * view.
     */
    private Info info;

    @Override
    protected void onResume() {
        getView().setTitle(getModel().getTitle());
    }

    void loadInfo() {
        getModel().loadInfo(UserSession.getUid(), UserSession.getToken());
    }

    @Override
    public void onPause() {
        // Pending requests are cancelled. The WeChat API stays attached: the pay trip itself pauses
        // this screen, and its answer comes back through handleIntent.
        getModel().cancelInfo();
        getModel().cancelOrder();
    }

    void showTitle(String msg) {
        getView().showToast(msg);
    }

    void onInfoLoaded() {
        getView().completeRefresh();
    }

    void onInfoError() {
        getView().completeRefresh();
    }

    void updateInfo(Info info) {
        if (!info.equals(this.info)) {
            this.info = info;
            getView().bindInfo(info);
        }
    }

    void updateAddress(Address address) {
        getView().setAddress(address);
    }

    void submitOrder(Reward reward, double totalPrice, int number,
            PaymentMethod paymentMethod, Address address, String desc) {
        // A missing reward, a zero price, a zero number or no payment method all stop here with
        // one generic toast.
        if (reward == null || totalPrice == 0 || number == 0 || paymentMethod == null) {
            getView().showToast(R.string.invalid_operation);
            return;
        }

        int type = reward.getType();
        // Type 1 rewards need a receipt address. Other types may submit without one, and then send
        // an id of 0.
        if (type == 1 && address == null) {
            getView().showToast(R.string.address_cannot_be_null);
            return;
        }

        // Payment type 1 needs the WeChat app installed, so its presence is checked before any
        // request is made.
        if (paymentMethod.getType() == 1) {
            if (null == wxApi) {
                wxApi = WXAPIFactory.createWXAPI(getView().getContext(), null);
            }
            boolean installed = wxApi.isWXAppInstalled();
            if (!installed) {
                getView().showToast(R.string.wechat_not_installed);
                return;
            }
        }

        // A refresh still running is cut, so the shared flag lets the order through; its
        // header is completed here.
        getModel().cancelInfo();
        getView().completeRefresh();
        getView().showLoading(R.string.placing_an_order);

        getModel().submitOrder(UserSession.getUid(), UserSession.getToken(), reward.getId(), type,
                paymentMethod.getType(), totalPrice, number, desc, address == null ? 0 : address.getId());
    }

    void showToast(String msg) {
        getView().showToast(msg);
    }

    void showToastRes(int resId) {
        getView().showToast(resId);
    }

    void onOrderLoaded() {
        getView().hideLoading();
    }

    void onOrderError() {
        getView().hideLoading();
    }

    void payOrder(Order order) {
        // Set so that handleIntent passes incoming intents on to the WeChat API.
        payState = 1;
        String appId = order.getAppid();
        // registerApp runs once per presenter, with the app id of the first order paid.
        if (!registered) {
            registered = true;
            wxApi.registerApp(appId);
        }

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = order.getPartnerid();
        request.prepayId = order.getPrepayid();
        request.packageValue = order.getPackage();
        request.nonceStr = order.getNoncestr();
        // The request takes the timestamp as a string; for example, 1500 becomes "1500".
        request.timeStamp = "" + order.getTimestamp();
        request.sign = order.getSign();
        PayReq.Options options = new PayReq.Options();
        // The pay result is sent back to SupportActivity and reaches handleIntent through the
        // model's onNewIntent.
        options.callbackClassName = SupportActivity.class.getName();
        request.options = options;

        getView().sendPayRequest(wxApi, request);
    }

    void handleIntent(Intent intent) {
        if (payState == 1) {
            // The handler is built on the first pay result and reused after that.
            if (eventHandler == null) {
                eventHandler = createEventHandler();
            }
            wxApi.handleIntent(intent, eventHandler);
        }
    }

    private IWXAPIEventHandler createEventHandler() {
        return new WxEventHandler(this);
    }

    void dismissLoading() {
        getView().backToOrders();
    }
}
