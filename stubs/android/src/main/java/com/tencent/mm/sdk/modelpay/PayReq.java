// Stand-in for the WeChat SDK (com.tencent.mm.sdk) used by this app.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;

/** A payment order to pay in WeChat. The answer goes to options.callbackClassName. */
public class PayReq extends BaseReq {

    public static class Options {
        public String callbackClassName;
    }

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public Options options;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
