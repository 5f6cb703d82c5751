/*
 * Row tap hook; it receives the adapter position of the tapped row.
 */
package com.zw.yixi.ui.crowdfunding;

interface OnItemClickCallback {
    void onItemClick(int position);
}
