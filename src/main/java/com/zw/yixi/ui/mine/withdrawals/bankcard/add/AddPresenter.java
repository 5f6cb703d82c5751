/*
 * Mediates between AddFragment and AddModel. It shows loading indicators before asking the model
 * to fetch banks or regions or to submit, and turns model callbacks into view calls. It also
 * validates the form, and on success posts CardAddedEvent and leaves the screen. Pausing cancels
 * whatever job is in flight.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.mine.withdrawals.bankcard.CardAddedEvent;

/**
 * 添加银行卡
 */

class AddPresenter extends BasePresenter<AddFragment, AddModel> {

    @Override
    public void onPause() {
        // All three are called; each cancel does nothing unless its own job is live.
        getModel().cancelLoadBanks();
        getModel().cancelLoadRegions();
        getModel().cancelSubmit();
    }

    void requestBankList() {
        // The indicator is shown only when a fetch will happen; cached banks open the dialog
        // directly.
        if (!getModel().hasBanks()) {
            getView().showLoading(R.string.obtaining_bank_infos);
        }
        getModel().loadBanks();
    }

    void showBankError(String prompt) {
        getView().showToast(prompt);
    }

    void hideBankLoading() {
        getView().hideLoading();
    }

    void hideBankLoadingAfterError() {
        getView().hideLoading();
    }

    void showBankDialog(Bank[] banks) {
        getView().showBankDialog(banks);
    }

    void loadRegionCache() {
        String cache = null;
        // The cache path is passed only when regions are not in memory. Otherwise null is passed,
        // and the model uses its array before it checks the path.
        if (!getModel().hasRegions()) {
            getView().showRegionLoading();
            cache = getView().getHostActivity().getFilesDir().toString() + "/region.json";
        }
        getModel().loadRegions(cache);
    }

    void showRegionPicker(Country[] countries) {
        getView().showRegionPicker(countries);
    }

    void showRegionError(String prompt) {
        getView().showToast(prompt);
    }

    void hideRegionLoading() {
        getView().dismissRegionLoading();
    }

    void hideRegionLoadingAfterError() {
        getView().dismissRegionLoading();
    }

    boolean validateInput(String name, String card, boolean bankSelected,
                          boolean regionSelected, String branch) {
        // Checks run in order and only the first failure is shown. For example, name "A" fails the
        // two-character rule, a 15-digit card fails the 16-character rule, and a three-character
        // branch fails the four-character rule.
        boolean valid = false;
        if (TextUtils.isEmpty(name)) {
            getView().showToast(R.string.bankcard_name_cannot_be_null);
        } else if (name.length() < 2) {
            getView().showToast(R.string.bankcard_name_char_tip);
        } else if (TextUtils.isEmpty(card)) {
            getView().showToast(R.string.bankcard_number_cannot_be_null);
        } else if (card.length() < 16) {
            getView().showToast(R.string.bankcard_number_char_tip);
        } else if (!bankSelected) {
            getView().showToast(R.string.please_select_bankcard_bank);
        } else if (!regionSelected) {
            getView().showToast(R.string.please_select_bankcard_region);
        } else if (TextUtils.isEmpty(branch)) {
            getView().showToast(R.string.bankcard_branch_name_cannot_be_null);
        } else if (branch.length() < 4) {
            getView().showToast(R.string.bankcard_branch_name_char_tip);
        } else {
            valid = true;
        }
        return valid;
    }

    void submitInput(String name, String card, Bank bank, int province, int city, int area, String branch) {
        getView().showSaveLoading();
        getModel().submitBankCard(UserSession.getUid(), UserSession.getToken(), name, card, bank, province, city, area, branch);
    }

    void showAddError(String prompt) {
        getView().showToast(prompt);
    }

    void hideSubmitLoading() {
        getView().dismissSaveLoading();
    }

    void hideSubmitLoadingAfterError() {
        getView().dismissSaveLoading();
    }

    /**
     * Posts the event on the default EventBus before the view goes back.
     */
    void onSubmitSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CardAddedEvent());
        getView().goBack();
    }
}
