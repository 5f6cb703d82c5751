/*
 * Callbacks a row raises, each with the row's address id and adapter position.
 */
package com.zw.yixi.ui.mine.address.list;

interface AddressItemListener {
    void onSetDefault(int id, int position);

    void onEdit(int id, int position);

    void onDelete(int id, int position);

    void onSelect(int id, int position);
}
