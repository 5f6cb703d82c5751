/*
 * Title bar handler. The left button defers to the presenter's back handling. The right button
 * reads the form, validates it and, if it is valid, submits it with the picked bank and region
 * indices.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.weiget.TitleBarCallback;

/**
 * 添加银行卡
 */

class AddTitleBarListener extends TitleBarCallback {

    final AddFragment fragment;

    AddTitleBarListener(AddFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {

        String name = fragment.nameEdit.getText().toString();
        // Spaces are stripped from the number, so "1234 5678 1234 5678" is sent as 16 digits; name
        // and branch are sent untrimmed.
        String card = fragment.numberEdit.getText().toString().trim()
                .replace(" ", "");
        String branch = fragment.branchEdit.getText().toString();
        if (fragment.getPresenter().validateInput(name, card, fragment.bankSelected,
                fragment.regionSelected, branch)) {
            fragment.getPresenter().submitInput(name, card,
                    fragment.banks[fragment.bankIndex], fragment.provinceIndex,
                    fragment.cityIndex, fragment.areaIndex, branch);
        }
    }

}
