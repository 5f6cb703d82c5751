/*
 * Handles the nickname title bar. The left button goes back, and the right one disables the save
 * menu before passing the field's text to the presenter.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import android.text.Editable;

import com.zw.yixi.weiget.TitleBarCallback;

class NicknameTitleBarListener extends TitleBarCallback {

    final NicknameView view;

    NicknameTitleBarListener(NicknameView view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Disabling first blocks repeat saves; the empty prompt, the error toast and a stream
        // error each turn the menu back on.
        view.titleBar.setMenuEnable(false);
        Editable editable = view.nicknameEdit.getText();
        view.getPresenter().onSave(editable);
    }
}
