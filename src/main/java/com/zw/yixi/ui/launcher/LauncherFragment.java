/*
 * Shows the splash image and drives timed navigation away from the launcher. While the fragment is
 * resumed the presenter holds a pending two-second navigation, and pausing cancels it, so a later
 * resume starts the full wait again. When the wait ends, the presenter calls back into openGuide
 * or openMain. Each of these starts the next activity and then closes this screen.
 */
package com.zw.yixi.ui.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.launcher.guide.GuideActivity;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.util.DisplayUtil;

/**
 * View
 */
public class LauncherFragment extends BaseMvpFragment<LauncherPresenter> {
    private ImageView launcherImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.launcher_view, container, false);
        launcherImage = (ImageView) parentView.findViewById(R.id.iv_launcher_image);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The image is set here because onCreateView has already bound launcherImage by this
        // point.
        launcherImage.setImageDrawable(getDrawable(R.drawable.img_launcher));
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().scheduleNavigation();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().cancelNavigation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the splash image once the view is torn down, so a destroyed view does not keep its
        // drawable.
        DisplayUtil.releaseImage(launcherImage);
    }

    void openGuide() {
        Intent intent = new Intent(getActivity(), GuideActivity.class);
        startActivity(intent);
        // The back press goes to the host right after the guide starts, so the launcher does not
        // stay beneath it.
        getHostActivity().onBackPressed();
    }

    void openMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getHostActivity().onBackPressed();
    }
}
