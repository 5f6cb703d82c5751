/*
 * Filter in the edit-mode region fetch that drops responses whose countries array is null. As a
 * result, CacheRegionFunc and EditRegionSubscriber only receive entities that carry countries.
 */
package com.zw.yixi.ui.mine.address.edit;

import rx.functions.Func1;

class HasCountriesFunc implements Func1 {
    private final AddressEditModel model;

    HasCountriesFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return hasCountries((RegionEntity) o);
    }

    public Boolean hasCountries(RegionEntity region) {
        return region.getSuccessInfo() != null;
    }
}
