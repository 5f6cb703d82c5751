/*
 * Handles a manage request by opening a ProjectManageDialog for that project id, wired to the
 * owner fragment's manageListener and shown under the tag project_manage_dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

class ManageDialogListener implements OnManageClickListener {

  final ProjectListFragment owner;

  ManageDialogListener(ProjectListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onManageClick(int projectId) {
    ProjectManageDialog.newInstance(projectId)
      .setManageListener(owner.manageListener)
      .show(owner.getFragmentManager(), "project_manage_dialog");
  }
}
