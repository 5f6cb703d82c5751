/*
 * Starts UpgradeService when the user confirms the upgrade dialog; only the positive button is
 * handled here.
 */
package com.zw.yixi.ui.mine.settings;

import android.content.Intent;

import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.service.UpgradeService;

class UpgradeDialogListener extends DialogListener {
    final SettingsFragment fragment;

    UpgradeDialogListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onPositiveClick() {
        Intent intent = new Intent(fragment.getContext(), UpgradeService.class);
        // Reads the fragment's version, which showUpgradeDialog sets or onActivityCreated restores
        // before the dialog can be clicked.
        intent.putExtra("url", fragment.version.getUrl());
        intent.putExtra("version", fragment.version.getVersion());
        fragment.getContext().startService(intent);
    }
}
