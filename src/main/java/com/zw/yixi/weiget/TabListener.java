/*
 * Callbacks for a TabView becoming selected, unselected, or selected again.
 */
package com.zw.yixi.weiget;

public interface TabListener {
    void onTabSelected(TabView tab);

    void onTabUnselected(TabView tab);

    void onTabReselected(TabView tab);
}
