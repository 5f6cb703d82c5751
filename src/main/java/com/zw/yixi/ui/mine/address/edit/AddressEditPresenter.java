/*
 * Coordinates the address form. On resume it reads the user and edit mode; in edit mode it loads
 * the address detail, then the region tree, before filling the form. Save and region requests go
 * through the model, whose observers call back into the on* and show* methods, and most of those
 * hide the loading view. onPause cancels every pending request.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class AddressEditPresenter extends BasePresenter<AddressEditFragment, AddressEditModel> {

    private User user;

    private int editMode;

    /**
     * The address as loaded for editing. It stays null until the form is filled, and saving in
     * edit mode before then only shows an error.
     */
    private Address address;

    private int addressId;

    @Override
    protected void onResume() {
        user = UserSession.getUser();
        editMode = getModel().getEditMode();

        // 编辑模式：先加载要修改的地址详情
        if(editMode == 1) {
            addressId = getModel().getAddressId();
            if(addressId <= 0) {
                getView().showInvalidAddressId();
            } else {
                getView().showLoading(R.string.loading);
                getModel().loadAddressDetail(user.getId(), UserSession.getToken(), addressId);
            }
        }
    }

    void saveAddress(Address address) {
        if(editMode == 1) {
            if(this.address == null) {
                getView().showSaveError();
                return;
            } else {
                // Copies the original record id and the current user id into the form's Address so
                // the request refers to the record being edited.
                address.setId(this.address.getId());
                address.setUid(user.getId());
                // 地址未修改时直接返回
                if(this.address.equals(address)) {
                    getView().goBack();
                    return;
                }

            }

        }

        getView().showLoading(R.string.saving_address);
        getModel().saveAddress(user.getId(), UserSession.getToken(), address);
    }

    void loadRegionData() {
        if(getModel().isRegionLoaded()) {
            getModel().showCountries();
        } else {
            getView().showLoading(R.string.obtaining_region_data);
            // Cache file in the app's private files directory; onAddressDetailLoaded uses the same
            // path for loadRegionForEdit.
            String filePath = getView().getHostActivity().getFilesDir().toString() + "/region.json";
            getModel().loadRegion(filePath);
        }
    }

    void onCountriesLoadError() {
        getView().hideLoading();
    }

    void onCountriesLoaded() {
        getView().hideLoading();
    }

    void showCountries(Country[] countries) {
        getView().showRegionPicker(countries);
    }

    void showMessage(String message) {
        getView().showToast3(message);
    }

    void showAddError(String message) {
        getView().showToast3(message);
    }

    void onSaveError() {
        getView().hideLoading();
    }

    void onSaveComplete() {
        getView().hideLoading();
    }

    void onSaveSuccess() {
        getView().hideLoading();
        getView().goBack();
    }

    /**
     * Cancels all three jobs; each cancel acts only on a subscription that is still active and
     * then hides the loading view.
     */
    @Override
    public void onPause() {
        getModel().cancelRegionLoad();
        getModel().cancelSave();
        getModel().cancelDetailLoad();
    }

    void showRegionError(String error) {
        getView().showToast3(error);
        getView().hideLoading();
    }

    void onAddressRegionLoadError() {
        getView().hideLoading();
    }

    void onAddressRegionLoaded() {
        getView().hideLoading();
    }

    /**
     * If regions are already loaded, the form is filled at once. Otherwise the loading view shown
     * in onResume stays up until showAddressWithRegions or an error callback hides it, and
     * this.address is set only then.
     */
    void onAddressDetailLoaded(Address address) {
        if(getModel().isRegionLoaded()) {
            Country[] countries = getModel().getCountries();
            this.address = address;
            getView().hideLoading();
            getView().fillForm(address, countries);

        } else {
            String filePath = getView().getHostActivity().getFilesDir().toString() + "/region.json";
            getModel().loadRegionForEdit(filePath, address);
        }
    }

    void showAddressWithRegions(Address address, Country[] countries) {
        this.address = address;
        getView().hideLoading();
        getView().fillForm(address, countries);
    }

}
