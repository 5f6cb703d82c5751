/*
 * Filter in the picker's region fetch that drops responses whose countries array is null. As a
 * result, CacheRegionFileFunc and LoadRegionSubscriber only receive entities that carry region
 * data.
 */
package com.zw.yixi.ui.mine.address.edit;

import rx.functions.Func1;

class HasRegionDataFunc implements Func1 {
    private final AddressEditModel model;

    HasRegionDataFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return hasRegionData((RegionEntity) o);
    }

    public Boolean hasRegionData(RegionEntity region) {
        return region.getSuccessInfo() != null;
    }
}
