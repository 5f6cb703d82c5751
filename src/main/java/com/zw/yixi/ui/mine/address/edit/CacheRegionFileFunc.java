/*
 * Map step of the picker's network region load. It writes the whole response entity to the cache
 * file as JSON, then passes on only its countries, so the next loadRegion can read them from disk.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.util.FileUtils;
import com.zw.yixi.util.JsonUtils;

import java.io.File;

import rx.functions.Func1;

class CacheRegionFileFunc implements Func1 {
    private final AddressEditModel model;
    private final File file;

    CacheRegionFileFunc(AddressEditModel model, File file) {
        this.model = model;
        this.file = file;
    }

    @Override
    public Object call(Object o) {
        return cacheRegionFile((RegionEntity) o);
    }

    public Country[] cacheRegionFile(RegionEntity entity) {
        String json = JsonUtils.toJson(entity);
        FileUtils.writeText(file, json);
        return entity.getSuccessInfo();
    }
}
