/*
 * Shows the form for a project update: a text field and a three-column grid of chosen images,
 * under a title bar whose menu item publishes. Views are looked up in onCreateView and configured
 * in onActivityCreated, so the title bar and grid must exist before that second step runs. The
 * images list is shared by reference with ImageAdapter and DynamicImageCallback, so it is always
 * changed in place. The presenter shows and dismisses the loading dialog around a submit.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.crowdfunding.ImageAdapter;
import com.zw.yixi.ui.crowdfunding.ImageCallback;
import com.zw.yixi.ui.crowdfunding.SpaceItemDecoration;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;

public class DynamicFragment extends BaseMvpFragment<DynamicPresenter> {

    private TitleBar titleBar;

    EditText contentEdit;

    private RecyclerView imageList;
    private ImageAdapter imageAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Passed to ImageAdapter as its limit; the selector in DynamicImageCallback sets its own limit
     * of 9 separately.
     */
    private final int maxImages = 9;

    /**
     * The adapter and the image callback both read this same list instance, so it is never
     * reassigned.
     */
    ArrayList<String> images = new ArrayList<>();

    private ImageCallback imageCallback = new DynamicImageCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_project_dynamic_update_view, container, false);

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);

        contentEdit = (EditText) view.findViewById(R.id.et_dynamic_content);

        imageList = (RecyclerView) view.findViewById(R.id.rv_dynamic_images);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setTitle(R.string.update_dynamics);

        titleBar.setNavEnable(true);

        titleBar.setMenu(R.string.complete);

        titleBar.setOnTitleBarListener(new DynamicTitleBarCallback(this));

        // Three columns; updateListHeight divides the item count by the same 3.
        imageList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        SpaceItemDecoration dec = new SpaceItemDecoration(DisplayUtil.dpToPx(getContext(), 4.0F));

        imageList.addItemDecoration(dec);

        imageAdapter = new ImageAdapter(this, images, maxImages);

        imageAdapter.setCallback(imageCallback);

        imageList.setAdapter(imageAdapter);
    }

    void displaySelectedImages(ArrayList<String> paths) {
        replaceImages(paths);
    }

    void displayEditedImages(ArrayList<String> paths) {
        replaceImages(paths);
    }

    /**
     * Clearing and refilling keeps the list the adapter holds, so notifyDataSetChanged sees the
     * new paths.
     */
    private void replaceImages(ArrayList<String> paths) {
        images.clear();
        images.addAll(paths);

        imageAdapter.notifyDataSetChanged();
        updateListHeight();
    }

    // grows the list so that all rows of the 3-column grid are visible
    private void updateListHeight() {
        RecyclerView.LayoutManager manager = imageList.getLayoutManager();

        manager.setAutoMeasureEnabled(true);

        int count = manager.getItemCount();
        // The first child's height is taken as every row's height, so this needs at least one
        // child laid out.
        int rowHeight = manager.getChildAt(0).getLayoutParams().height;

        // Example: 7 items give ceil(7 / 3) = 3 rows; with a row height of 100 px and padding of 8
        // px top and bottom, the height becomes 316 px.
        int rows = (int) Math.ceil(1f * count / 3.0F);

        ViewGroup.LayoutParams params = imageList.getLayoutParams();

        params.height = rows * rowHeight + imageList.getPaddingTop() + imageList.getPaddingBottom();

        imageList.setLayoutParams(params);
    }

    /**
     * The dialog is kept in a field, so dismissUpdatingDialog must only run after this call has
     * set it.
     */
    void showUpdatingDialog() {
        loadingDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog.setMessage(getString(R.string.updating_dynamic));
        loadingDialog.show(getFragmentManager(), "update_dynamic_dialog");
    }

    void dismissUpdatingDialog() {
        loadingDialog.dismiss();
    }
}
