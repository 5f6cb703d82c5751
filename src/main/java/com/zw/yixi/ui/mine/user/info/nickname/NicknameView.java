/*
 * Fragment for editing the nickname. It inflates a title bar and a text field, wires the title bar
 * to NicknameTitleBarListener, and gives the presenter methods to fill the field, prompt on an
 * empty name, show an error or close. Its prompt and error paths re-enable the save menu that the
 * listener disabled.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.TitleBar;

public class NicknameView extends BaseMvpFragment<NicknamePresenter> {

    /**
     * Package-visible so the title bar listener and the subscriber can toggle its save menu.
     */
    TitleBar titleBar;
    /**
     * Read by the title bar listener when the user saves.
     */
    EditText nicknameEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_nickname_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        nicknameEdit = (EditText) view.findViewById(R.id.et_nickname);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.modify_nickname);
        titleBar.setNavEnable(true);
        titleBar.setMenuIcon(R.drawable.ic_save);
        titleBar.setOnTitleBarListener(new NicknameTitleBarListener(this));
    }

    void onReady() {

    }

    void setNickname(String nickname) {
        nicknameEdit.setText(nickname);
        // Places the cursor after the last character of the filled-in name.
        nicknameEdit.setSelection(nickname.length());
    }

    void showEmptyPrompt() {
        titleBar.setMenuEnable(true);
        // The dialog offers only an OK button and is shown under the given tag through the
        // fragment manager.
        ConfirmDialog.builder().setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.nickname_cannot_be_null))
                .setPositiveText(getString(R.string.ok))
                .build()
                .show(getFragmentManager(), "eempty_nickname_prompt_dialog");
    }

    void goBack2() {
        // Closes through the host activity's back handling once the presenter reports a successful
        // save.
        getHostActivity().onBackPressed();
    }

    void showError(String msg) {
        // Re-enabling the menu lets the user retry after a rejected name.
        titleBar.setMenuEnable(true);
        ToastUtils.showShort(msg);
    }
}
