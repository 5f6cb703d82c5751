/*
 * Opening a project from a row: passes its id and name through the fragment's presenter to the
 * detail screen.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

class ProjectClickListener implements OnProjectClickListener {
    final ProjectListFragment fragment;

    ProjectClickListener(ProjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onProjectClick(int projectId, String name) {
        fragment.getPresenter().openProjectDetail(projectId, name);
    }
}
