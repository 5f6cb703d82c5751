/*
 * Runs the screen's three background jobs as RxJava chains: saving an address, loading the region
 * tree, and loading an address for editing. Each chain's filter, map and observer steps are small
 * classes given this model, and the Subscriptions are kept so the presenter can cancel them on
 * pause. Region data is read first from a JSON cache file; only when that yields no countries is
 * it fetched from RegionApi and written back to the file. The observer classes write countries,
 * regionLoaded and addSucceeded directly, so later requests reuse the loaded tree.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.text.TextUtils;

import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.JsonUtils;
import com.zw.yixi.ui.base.BaseModel;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AddressEditModel extends BaseModel<AddressEditPresenter> {

    private Subscription addSubscription;
    private Subscription regionSubscription;
    private Subscription detailSubscription;
    /**
     * Becomes true once countries holds a loaded tree; nothing in this class resets it.
     */
    boolean regionLoaded;
    Country[] countries;
    /**
     * Shared with AddAddressSubscriber: set in onNext and read and cleared in onCompleted.
     */
    boolean addSucceeded;

    void saveAddress(int uid, String token, Address address) {
        // Responses whose code fails validation are dropped after a toast, so the subscriber may
        // get only onCompleted.
        addSubscription = AddAddressApi.addAddress(uid, token, address).filter(new ValidateAddAddressFunc(this)).subscribe(new AddAddressSubscriber(this));
    }

    void cancelSave() {
        if (addSubscription != null && !addSubscription.isUnsubscribed()) {
            addSubscription.unsubscribe();
            // Cancelling is reported as a save error so the presenter hides the loading view.
            // Nothing happens if no save is running or it has already finished.
            getPresenter().onSaveError();
        }
    }

    void loadRegion(String filePath) {

        // An empty path counts as a load failure, which only hides the loading view.
        if(TextUtils.isEmpty(filePath)) {
            getPresenter().onCountriesLoadError();
        } else {
            File file = new File(filePath);
            boolean isSuccess = false;

            // 优先读取本地缓存的地区数据
            if (file.exists()) {
                String json = FileUtils.readText(file);
                if (!TextUtils.isEmpty(json)) {
                    RegionEntity entity = JsonUtils.fromJson(json, RegionEntity.class);
                    if (entity != null) {
                        countries = entity.getSuccessInfo();
                        if(countries != null) {
                            regionLoaded = true;
                            getPresenter().showCountries(countries);
                            // On a cache hit the picker opens first, and then the loading view is
                            // hidden.
                            getPresenter().onCountriesLoaded();
                            isSuccess = true;
                        }
                    }

                }

            }

            // Reached when the file is missing or empty, when the JSON does not parse, or when it
            // has no countries.
            if(!isSuccess) {
                // Steps: drop non-success codes after a toast, subscribe on the io scheduler, drop
                // entities without countries, write the entity to the cache file and map it to its
                // countries, then deliver on the main thread to LoadRegionSubscriber.
                regionSubscription = RegionApi.fetchRegions().filter(new ValidateRegionLoadFunc(this)).subscribeOn(Schedulers.io()).filter(new HasRegionDataFunc(this)).map(new CacheRegionFileFunc(this, file)).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadRegionSubscriber(this));
            }
        }

    }

    void cancelRegionLoad() {
        if (regionSubscription != null && !regionSubscription.isUnsubscribed()) {
            regionSubscription.unsubscribe();
            getPresenter().onCountriesLoadError();
        }
    }

    void showCountries() {
        getPresenter().showCountries(countries);
    }

    boolean isRegionLoaded() {
        return regionLoaded;
    }

    int getEditMode() {
        // Returns 0 when the extra is absent; the presenter treats only 1 as edit mode.
        return getIntent().getIntExtra("address_edit_mode", 0);
    }

    int getAddressId() {
        // Returns 0 when the extra is absent, which the presenter rejects as an invalid id.
        return getIntent().getIntExtra("edit_address_id", 0);
    }

    void loadAddressDetail(int uid, String token, int addressId) {
        // Steps: drop failing codes (showRegionError shows the message and hides loading), unwrap
        // the Address, and pass it to the presenter.
        detailSubscription = AddressDetailApi.getAddressDetail(uid, token, addressId).filter(new ValidateDetailFunc(this)).map(new ExtractAddressFunc(this)).subscribe(new LoadAddressSubscriber(this));
    }

    void cancelDetailLoad() {
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            detailSubscription.unsubscribe();
            // Reported as an edit-region failure, which hides the loading view.
            getPresenter().onAddressRegionLoadError();
        }
    }

    Country[] getCountries() {
        return countries;
    }

    /**
     * Uses the same cache-then-network order as loadRegion. Success goes to showAddressWithRegions
     * together with the address being edited, which fills the form and hides the loading view
     * itself.
     */
    void loadRegionForEdit(String filePath, Address address) {
        if (TextUtils.isEmpty(filePath)) {
            getPresenter().onAddressRegionLoadError();
        } else {
            File file = new File(filePath);
            boolean isSuccess = false;

            // 优先读取本地缓存的地区数据
            if (file.exists()) {
                String json = FileUtils.readText(file);
                if (!TextUtils.isEmpty(json)) {
                    RegionEntity entity = JsonUtils.fromJson(json, RegionEntity.class);
                    if (entity != null) {
                        countries = entity.getSuccessInfo();
                        if(countries != null) {
                            regionLoaded = true;
                            getPresenter().showAddressWithRegions(address, countries);
                            isSuccess = true;
                        }
                    }

                }

            }

            if (!isSuccess) {
                regionSubscription = RegionApi.fetchRegions().filter(new ValidateRegionFunc(this)).subscribeOn(Schedulers.io()).filter(new HasCountriesFunc(this)).map(new CacheRegionFunc(this, file)).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditRegionSubscriber(this, address));

            }

        }

    }
}
