/*
 * The zip combiner of the upload path. It turns every image's upload result into that image's
 * server id, giving the id list that ImagePublishFunc sends.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.entity.UploadEntity;

import java.util.ArrayList;

import rx.functions.FuncN;

class UploadIdCollector implements FuncN<ArrayList<Integer>> {

    final DynamicModel model;

    UploadIdCollector(DynamicModel model) {
        this.model = model;
    }

    @Override
    public ArrayList<Integer> call(Object... entities) {
        ArrayList<Integer> ids = new ArrayList<>();

        for (Object entity : entities) {
            // Each result is cast to UploadEntity, and zip passes them in the order of imagePaths,
            // so the ids keep that order.
            ids.add(((UploadEntity)entity).getSuccessInfo().getId());
        }

        return ids;
    }
}
