/*
 * Model for the supporters screen. Its only value is the project id, read lazily from the
 * launching intent's "project_id" extra.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.ui.base.BaseModel;

class SupportersParams extends BaseModel<SupportersPresenter> {

    private int projectId;

    public int getProjectId() {
        // Zero counts as not yet read, so a missing extra, or an id of 0, makes every call read
        // the intent again.
        if (projectId == 0) {
            projectId = getIntent().getIntExtra("project_id", 0);
        }
        return projectId;
    }
}
