/*
 * Edit-mode launcher that lets the caller set the address id before start(); withId writes that id
 * into the shared builder.
 */
package com.zw.yixi.ui.mine.address.edit;

public class EditAddressWithIdLauncher extends AddressEditLauncher {

    final AddressEditBuilder builder2;

    public EditAddressWithIdLauncher(AddressEditBuilder builder) {
        super(builder);
        builder2 = builder;
    }

    /**
     * Returns the same launcher, so a call such as forEditAddress().withId(5).start() sends mode 1
     * and id 5.
     */
    public AddressEditLauncher withId(int id) {
        builder2.editId = id;
        return this;
    }
}
