/*
 * Bottom dialog of actions for one project: newInstance stores the id in the arguments,
 * onCreateDialog builds the window and finds the six action views, and onActivityCreated reads the
 * id back and gives each view a click listener that calls manageListener and then dismisses. The
 * caller must supply manageListener through setManageListener before any button is clicked; it
 * lives only in a field, so the list fragment sets it again after recreation.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zw.yixi.R;

/**
 * 管理众筹项目的对话框
 */
public class ProjectManageDialog extends DialogFragment {
    private TextView rewardManageView;
    private TextView supportersView;
    private TextView dynamicsView;
    private TextView terminationView;
    private TextView closeProjectView;
    private TextView helpView;

    /**
     * Filled from the arguments in onActivityCreated; the click listeners read it at click time.
     */
    int projectId;
    ProjectManageListener manageListener;

    static ProjectManageDialog newInstance(int projectId) {
        Bundle args = new Bundle();
        // Kept in the arguments Bundle so the id survives when the system recreates the fragment.
        args.putInt("project_id", projectId);
        ProjectManageDialog fragment = new ProjectManageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        Window window = dialog.getWindow();
        // A transparent window background and bottom gravity leave only the layout's own drawing
        // visible, pinned to the bottom of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.crowdfunding_launche_project_manage_dialog);

        rewardManageView = (TextView) dialog.findViewById(R.id.tv_reward_manage);
        supportersView = (TextView) dialog.findViewById(R.id.tv_supporters);
        dynamicsView = (TextView) dialog.findViewById(R.id.tv_update_dynamics);
        terminationView = (TextView) dialog.findViewById(R.id.tv_early_termination);
        closeProjectView = (TextView) dialog.findViewById(R.id.tv_close_project);
        helpView = (TextView) dialog.findViewById(R.id.tv_use_help);
        return dialog;
    }

    @Override public void onStart() {
        super.onStart();

        // super.onStart has shown the dialog, and its window is then stretched to full width and
        // content height; getDialog can be null when no dialog is shown.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        projectId = getArguments().getInt("project_id");
        supportersView.setOnClickListener(new SupportersClickListener(this));
        closeProjectView.setOnClickListener(new CloseProjectClickListener(this));
        dynamicsView.setOnClickListener(new DynamicsClickListener(this));
        terminationView.setOnClickListener(new TerminationClickListener(this));
        rewardManageView.setOnClickListener(new RewardManageClickListener(this));
        helpView.setOnClickListener(new HelpClickListener(this));
    }

    /**
     * Returns the dialog itself as a DialogFragment so calls can be chained.
     */
    DialogFragment setManageListener(ProjectManageListener manageListener) {
        this.manageListener = manageListener;
        return this;
    }
}
