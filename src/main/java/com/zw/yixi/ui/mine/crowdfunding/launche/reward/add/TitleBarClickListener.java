/*
 * Handles the title bar. The left item goes back through the presenter. The right save item reads
 * the form and calls the submit that matches the presenter's reward type, passing the raw text on
 * for validation.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarClickListener extends TitleBarCallback {
    final AddView view;

    TitleBarClickListener(AddView view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {
        String content = view.contentEdit.getText().toString();
        if (view.getPresenter().isEntityReward()) {
            String amount = view.amountEdit.getText().toString();
            String limitNumber = view.limitEdit.getText().toString();
            view.getPresenter().submitEntityReward(content, amount, limitNumber);
        } else {
            view.getPresenter().submitLoveReward(content);
        }
    }
}
