/*
 * Map step of the region request. It writes the whole response back to the cache file as JSON, in
 * the shape AddModel.loadRegions parses, and passes on only the Country array.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.JsonUtils;

import java.io.File;

/**
 *地区
 */

class RegionCacheWriter implements rx.functions.Func1 {

    final AddModel model;
    final File file;

    RegionCacheWriter(AddModel model, File file) {
        this.model = model;
        this.file = file;
    }


    @Override
    public Object call(Object data) {
        return cacheRegions((RegionEntity) data);
    }

    public Country[] cacheRegions(RegionEntity entity) {
        String content = JsonUtils.toJson(entity);
        FileUtils.writeText(file, content);
        return entity.getSuccessInfo();
    }
}
