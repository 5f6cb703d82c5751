/*
 * Builds the intent for ListActivity from a launcher's fields, under the keys ListModel reads
 * back. Management mode starts it plainly; any other mode starts it for a result with request code
 * 105, the code ListResultHelper checks.
 */
package com.zw.yixi.ui.mine.address.list;

import android.content.Context;
import android.content.Intent;

/**
 * 管理界面启动器
 */
public class ListNavigator {
    final AddressListLauncher launcher;

    public ListNavigator(AddressListLauncher launcher) {
        this.launcher = launcher;
    }

    public void open() {
        Context context = this.launcher.fragment.getContext();
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("address_list_mode", this.launcher.mode);
        intent.putExtra("address", this.launcher.address);
        if (this.launcher.mode == 0) {
            this.launcher.fragment.startActivity(intent);
        } else {
            this.launcher.fragment.startActivityForResult(intent, 105);
        }
    }
}
