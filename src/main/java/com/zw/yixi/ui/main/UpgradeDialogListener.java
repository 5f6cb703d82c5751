/*
 * On the upgrade dialog's positive button, starts UpgradeService with the url and version of the
 * Version that MainFragment stored in showUpgradeDialog before showing the dialog.
 */
package com.zw.yixi.ui.main;

import android.content.Intent;

import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.service.UpgradeService;

class UpgradeDialogListener extends DialogListener {
    final MainFragment fragment;

    UpgradeDialogListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveClick() {
        Intent intent = new Intent(fragment.getActivity(), UpgradeService.class);
        intent.putExtra("url", fragment.version.getUrl());
        intent.putExtra("version", fragment.version.getVersion());
        fragment.getActivity().startService(intent);
    }
}
