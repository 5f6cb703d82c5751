/*
 * Fragment that shows the add-reward form. onCreateView finds the shared widgets. setupRewardType,
 * called by the presenter, inflates either the entity stub with its amount and limit fields or the
 * love stub, then sets the title and save menu and hooks up the photo picker. The title bar
 * listener reads the fields and calls the presenter, and showLoading and dismissLoading manage one
 * dialog per submit.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.TitleBar;

import java.io.File;

public class AddView extends BaseMvpFragment<AddPresenter> {
    private TitleBar titleBar;
    private ViewStub entityStub;
    private ViewStub loveStub;
    /**
     * amountEdit and limitEdit stay null for a love reward, since only the entity stub creates
     * them; TitleBarClickListener reads them only when the presenter reports an entity reward.
     */
    EditText amountEdit;
    EditText limitEdit;
    EditText contentEdit;
    private ImageView imageView;

    private LoadingDialog loadingDialog2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(R.layout.crowdfunding_launche_reward_add_view,
                container, false);

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        entityStub = (ViewStub) view.findViewById(R.id.vs_entity_reward_layout);
        loveStub = (ViewStub) view.findViewById(R.id.vs_love_reward_layout);
        contentEdit = (EditText) view.findViewById(R.id.et_reward_content);
        imageView = (ImageView) view.findViewById(R.id.iv_reward_image);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back goes through TitleBarClickListener.onLeftClick, and the right item, later set to
        // save, submits.
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new TitleBarClickListener(this));
    }

    void setupRewardType(int rewardType) {
        // The presenter calls this on every resume; a stub inflates only once.
        if (entityStub.getParent() == null || loveStub.getParent() == null) return;
        if (rewardType == 1) {
            titleBar.setTitle(R.string.entity_reward);
            View entityRewardView = entityStub.inflate();
            amountEdit = (EditText) entityRewardView.findViewById(R.id.et_support_amount);
            limitEdit = (EditText) entityRewardView.findViewById(R.id.et_limit_number);

            // Trims the amount to two decimals as the user types.
            amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        } else {
            titleBar.setTitle(R.string.love_reward);
            loveStub.inflate();
        }
        titleBar.setMenu(R.string.save);

        imageView.setOnClickListener(new PhotoPickClickListener(this));
    }

    void showPhotoPreview(File file) {
        Uri uri = Uri.fromFile(file);
        imageView.setImageURI(uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the preview image when the view is torn down.
        DisplayUtil.releaseImage(imageView);
    }

    void showLoading() {
        // A new dialog is made for each submit, and dismissLoading closes the last one shown.
        loadingDialog2 = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog2.setMessage(getString(R.string.adding_reward));
        loadingDialog2.show(getFragmentManager(), "add_reward_dialog");
    }

    void dismissLoading() {
        loadingDialog2.dismiss();
    }
}
