/*
 * Shows one project as a list row: create inflates the item layout and the constructor wires the
 * row click once, then bind fills the cover, title and text for the current project. The click
 * classes keep the holder itself and read project, manageListener and clickListener only at tap
 * time. So bind must run before any tap, and each rebind sends later taps to the new project and
 * listeners.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;

import java.util.ArrayList;

class ProjectViewHolder extends BaseViewHolder {

  private ImageView coverImage;
  private TextView titleView;
  private TextView contentView;
  private TextView manageView;
  Project project;
  OnManageClickListener manageListener;
  OnProjectClickListener clickListener;
  /**
   * One instance per holder, reattached to the manage view on every bind.
   */
  private View.OnClickListener manageClickListener =
    new ManageClickListener(this);

  public static ProjectViewHolder create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.crowdfunding_launche_item, parent, false);
    return new ProjectViewHolder(view);
  }

  private ProjectViewHolder(View itemView) {
    super(itemView);
    coverImage = (ImageView) itemView.findViewById(R.id.iv_project_image);
    titleView = (TextView) itemView.findViewById(R.id.tv_project_title);
    contentView = (TextView) itemView.findViewById(R.id.tv_project_content);
    manageView = (TextView) itemView.findViewById(R.id.tv_project_manage);
    // Set once here; it keeps working across rebinds because it reads the holder's fields when
    // clicked.
    itemView.setOnClickListener(new ProjectClickListener2(this));
  }

  public void bind(Fragment fragment, Project project,
                   OnManageClickListener mListener, OnProjectClickListener cListener) {
    this.project = project;
    manageListener = mListener;
    clickListener = cListener;
    // Cleared first so a recycled row never shows the previous project's cover while loading or
    // when this project has no image.
    coverImage.setImageDrawable(null);
    ArrayList<String> imageSources = project.getFileImg();
    // A null or empty list leaves the cover blank; otherwise only the first source is loaded.
    if (imageSources != null && imageSources.size() > 0) {
      ImageLoader.loadUrl(fragment, coverImage, imageSources.get(0));
    }
    titleView.setText(project.getTitle());
    contentView.setText(project.getContent());
    manageView.setOnClickListener(manageClickListener);
  }
}
