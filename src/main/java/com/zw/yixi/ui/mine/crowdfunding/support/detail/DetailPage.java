/*
 * Presenter of the detail screen. It starts a refresh on resume and cancels both requests on
 * pause. It passes user id and token from UserSession to the model and relays results to the view,
 * redrawing only when the detail changes. After a handle succeeds it posts a RemoveSupporterEvent.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.RemoveSupporterEvent;

import org.greenrobot.eventbus.EventBus;

class DetailPage extends BasePresenter<DetailView, DetailPresenter> {
    private Detail detail;

    @Override
    protected void onResume() {
        // Every resume starts a refresh. The model drops a load while another request is in
        // flight.
        getView().startRefreshing();
    }

    @Override
    public void onPause() {
        // Cancels both requests because they share the model's single loading flag. Leaving either
        // one running would block the next resume's load.
        getModel().cancelDetailRequest();
        getModel().cancelHandleRequest();
    }

    void showMessage(String msg) {
        getView().showToast(msg);
    }

    void hideProgress() {
        getView().stopRefreshing();
    }

    void hideProgressOnError() {
        getView().stopRefreshing();
    }

    /**
     * The first call always redraws, because equals against a null field returns false. A later
     * refresh that returns identical data leaves the view untouched.
     */
    void showDetail(Detail newDetail, boolean handleMode) {
        if (!newDetail.equals(this.detail)) {
            this.detail = newDetail;
            getView().showDetail(newDetail, handleMode);
        }
    }

    void loadDetail() {
        int uid = UserSession.getUid();
        String token = UserSession.getToken();
        getModel().loadDetail(uid, token);
    }

    /**
     * Passes the last detail shown, which is null until a load has succeeded.
     */
    void renderDetail() {
        getView().showHandleOrderDialog(detail);
    }

    void submitHandle(String title, String company, String number) {
        getView().showLoadingDialog();
        int uid = UserSession.getUid();
        String token = UserSession.getToken();
        getModel().submitHandle(uid, token, title, company, number);
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void dismissLoadingOnSuccess() {
        getView().hideLoadingDialog();
    }

    void dismissLoadingOnError() {
        getView().hideLoadingDialog();
    }

    /**
     * Tells other screens through the default EventBus that this supporter was handled, then
     * disables the title-bar menu so the same order cannot be handled twice.
     */
    void notifySupportersChanged(String title) {
        EventBus.getDefault().post(new RemoveSupporterEvent(title));
        getView().disableTitleBarMenu();
    }

}
