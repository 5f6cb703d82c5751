/*
 * Selector screen that embeds the image-selection library fragment and keeps its own list of
 * selected paths, which the activity's callbacks update. The presenter calls applyArgument after
 * storage permission is granted, and that adds the defaults and the library fragment once. In
 * multi mode SelectorCountHandler builds the count label and each change refreshes it. Finishing
 * puts the paths and the tag into the result and goes back.
 */
package com.zw.yixi.ui.photo.selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.TitleBar;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;

public class SelectorFragment extends BaseMvpFragment<SelectorPresenter>{

    /**
     * Created in applyArgument or found again by tag after a restore. The count handler reads its
     * view to find the footer.
     */
    MultiImageSelectorFragment photoFragment;
    private TitleBar titleBar;
    private int selectMode;
    private int maxCount;
    TextView countView;
    /**
     * What the result returns, saved across restores; the add methods check first so a tap cannot
     * add a path twice.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Set once the library fragment is committed, or on restore when the child fragment manager
     * brings it back. It stops a second copy from being added and stops defaults from being added
     * again.
     */
    private boolean fragmentAdded;
    Handler handler = new SelectorCountHandler(this);
    private DialogListener permissionCallback = new SelectorRetryCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.photo_selector_view,container,false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setNavEnable(true);
        titleBar.setTitle(R.string.photo_select);
        titleBar.setOnTitleBarListener(new SelectorTitleBarListener(this));
        if(savedInstanceState != null){
            fragmentAdded = true;
            photoFragment = (MultiImageSelectorFragment) getChildFragmentManager().findFragmentByTag("multi_image_selector");
            // Replaces the empty list made at construction with the selection saved in
            // onSaveInstanceState.
            selectedPhotos = savedInstanceState.getStringArrayList("selected_photos");
        }
    }

    @Override
    protected void onPromptRestored(ConfirmDialog dialog) {
        // Attaches the retry callback again to a prompt the base class restores, so its positive
        // button still requests permission.
        dialog.setDialogListener(permissionCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only multi mode shows a count, and only one label is built; the handler may need several
        // retries.
        if(selectMode == 1 && countView == null){
            handler.sendEmptyMessage(1);
        }
    }

    final void updateCountText() {
        if (countView != null) {
            if (selectMode == 1) {
                // For example, 3 selected with a maximum of 9 reads 3/9.
                countView.setText(selectedPhotos.size() + "/" + maxCount);
            }
        }
    }

    //single select finish callback
    void finishSingle(String path) {
        if (!selectedPhotos.contains(path)) {
            selectedPhotos.add(path);
        }
        // The presenter adds its stored tag and ends the screen.
        getPresenter().finishWithResult();
    }

    //the photo selected
    void addPhoto(String path) {
        if (!selectedPhotos.contains(path)) {
            selectedPhotos.add(path);
        }
        updateCountText();
    }

    //the photo unselected
    void removePhoto(String path) {
        selectedPhotos.remove(path);
        updateCountText();
    }

    //after taking a picture, add the photo to the media library
    void scanMediaFile(File file) {
        if (file != null) {
            getHostActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    //finish with selected photo info
    void setResultAndFinish(String tag) {
        Intent intent = new Intent();
        intent.putExtra("custom_tag", tag);
        intent.putStringArrayListExtra("result_selected_photo_list", selectedPhotos);
        Activity activity = getHostActivity();
        activity.setResult(Activity.RESULT_OK, intent);
        // Closes through back navigation after the result is set, so the caller receives it.
        activity.onBackPressed();
    }

    //apply the arguments with model to view
    void applyArgument(SelectorArgument argument) {
        selectMode = argument.getSelectCountMode();
        maxCount = argument.getMaxSelectCount();
        ArrayList<String> defaultList = argument.getDefaultList();
        // Default paths join the selection once. They show in the count and are returned unless
        // unselected.
        if (!fragmentAdded && defaultList != null && defaultList.size() > 0) {
            selectedPhotos.addAll(argument.getDefaultList());
        }
        if (selectMode == 1) {
            titleBar.setMenuIcon(R.drawable.ic_confirm);
            titleBar.setMenu(R.string.complete);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxCount);
        bundle.putInt("select_count_mode", selectMode);
        bundle.putBoolean("show_camera", true);
        // Hands the current selection, defaults included, to the library under its default-list
        // key.
        bundle.putStringArrayList("default_list", selectedPhotos);
        //the selector fragment is added only once
        if (!fragmentAdded) {
            photoFragment = new MultiImageSelectorFragment();
            photoFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.contentFrame, photoFragment, "multi_image_selector").commit();
            fragmentAdded = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected_photos", selectedPhotos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending count-label retries so they do not run after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    void showPermissionRationale() {
        // A positive click on this prompt asks for permission again through SelectorRetryCallback.
        showPrompt(R.string.read_the_photos_on_the_device_you_need_to_allow_storage_related_permissions, permissionCallback);
    }
}
