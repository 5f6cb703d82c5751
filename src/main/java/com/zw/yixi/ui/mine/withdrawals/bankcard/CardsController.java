/*
 * Presenter between CardsView and the CardsPresenter model: view gestures call into the model, and
 * the model's subscribers and filters call back here to update the view. It is registered on the
 * default EventBus only between onResume and onPause, so it hears CardAddedEvent only while
 * resumed. Each resume also reloads the list from page 1.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.app.Activity;
import android.content.Intent;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

import org.greenrobot.eventbus.ThreadMode;

class CardsController extends BasePresenter<CardsView, CardsPresenter> {

    @Override protected void onResume() {
        // Balanced by unregister in onPause; EventBus throws if the same subscriber is registered
        // twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        getView().refreshList();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onAddEvent(CardAddedEvent event) {
        getView().refreshList();
    }

    @Override public void onPause() {
        // Cutting both requests stops their callbacks from reaching a paused view; cancelDelete
        // also hides the waiting dialog through onDeleteError.
        getModel().cancelListRequest();
        getModel().cancelDelete();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    void onAddClick() {
        getView().openAddCard();
    }

    void onRefresh() {
        getModel().refresh(UserSession.getUid(), UserSession.getToken());
    }

    void showMessage(String msg) {
        getView().showToast(msg);
    }

    void onLoadComplete(boolean refreshing) {
        // Only a pull refresh has a header to close; a page load's state is shown by the footer.
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    void onLoadError(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    void showCards(Card[] cards, boolean refreshing, boolean hasMore) {
        // A refresh replaces the whole list, a page load appends to it.
        if (refreshing) {
            getView().showCards(cards, hasMore);
        } else {
            getView().appendCards(cards, hasMore);
        }
    }

    boolean canLoadMore() {
        return getModel().canLoadMore();
    }

    void onLoadMore() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

    void showDeleteConfirm() {
        getView().showDeleteConfirmDialog();
    }

    void onDeleteConfirmed(int id) {
        // The waiting dialog opens before the request; DeleteSubscriber hides it on completion or
        // error, and cancelDelete hides it on pause.
        getView().showWaitingDialog();
        getModel().deleteCard(UserSession.getUid(), UserSession.getToken(), id);
    }

    void showToastMessage(String msg) {
        getView().showToast(msg);
    }

    void dismissWaitingOnDelete() {
        getView().hideWaitingDialog();
    }

    void onDeleteError() {
        getView().hideWaitingDialog();
    }

    void onDeleted() {
        // Removes the row saved when delete was tapped instead of reloading the list.
        getView().removeSelectedCard();
    }

    boolean isSelectMode() {
        return getModel().isSelectMode();
    }

    void finishWithCard(Card card) {
        Intent result = new Intent();
        // These extra keys are the ones CardPickResultHandler reads; the sid name is sent as
        // bank_name.
        result.putExtra("bankcard_id", card.getId());
        result.putExtra("bank_name", card.getSidName());
        result.putExtra("bankcard_number", card.getIdNumber());
        getView().getActivity().setResult(Activity.RESULT_OK, result);
        getView().goBack();
    }
}
