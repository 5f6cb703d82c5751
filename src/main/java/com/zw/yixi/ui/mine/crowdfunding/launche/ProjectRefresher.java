/*
 * Reload hook for ReloadRegistry: refreshes the presenter's model from page 1 with the current
 * session's uid and token.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.user.UserSession;

class ProjectRefresher extends Reloadable {
    final ProjectPresenter presenter;

    ProjectRefresher(ProjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void reload() {
        presenter.getModel().refresh(UserSession.getUid(), UserSession.getToken());
    }
}
