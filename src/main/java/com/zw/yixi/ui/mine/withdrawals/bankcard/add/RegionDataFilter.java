/*
 * Drops region responses whose data is null, so the cache writer never stores an entity without
 * regions.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

/**
 * 地区
 */

class RegionDataFilter implements rx.functions.Func1 {

    final AddModel model;

    RegionDataFilter(AddModel model) {
        this.model = model;
    }


    @Override
    public Object call(Object data) {
        return hasRegionData((RegionEntity) data);
    }

    public Boolean hasRegionData(RegionEntity entity) {
        return entity.getSuccessInfo() != null;
    }
}
