/*
 * Feedback screen view: it inflates a layout holding a title bar and the feedback text field. In
 * onActivityCreated it sets up the title bar with a submit menu and routes its clicks to
 * FeedbackTitleBarListener, which reads contentEdit and hands the text to the presenter.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.TitleBar;

public class FeedbackFragment extends BaseMvpFragment<FeedbackPresenter> {

  private TitleBar titleBar;

  /**
   * Package-private so FeedbackTitleBarListener can read the typed text when submit is tapped.
   */
  EditText contentEdit;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.settings_feedback_view, container, false);
    titleBar = (TitleBar) view.findViewById(R.id.titlebar);
    contentEdit=(EditText) view.findViewById(R.id.et_feedback);
    return view;
  }

  /**
   * Title bar setup runs here, after onCreateView has assigned titleBar.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    titleBar.setTitle(R.string.i_need_feedback);
    titleBar.setNavEnable(true);
    titleBar.setMenu(R.string.submit);
    titleBar.setOnTitleBarListener(new FeedbackTitleBarListener(this));
  }
}
