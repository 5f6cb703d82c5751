/*
 * Shows the images in a swipeable pager and, in editable mode, lets the user delete the current
 * one after confirming. The presenter passes the argument on each resume; the pager is built only
 * once. A listener tracks the selected page, and removed URLs are recorded. On finish, sendResult
 * returns the remaining and deleted lists, but only when editable.
 */
package com.zw.yixi.ui.photo.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.weiget.ScrollableViewPager;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;

public class PreviewFragment extends BaseMvpFragment<PreviewPresenter>{

    private TitleBar titleBar;
    private FrameLayout container;
    private boolean editable;
    private Drawable placeholder;
    private ArrayList<String> urls;
    /**
     * Created on the first delete, so it is still null, and goes out as a null extra, if nothing
     * was removed.
     */
    private ArrayList<String> deletedUrls;
    private PreviewPagerAdapter adapter;
    /**
     * Index into urls of the page on screen. Both the page listener and removeCurrentImage write
     * it.
     */
    int currentPosition;
    ScrollableViewPager pager;
    /**
     * Its onPageSelected callback writes currentPosition, so a delete always targets the page last
     * selected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.photo_preview_view,container,false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        this.container = (FrameLayout) root.findViewById(R.id.photo_preview_frame);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.preview);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new PreviewTitleBarListener(this));
    }

    void applyArgument (PreviewArgument argument){
        // Applied once: a later resume keeps the pages as edited.
        if(pager != null) return;
        editable = argument.getEditable();
        int resId = argument.getPlaceholderResId();
        if(resId > 0){
            placeholder = ContextCompat.getDrawable(getContext(),resId);
        }
        // The adapter keeps this same list object, so removals made here are what it shows after
        // notifyDataSetChanged.
        urls = argument.getUrls();
        currentPosition = argument.getPosition();
        if(editable){
            titleBar.setMenuIcon(getDrawable(R.drawable.ic_delete));
        }
        pager = new ScrollableViewPager(getContext());
        pager.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(pageChangeListener);
        container.addView(pager);
        adapter = new PreviewPagerAdapter(this,placeholder);
        adapter.setUrls(urls);
        pager.setAdapter(adapter);
        pager.setCurrentItem(currentPosition);
    }

    void removeCurrentImage(){
        if(deletedUrls == null){
            deletedUrls = new ArrayList<>();
        }
        // The URL is recorded before removal. The contains check keeps duplicates out of the
        // deleted list when a URL appears twice in urls.
        String url = urls.get(currentPosition);
        if(!deletedUrls.contains(url)) {
            deletedUrls.add(url);
        }
        urls.remove(currentPosition);
        if(urls.size() != 0) {
            adapter.notifyDataSetChanged();
            // Clamps to the new last page when the last page was deleted. For example, deleting
            // index 2 of 3 leaves 2 pages, so the position becomes min(2, 1) = 1.
            currentPosition = Math.min(currentPosition, adapter.getCount() - 1);
            pager.setCurrentItem(currentPosition);
        }else{
            // Once the final image is removed there is nothing left to show, so the presenter's
            // back handling runs instead of a pager refresh.
            getPresenter().onBackPressed();
        }
    }

    void sendResult(){
        // Read-only previews set no result; the launcher starts them without asking for one.
        if(editable){
            Intent intent = new Intent();
            intent.putStringArrayListExtra("available_image_urls_list",urls);
            intent.putStringArrayListExtra("deleted_image_urls_list",deletedUrls);
            getHostActivity().setResult(Activity.RESULT_OK,intent);
        }
    }

    void showDeleteDialog(){
        // Only the positive button does work, through PreviewDeleteCallback, which ends in
        // removeCurrentImage.
        ConfirmDialog.builder().setPositiveText(getString(R.string.delete)).setPositiveTextColor(R.color.dialog_button_text_color_red)
                .setNegativeText(getString(R.string.cancel)).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.do_you_want_to_delete_this_picture))
                .build().setDialogListener(new PreviewDeleteCallback(this)).show(getFragmentManager(),"");
    }
}
