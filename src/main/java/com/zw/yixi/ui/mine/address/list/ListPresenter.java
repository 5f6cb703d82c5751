/*
 * Connects ListFragment and ListModel. It forwards row actions and session changes to the model
 * and turns the model's results into view updates, each one hiding the loading dialog that
 * setDefault or deleteAddress showed. loadUser stores the user, so refreshList, setDefault and
 * deleteAddress need it to have run with a token first. The mode read on resume decides whether
 * finishing writes a selection result.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.CallbackHub;
import com.zw.yixi.user.Listener;
import com.zw.yixi.user.UserSession;

import java.util.ArrayList;

/**
 * 收货地址Presenter
 */
class ListPresenter extends BasePresenter<ListFragment, ListModel> {
    private Listener sessionListener = new SessionListener(this);
    private User user;
    private int mode;

    @Override
    protected void onResume() {
        // Runs on every resume; sets up the list and registers for session changes, which
        // finishWithResult undoes.
        this.mode = getModel().getMode();
        getView().setupList(this.mode, getModel().getSelected());
        CallbackHub.register(this.sessionListener);
    }

    /**
     * Without a token nothing is loaded and the pull indicator is just stopped.
     */
    void loadUser() {
        if (UserSession.hasToken()) {
            this.user = UserSession.getUser();
            getModel().refresh(this.user.getId(), UserSession.getToken());
        } else {
            getView().stopRefreshing();
        }
    }

    void showToast(String msg) {
        getView().showToast4(msg);
    }

    void showFirstPage(ArrayList<Address> addresses) {
        getView().setAddresses(addresses);
    }

    void appendPage(ArrayList<Address> addresses) {
        getView().appendAddresses(addresses);
    }

    /**
     * Cuts all three requests; the delete and set-default cancels also hide loading if one was
     * running.
     */
    @Override
    public void onPause() {
        getModel().cancelList();
        getModel().cancelDelete();
        getModel().cancelSetDefault();
    }

    void openAddAddress() {
        getView().openAddAddress();
    }

    void onRefreshComplete() {
        getView().stopRefreshing();
    }

    void onRefreshError() {
        getView().stopRefreshing();
    }

    /**
     * Asks the model for the next page, not a reload.
     */
    void refreshList() {
        getModel().loadMore(this.user.getId(), UserSession.getToken());
    }

    boolean hasMore() {
        return getModel().canLoadMore();
    }

    void setDefault(int addressId, int position) {
        getView().showLoading((String) null);
        getModel().setDefault(this.user.getId(), UserSession.getToken(), addressId, position);
    }

    void deleteAddress(int addressId, int position) {
        getView().showLoading((String) null);
        getModel().delete(this.user.getId(), UserSession.getToken(), addressId, position);
    }

    /**
     * position is the one captured when the delete began.
     */
    void onDeleted(int position) {
        getView().hideLoading();
        getView().removeAddress(position);
    }

    /**
     * Called by SetDefaultMapper for a failed response; the message becomes a toast.
     */
    void onSetDefaultFailed(String msg) {
        getView().hideLoading();
        getView().showToast4(msg);
    }

    void onSetDefaultDone(int position) {
        getView().hideLoading();
        getView().updateDefault(position);
    }

    /**
     * Called by DeleteMapper for a failed response; the message becomes a toast.
     */
    void onDeleteFailed(String msg) {
        getView().hideLoading();
        getView().showToast4(msg);
    }

    /**
     * Used for network errors and cancels, where there is no message to show.
     */
    void onDeleteError() {
        getView().hideLoading();
    }

    void onSetDefaultError() {
        getView().hideLoading();
    }

    void onDefaultChanged(int addressId) {
        getView().openEditAddress(addressId);
    }

    void finishWithResult() {
        // Leaving for good. The listener stays registered while paused: the edit screen above
        // dispatches its change before this list resumes.
        CallbackHub.unregister(this.sessionListener);
        if (this.mode == 1) {
            getView().finishWithSelection();
        }
    }
}
