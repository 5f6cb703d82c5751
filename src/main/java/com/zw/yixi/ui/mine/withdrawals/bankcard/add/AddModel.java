/*
 * Holds the bank list and region tree for the add-card screen and runs three background jobs:
 * loading banks, loading regions and submitting a card. A single loading flag lets only one job
 * run at a time, and a call made while any job runs returns without effect. Each subscriber clears
 * the flag on completion or error, and each cancel method clears it when it unsubscribes a live
 * job. Loaded banks and regions are kept for reuse and saved to the state bundle, and regions are
 * also cached as a JSON file.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.os.Bundle;
import android.text.TextUtils;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.JsonUtils;

import java.io.File;

/**
 * 添加银行卡
 * */

class AddModel extends BaseModel<AddPresenter> {

    Bank[] banks;
    Country[] regions;
    /**
     * Shared by all three jobs; for example, while banks are loading, loadRegions and
     * submitBankCard return at once.
     */
    boolean loading;

    private rx.Subscription regionSubscription;
    private rx.Subscription bankSubscription;
    private rx.Subscription addSubscription;

    @Override
    protected void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        bundle.putParcelableArray("bank_infos", banks);
        bundle.putParcelableArray("region_infos", regions);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // A restored array is a Parcelable[], so its items are copied into typed arrays.
        android.os.Parcelable[] saved = bundle.getParcelableArray("bank_infos");
        banks = saved == null ? null : java.util.Arrays.copyOf(saved, saved.length, Bank[].class);
        saved = bundle.getParcelableArray("region_infos");
        regions = saved == null ? null : java.util.Arrays.copyOf(saved, saved.length, Country[].class);
    }

    void loadBanks() {
        if (loading) return;
        loading = true;
        // Cached banks go straight to the dialog, and the flag is cleared here because no
        // subscriber will run.
        if (banks != null) {
            getPresenter().showBankDialog(banks);
            loading = false;
        } else {
            bankSubscription = BankRequest.requestBanks()
                    .filter(new BankResultFilter(this))
                    .subscribe(new BankListSubscriber(this));
        }
    }

    void cancelLoadBanks() {
        // Acts only on a live subscription, so calling it with nothing in flight leaves the flag
        // and the loading indicator alone.
        if (bankSubscription != null && !bankSubscription.isUnsubscribed()) {
            bankSubscription.unsubscribe();
            loading = false;
            getPresenter().hideBankLoadingAfterError();
        }
    }

    boolean hasBanks() {
        return banks != null;
    }

    boolean hasRegions() {
        return regions != null;
    }

    void loadRegions(String filePath) {
        if (loading) return;
        loading = true;
        // Sources are tried in order: the in-memory array, then the file at filePath, then the
        // network. An empty path ends the load through the error path.
        if (regions != null) {
            getPresenter().showRegionPicker(regions);
            loading = false;
        } else {
            if (TextUtils.isEmpty(filePath)) {
                getPresenter().hideRegionLoadingAfterError();
                loading = false;
                return;
            }
            File regionFile = new File(filePath);
            if (regionFile.exists()) {
                String content = FileUtils.readText(regionFile);
                // The file is used only if it is non-empty, parses, and has non-null data.
                // Otherwise the request below runs and its result overwrites this file.
                if (!TextUtils.isEmpty(content)) {
                    RegionEntity entity = JsonUtils.fromJson(content, RegionEntity.class);
                    if (entity != null) {
                        regions = entity.getSuccessInfo();
                        if (regions != null) {
                            getPresenter().showRegionPicker(regions);
                            getPresenter().hideRegionLoading();
                            loading = false;
                            return;
                        }
                    }
                }
            }

            // Failed results are dropped after their message is shown, and responses without data
            // are dropped before caching, so only usable data reaches the file and the subscriber.
            // onCompleted still fires after a dropped item and clears the flag.
            regionSubscription = RegionRequest.requestRegions()
                    .filter(new RegionResultFilter(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .filter(new RegionDataFilter(this))
                    .map(new RegionCacheWriter(this, regionFile))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new RegionSubscriber(this));
        }
    }

    void cancelLoadRegions() {
        if (regionSubscription != null && !regionSubscription.isUnsubscribed()) {
            regionSubscription.unsubscribe();
            loading = false;
            getPresenter().hideRegionLoadingAfterError();
        }
    }

    void submitBankCard(int uid, String token, String name, String card,
                        Bank bank, int province, int city, int area, String branch) {
        if (loading) return;
        loading = true;
        addSubscription = AddBankCardApi.addBankCard(uid, token, name, card, bank, province, city, area, branch)
                .filter(new AddResultFilter(this))
                .subscribe(new AddResultSubscriber(this));
    }

    void cancelSubmit() {
        if (addSubscription != null && !addSubscription.isUnsubscribed()) {
            addSubscription.unsubscribe();
            loading = false;
            getPresenter().hideSubmitLoadingAfterError();
        }
    }
}
