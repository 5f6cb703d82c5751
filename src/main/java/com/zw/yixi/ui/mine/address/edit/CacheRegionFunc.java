/*
 * Map step of the edit-mode network region load. It writes the response to the cache file as JSON
 * and emits its countries, so later loads can read the file instead of fetching again.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.JsonUtils;

import java.io.File;

import rx.functions.Func1;

class CacheRegionFunc implements Func1 {
    private final AddressEditModel model;
    private final File file;

    CacheRegionFunc(AddressEditModel model, File file) {
        this.model = model;
        this.file = file;
    }

    @Override
    public Object call(Object o) {
        return cacheRegion((RegionEntity) o);
    }

    public Country[] cacheRegion(RegionEntity entity) {
        String json = JsonUtils.toJson(entity);
        FileUtils.writeText(file, json);
        return entity.getSuccessInfo();
    }
}
