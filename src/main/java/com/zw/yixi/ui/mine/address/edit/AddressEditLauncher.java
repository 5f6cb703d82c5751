/*
 * Starts EditActivity from the builder's fragment, using that fragment's context, and passes the
 * mode as an extra.
 */
package com.zw.yixi.ui.mine.address.edit;

import android.content.Intent;

public class AddressEditLauncher {

    final AddressEditBuilder builder;

    public AddressEditLauncher(AddressEditBuilder builder) {
        this.builder = builder;
    }

    public void start() {
        Intent intent = new Intent(builder.fragment.getContext(), EditActivity.class);
        intent.putExtra("address_edit_mode", builder.mode);
        // The id extra is added only in edit mode; in add mode it is left out even if an id was
        // set.
        if (builder.mode == 1)
            intent.putExtra("edit_address_id", builder.editId);
        builder.fragment.startActivity(intent);
    }
}
