/*
 * View of the refund detail screen. It inflates the layout, finds the title bar and four text
 * views, and fills them when the presenter passes a Detail. The back arrow on the title bar goes
 * to the presenter's onBackPressed.
 */
package com.zw.yixi.ui.mine.refund.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.TitleBar;
import com.zw.yixi.weiget.TitleBarCallback;

public class DetailFragment extends BaseMvpFragment<DetailPresenter> {

    private TitleBar titleBar;
    TextView titleText, usernameText, timeText, contentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refund_detail_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        titleText = (TextView) view.findViewById(R.id.tv_project_title);
        usernameText = (TextView) view.findViewById(R.id.tv_refund_username);
        timeText = (TextView) view.findViewById(R.id.tv_refund_time);
        contentText = (TextView) view.findViewById(R.id.tv_refund_content);
        return view;
    }

    /**
     * The title bar is set up here, after onCreateView has found it, so titleBar is no longer
     * null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.refund_detail);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new TitleBarCallback() {
            @Override
            public void onLeftClick() {
                getPresenter().onBackPressed();
            }
        });
    }

    /**
     * Callable only after onCreateView, because the text views are looked up there. Each field is
     * set straight from the Detail's getter, with no formatting.
     */
    void showDetail(Detail detail) {
        titleText.setText(detail.getTitle());
        usernameText.setText(detail.getUsername());
        timeText.setText(detail.getCreatedTime());
        contentText.setText(detail.getContent());
    }
}
