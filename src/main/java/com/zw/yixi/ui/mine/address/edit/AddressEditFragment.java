/*
 * Holds the address form. onCreateView binds the widgets, and onActivityCreated hooks the title
 * bar and region button to callbacks. The presenter then drives the form through fillForm,
 * showRegionPicker and the toast helpers. The region tree under countries[0] is reshaped into the
 * parallel province, city and area lists the three-wheel picker needs. The chosen codes stay in
 * provinceCode, cityCode and areaCode until collectAddress copies them into a new Address.
 * collectAddress checks the fields in a fixed order and returns null after the toast of the first
 * rule that fails.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.user.CallbackHub;
import com.zw.yixi.util.PhoneUtils;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.OptionButton;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 添加/修改收货地址
 */
public class AddressEditFragment extends BaseMvpFragment<AddressEditPresenter> {

    private TitleBar titleBar;
    private ClearEditView recipientsView;
    private ClearEditView phoneView;
    private OptionButton regionButton;
    /**
     * Package-visible; collectAddress treats empty text here as no region chosen, and fillForm
     * writes the resolved region names into it.
     */
    TextView regionText;
    private ClearEditView addressView;
    private CheckBox defaultCheckBox;

    private OptionsPickerView pickerView;
    /**
     * Parallel lists: cities.get(i) holds the cities of provinces.get(i), and areas.get(i).get(j)
     * holds the areas of that city. They are built once, on the first showRegionPicker call.
     */
    ArrayList<Province> provinces;
    ArrayList<ArrayList<City>> cities;
    ArrayList<ArrayList<ArrayList<Area>>> areas;

