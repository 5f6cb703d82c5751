/*
 * Model of the detail screen: it reads the project id and title from the launch intent and asks
 * the presenter to reload after state restoration.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.os.Bundle;

import com.zw.yixi.ui.base.BaseModel;

class DetailHostActivity extends BaseModel<DetailPresenter> {

    private int projectId;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        getPresenter().reload();
    }

    int getProjectId(){
        // Zero counts as not yet read, so a missing extra is read again on every call.
        if(projectId == 0){
            projectId = getIntent().getIntExtra("project_id", 0);
        }
        return projectId;
    }

    String getProjectTitle(){
        return getIntent().getStringExtra("project_title");
    }
}
