/*
 * Reacts to WeChat SDK callbacks for the support screen. Only pay responses are handled, each
 * result code mapping to a toast or to the success dialog on the presenter's view. Requests sent
 * to the app are ignored.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zw.yixi.R;

class WxEventHandler implements IWXAPIEventHandler {
    private final SupportPresenter presenter;

    WxEventHandler(SupportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    presenter.getView().showToast(R.string.pay_is_cancel);
                    break;
                // A general failure gets the same unknown-error string used for an order response
                // without payment data.
                case BaseResp.ErrCode.ERR_COMM:
                    presenter.getView().showToast(R.string.unknown_error);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    presenter.getView().showPaySuccessDialog();
                    break;
                // Other result codes get no message.
                default:
                    break;
            }
        }
    }
}