    /**
     * Codes copied into the saved Address; they stay 0 until set, and fillForm seeds them from an
     * address being edited.
     */
    int provinceCode;
    int cityCode;
    int areaCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.address_add_view, container, false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        recipientsView = (ClearEditView) root.findViewById(R.id.cev_recipients);
        phoneView = (ClearEditView) root.findViewById(R.id.cev_phone);
        regionButton = (OptionButton) root.findViewById(R.id.ob_region);
        regionText = (TextView) root.findViewById(R.id.tv_region);
        addressView = (ClearEditView) root.findViewById(R.id.cev_address);
        defaultCheckBox = (CheckBox) root.findViewById(R.id.cb_set_as_default_address);
        return root;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setNavEnable(true);
        titleBar.setMenuIcon(R.drawable.ic_save);
        // Both listeners get the fragment itself so they can call back into its package-visible
        // members.
        titleBar.setOnTitleBarListener(new AddressEditTitleCallback(this));
        regionButton.setOnClickListener(new RegionClickListener(this));
    }

    /**
     * Checks run in this order: recipient non-empty, recipient at least 2 characters, phone
     * non-empty, phone at least 11 characters, PhoneUtils.isMobileNumber, region text non-empty,
     * street address non-empty. Only the first failing rule shows a toast, and the method then
     * returns null, so callers must check for null. Example: a 1-character recipient shows the
     * 2-character message and skips every phone check.
     */
    final Address collectAddress() {
        Address address = null;
        String recipientsText = recipientsView.getText().toString();
        if(recipientsText.length() == 0) {
            ToastUtils.showShort(R.string.recipients_cannot_be_null);
        } else if(recipientsText.length() < 2) {
            ToastUtils.showShort(R.string.consignee_is_not_less_than_2_characters);
        } else {
            String phoneText = phoneView.getText().toString();
            if(phoneText.length() == 0) {
                ToastUtils.showShort(R.string.phone_cannot_be_null);
            } else if(phoneText.length() < 11) {
                ToastUtils.showShort(R.string.phone_number_is_not_less_than_11_characters);
            } else if(!PhoneUtils.isMobileNumber(phoneText)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_phone_number);
            } else {
                if(regionText.getText().toString().length() == 0) {
                    ToastUtils.showShort(R.string.please_select_region);
                } else {
                    String addressString = addressView.getText().toString();
                    if(addressString.length() == 0) {
                        ToastUtils.showShort(R.string.address_cannot_be_null);
                    } else {
                        address = new Address();
                        address.setRname(recipientsText);
                        address.setPhone(phoneText);
                        address.setAddress(addressString);
                        // Country is fixed at 1; the region data this form uses comes only from
                        // countries[0].
                        address.setCountry(1);
                        address.setProvince(provinceCode);
                        address.setCity(cityCode);
                        address.setArea(areaCode);
                        // Stored as 1 or 0, matching the getIsDefault() == 1 test in fillForm.
                        address.setIsDefault(defaultCheckBox.isChecked() ? 1 : 0);
                    }

                }

            }

        }

        return address;
    }

    /**
     * The picker and its lists are built only on the first call. Later calls reuse them, so a
     * different countries array passed afterwards is not read.
     */
    void showRegionPicker(Country[] countries) {
        if(pickerView == null) {
            Context context = getContext();
            pickerView = new OptionsPickerView<>(context);

            provinces = countries[0].getSub();
            cities = new ArrayList<>();
            areas = new ArrayList<>();
            for(Province province : provinces) {
                ArrayList<City> cityArrayList = province.getSub();
                cities.add(cityArrayList);

                ArrayList<ArrayList<Area>> areaArrayList = new ArrayList<>();

                for(City city : cityArrayList) {
                    ArrayList<Area> areasInCity = city.getSub();
                    // 没有下级区县时放一个空项，保持三级联动
                    if(areasInCity == null) areasInCity = new ArrayList<>();
                    // A null sub list and an empty one both end up as a one-item list holding
                    // Area(""), so areas still has exactly one list per city.
                    if (areasInCity.size() == 0) areasInCity.add(new Area(""));
                    areaArrayList.add(areasInCity);
                }

                areas.add(areaArrayList);
            }

            pickerView.setPicker(provinces, cities, areas, true);
            // Turns off wraparound on all three wheels.
            pickerView.setCyclic(false, false, false);
            // The wheels are looked up inside the picker view only so their text size can be
            // raised to 18.
            WheelView wheelOption1 = (WheelView) pickerView.findViewById(R.id.options1);
            WheelView wheelOption2 = (WheelView) pickerView.findViewById(R.id.options2);
            WheelView wheelOption3 = (WheelView) pickerView.findViewById(R.id.options3);
            wheelOption1.setTextSize(18.0F);
            wheelOption2.setTextSize(18.0F);
            wheelOption3.setTextSize(18.0F);
            pickerView.setOnoptionsSelectListener(new RegionPickerListener(this));

        }
        pickerView.show();
    }

    void showToast3(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void goBack() {
        // CallbackHub.dispatch() runs before the base class leaves the screen, on every exit
        // through goBack, including after a successful save and after an unchanged edit.
        CallbackHub.dispatch();
        super.goBack();
    }

    void showInvalidAddressId() {
        showToast3(getString(R.string.address_id_is_invalid));
    }

    /**
     * Turns codes into display text by searching provinces for provinceCode, then only that
     * province's cities for cityCode, then only that city's areas for areaCode, appending each
     * found name after a space. A miss stops the deeper searches: if the province matches but no
     * city has cityCode, the text is just the province name. The codes are stored first, so saving
     * without touching the region sends the same codes back.
     */
    void fillForm(Address address, Country[] countries) {

        provinceCode = address.getProvince();
        cityCode = address.getCity();
        areaCode = address.getArea();

        ArrayList<Province> provinces = countries[0].getSub();
        String totalRegionName = "";
        Province selectedProvince = null;
        City selectedCity = null;
        Iterator<Province> iterator = provinces.iterator();
        while(iterator.hasNext()) {
            Province province = iterator.next();
            if(province.getCode() == provinceCode) {
                totalRegionName += (province.getName());
                selectedProvince = province;
                break;
            }
        }

        if(selectedProvince != null) {
            ArrayList<City> cities = selectedProvince.getSub();
            if(cities != null && cities.size() > 0) {
                Iterator<City> cityIterator = cities.iterator();
                while(cityIterator.hasNext()) {
                    City city = cityIterator.next();
                    if(city.getCode() == cityCode) {
                        totalRegionName += (" " + city.getName());
                        selectedCity = city;
                        break;
                    }

                }

            }

        }

        if(selectedCity != null) {
            ArrayList<Area> areas = selectedCity.getSub();
            if(areas != null && areas.size() > 0) {
                Iterator<Area> areaIterator = areas.iterator();
                while(areaIterator.hasNext()) {
                    Area area = areaIterator.next();
                    if(area.getCode() == areaCode) {
                        totalRegionName += (" " + area.getName());
                        break;
                    }

                }

            }

        }

        recipientsView.setText(address.getRname());
        phoneView.setText(address.getPhone());
        regionText.setText(totalRegionName);
        addressView.setText(address.getAddress());
        defaultCheckBox.setChecked(address.getIsDefault() == 1);
        // Moves the cursor to the end of the prefilled recipient name.
        recipientsView.setSelection(address.getRname().length());

    }

    /**
     * The presenter shows this when a save is attempted in edit mode before the original address
     * has been loaded.
     */
    void showSaveError() {
        ToastUtils.showShort(R.string.cannot_save_the_edited_address);
    }

}
