/*
 * Base for reload hooks; reload does nothing unless a subclass overrides it.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

public abstract class Reloadable {
    public void reload() {
    }
}
