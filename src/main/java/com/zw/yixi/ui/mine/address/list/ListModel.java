/*
 * Runs the list, set-default and delete requests and keeps the paging state the subscribers
 * update. refresh restarts from page 1, and loadMore asks for the page after the last one shown.
 * The loading flag lets only one list request run at a time, and the cancel methods undo a running
 * request and its flags. Mode and preselected address come from the launch intent.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;
import com.zw.yixi.ui.base.BaseModel;

/**
 * 收货地址列表的数据模型
 */
class ListModel extends BaseModel<ListPresenter> {
    /**
     * True while a page-1 reload runs; ListSubscriber then replaces the list instead of appending.
     */
    boolean refreshing;
    /**
     * Last page delivered, set by ListSubscriber; it is 0 before the first one, so loadMore then
     * asks for page 1.
     */
    int page;
    boolean loading;
    /**
     * Cleared when a short page or code 10012 arrives; refresh sets it again.
     */
    boolean hasMore = true;

    private rx.Subscription listSubscription;
    private rx.Subscription setDefaultSubscription;
    private rx.Subscription deleteSubscription;

    int getMode() {
        return getIntent().getIntExtra("address_list_mode", 0);
    }

    void refresh(int loginUserId, String token) {
        // A running request (e.g. load-more) is cut so the reload from page 1 is not dropped.
        this.cancelList();
        this.refreshing = true;
        this.hasMore = true;
        this.load(loginUserId, token, 1);
    }

    void loadMore(int loginUserId, String token) {
        this.load(loginUserId, token, page + 1);
    }

    private void load(int loginUserId, String token, int page) {
        // A call made while a list request runs is ignored, so scrolling cannot start a second
        // request for the same page.
        if (!this.loading) {
            this.loading = true;

            this.listSubscription = ListApi.fetchPage(loginUserId, token, page)
                    .filter(new ListCheckFunc(this))
                    .map(new ListMapper(this))
                    .subscribe(new ListSubscriber(this, page));
        }
    }

    void cancelList() {
        if (this.listSubscription != null && !this.listSubscription.isUnsubscribed()) {
            this.listSubscription.unsubscribe();
        }
        // A cut request never reaches ListSubscriber, so its flags are cleared here.
        this.loading = false;
        this.refreshing = false;
    }

    void setDefault(int uid, String token, int addressId, int position) {
        this.setDefaultSubscription = SetDefaultApi.setDefault(uid, token, addressId)
                .filter(new SetDefaultMapper(this))
                .subscribe(new SetDefaultSubscriber(this, position));
    }

    /**
     * Loading is hidden here because an unsubscribed request reports neither success nor error;
     * cancelDelete does the same.
     */
    void cancelSetDefault() {
        if (this.setDefaultSubscription != null && !this.setDefaultSubscription.isUnsubscribed()) {
            this.setDefaultSubscription.unsubscribe();
            getPresenter().onSetDefaultError();
        }
    }

    void delete(int uid, String token, int addressId, int position) {
        this.deleteSubscription = DeleteApi.requestDelete(uid, token, addressId)
                .filter(new DeleteMapper(this))
                .subscribe(new DeleteSubscriber(this, position));
    }

    void cancelDelete() {
        if (this.deleteSubscription != null && !this.deleteSubscription.isUnsubscribed()) {
            this.deleteSubscription.unsubscribe();
            getPresenter().onDeleteError();
        }
    }

    boolean canLoadMore() {
        return this.hasMore;
    }

    Address getSelected() {
        return getIntent().getParcelableExtra("address");
    }
}
