/*
 * Maps a response that passed ListCheckFunc to its address list, which ListSubscriber then shows
 * or appends.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;

import java.util.ArrayList;

class ListMapper implements rx.functions.Func1 {
    final ListModel model;

    ListMapper(ListModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object entity) {
        return extractList((ListEntity) entity);
    }

    public ArrayList<Address> extractList(ListEntity entity) {
        return entity.getSuccessInfo();
    }
}
