package com.zw.yixi.user;

import com.zw.yixi.entity.User;

/**
 * Session event hooks with empty defaults, so subclasses override only the events they need.
 */
public abstract class SessionListener {

    public void onTokenChanged() {}

    public void onLogout() {}

    public void onSessionExpired() {}

    public void onUserChanged(User user) {}

    public void onValidated() {}
}
