/*
 * Map step of the detail load: it takes the Address out of a DetailEntity that has passed
 * validation and passes it on to LoadAddressSubscriber.
 */
package com.zw.yixi.ui.mine.address.edit;

import rx.functions.Func1;

class ExtractAddressFunc implements Func1 {

    private final AddressEditModel model;

    ExtractAddressFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return extractAddress((DetailEntity) o);
    }

    public Address extractAddress(DetailEntity entity) {
        return entity.getSuccessInfo();
    }
}
