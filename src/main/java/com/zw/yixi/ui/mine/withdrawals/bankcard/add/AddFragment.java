/*
 * Form view for adding a bank card, holding the name, card number and branch fields, the bank and
 * region buttons, and the selection state that AddTitleBarListener reads on submit. The bank and
 * region buttons start loads through their listeners. The presenter then calls showBankDialog or
 * showRegionPicker with the data, and each pick writes back into bankSelected and bankIndex or
 * into the region index fields. After a restore, the bank dialog is found again by its tag so its
 * pick listener can be reattached.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;
import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.dialog.CategoryPickListener;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.OptionButton;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 添加银行卡
 * */

public class AddFragment extends BaseMvpFragment<AddPresenter> {

    private TitleBar titleBar;
    ClearEditView nameEdit;
    ClearEditView numberEdit;
    ClearEditView branchEdit;

    OptionButton bankButton;
    OptionButton regionButton;

    /**
     * bankSelected is set by BankChoiceListener. Validation refuses to submit while either flag is
     * false, so by submit time banks holds the array that bankIndex points into.
     */
    boolean bankSelected;
    boolean regionSelected;

    private CharSequence[] bankNames;
    Bank[] banks;
    int bankIndex;

    private com.bigkoo.pickerview.OptionsPickerView pickerView;
    ArrayList<Province> provinces;
    ArrayList<ArrayList<City>> cities;
    ArrayList<ArrayList<ArrayList<Area>>> areas;
    /**
     * Read by AddTitleBarListener and sent as the request's province, city and area values.
     */
    int provinceIndex;
    int cityIndex;
    int areaIndex;

    private CategoryDialog choiceDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdrawals_cards_add_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        nameEdit = (ClearEditView) view.findViewById(R.id.cev_bankcard_name);
        numberEdit = (ClearEditView) view.findViewById(R.id.cev_bankcard_number);
        bankButton = (OptionButton) view.findViewById(R.id.ob_bankcard_bank_name);
        regionButton = (OptionButton) view.findViewById(R.id.ob_bankcard_bank_region);
        branchEdit = (ClearEditView) view.findViewById(R.id.cev_bankcard_bank_branch_name);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.add_bankcard);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.complete);
        titleBar.setOnTitleBarListener(new AddTitleBarListener(this));
        bankButton.setOnClickListener(new SaveClickListener(this));
        regionButton.setOnClickListener(new RegionClickListener(this));
        // A restored dialog is a new object without the listener, so it is looked up by the same
        // tag that showBankDialog uses and given bankChoiceListener again.
        if (savedInstanceState != null) {
            choiceDialog = (CategoryDialog) getFragmentManager().findFragmentByTag("choice_bank_dialog");
            if (choiceDialog != null) {
                choiceDialog.setCategoryPickListener(bankChoiceListener);
            }
        }
    }

    void showBankDialog(Bank[] banks) {
        // Names are rebuilt only when the array's contents differ, compared with Bank.equals on id
        // and name. bankIndex is kept, so the dialog reopens on the last pick.
        if (!Arrays.equals(banks, this.banks)) {
            this.banks = banks;
            bankNames = new CharSequence[banks.length];
            for (int i = 0; i < banks.length; i++) {
                bankNames[i] = banks[i].getBankName();
            }
        }
        choiceDialog = CategoryDialog.newInstance(
                getString(R.string.select_bank), bankNames, bankIndex);
        choiceDialog.setCategoryPickListener(bankChoiceListener);
        choiceDialog.show(getFragmentManager(), "choice_bank_dialog");
    }

    void showRegionLoading() {
        showLoading(R.string.obtaining_region_infos);
    }

    void dismissRegionLoading() {
        hideLoading();
    }

    void showRegionPicker(Country[] countries) {
        // The picker and its lists are built only once; later calls reuse them and ignore the new
        // countries argument.
        if (pickerView == null) {
            Context context = getContext();
            pickerView = new com.bigkoo.pickerview.OptionsPickerView<>(context);
            // Only the first country's provinces are used. The three lists line up by index, so
            // cities.get(p) and areas.get(p).get(c) belong to provinces.get(p).
            provinces = countries[0].getSub();
            cities = new ArrayList<>();
            areas = new ArrayList<>();
            for (Province p : provinces) {
                ArrayList<City> citySub = p.getSub();
                cities.add(citySub);
                ArrayList<ArrayList<Area>> areaSub = new ArrayList<>();
                for (City c : citySub) {
                    ArrayList<Area> area = c.getSub();
                    // A city with a null or empty area list gets one Area with an empty name, so
                    // the third wheel has an entry for every city. An empty list from the city is
                    // padded in place, so the model's region data gains that entry too.
                    if (area == null) {
                        area = new ArrayList<>();
                    }
                    if (area.size() == 0) {
                        area.add(new Area(""));
                    }
                    areaSub.add(area);
                }
                areas.add(areaSub);
            }
            pickerView.setPicker(provinces, cities, areas, true);
            pickerView.setCyclic(false, false, false);
            WheelView wheel1 = (WheelView) pickerView.findViewById(R.id.options1);
            WheelView wheel2 = (WheelView) pickerView.findViewById(R.id.options2);
            WheelView wheel3 = (WheelView) pickerView.findViewById(R.id.options3);
            wheel1.setTextSize(18);
            wheel2.setTextSize(18);
            wheel3.setTextSize(18);
            pickerView.setOnoptionsSelectListener(new RegionPickerListener(this));
        }
        pickerView.show();
    }

    void showSaveLoading() {
        showLoading(R.string.saving_bankcard_info);
    }

    void dismissSaveLoading() {
        hideLoading();
    }

    /**
     * Created with the fragment instance, so it already exists when onActivityCreated reattaches
     * it to a restored dialog.
     */
    private CategoryPickListener bankChoiceListener = new BankChoiceListener(this);
}
