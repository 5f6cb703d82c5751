// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/** The IWXAPI WXAPIFactory makes: no WeChat behind it, see WXAPIFactory. */
final class StandInWXAPI implements IWXAPI {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public void unregisterApp() {
        appId = null;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null) return false;
        WXAPIFactory.lastRequest = req;
        if (req instanceof PayReq) answerPay((PayReq) req);
        return true;
    }

    /** Starts the PayReq's callback activity with the answer in its extras. */
    private void answerPay(PayReq req) {
        if (req.options == null || req.options.callbackClassName == null) return;
        int errCode = WXAPIFactory.takePayResult();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), req.options.callbackClassName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TYPE, req.getType());
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        intent.putExtra(EXTRA_ERR_STR, errCode == 0 ? null : "not paid");
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        intent.putExtra(EXTRA_PREPAY_ID, req.prepayId);
        context.startActivity(intent);
    }

    /** Passes a pay answer found in the intent to handler.onResp; false if there is none. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || handler == null
                || extras.getInt(EXTRA_TYPE, 0) != new PayResp().getType()) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = extras.getInt(EXTRA_ERR_CODE);
        resp.errStr = extras.getString(EXTRA_ERR_STR);
        resp.transaction = extras.getString(EXTRA_TRANSACTION);
        resp.prepayId = extras.getString(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }

    /** Nothing is held for WeChat, so nothing is released; the handle keeps working. */
    @Override
    public void detach() {
    }
}
