/*
 * Personal info screen view: it shows the user's avatar, nickname, gender and verification state
 * and attaches a click listener to each row. The presenter calls back into the package-private
 * methods here to open the nickname editor, gender dialog, photo selector, crop, preview and
 * verification screens, and to show or hide the upload progress dialog and toasts. The presenter
 * pushes a User in through showUser, and user actions go out through listener classes that hold
 * this fragment.
 */
package com.zw.yixi.ui.mine.user.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.dialog.CategoryPickListener;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.entity.User;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.user.info.nickname.NicknameActivity;
import com.zw.yixi.ui.mine.user.verification.VerificationActivity;
import com.zw.yixi.ui.photo.crop.CropBuilder;
import com.zw.yixi.ui.photo.preview.PreviewBuilder;
import com.zw.yixi.ui.photo.selector.SelectorBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.OptionButton;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;

public class UserInfoFragment extends BaseMvpFragment<UserInfoPresenter> {

  private TitleBar titleBar;

  private OptionButton avatarButton;

  private AvatarView avatarView;

  private OptionButton nicknameButton;

  private TextView nicknameText;

  private OptionButton genderButton;

  private TextView genderText;

  private OptionButton verificationButton;

  private TextView verificationStateText;

  /**
   * Created with the fragment, so the same listener instance is attached to new gender dialogs and
   * to one restored by the fragment manager.
   */
  private CategoryPickListener genderDialogListener = new GenderChoiceListener(this);

  /**
   * Set by showUploadProgress; hideUploadProgress needs showUploadProgress to have run first,
   * otherwise this field is null.
   */
  private LoadingDialog progressDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.user_info_view, container, false);
    titleBar = (TitleBar) view.findViewById(R.id.titlebar);
    avatarButton = (OptionButton) view.findViewById(R.id.ob_avatar);
    avatarView = (AvatarView) view.findViewById(R.id.av_avatar);
    nicknameButton = (OptionButton) view.findViewById(R.id.ob_nickname);
    nicknameText = (TextView) view.findViewById(R.id.tv_nickname);
    genderButton = (OptionButton) view.findViewById(R.id.ob_gender);
    genderText = (TextView) view.findViewById(R.id.tv_gender);
    verificationButton = (OptionButton) view.findViewById(R.id.ob_identity_verification);
    verificationStateText = (TextView) view.findViewById(R.id.tv_verification_state);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    titleBar.setTitle(R.string.personal_info);
    titleBar.setNavEnable(true);
    titleBar.setOnTitleBarListener(new BackNavigationListener(this));
    avatarButton.setOnClickListener(new AvatarButtonClickListener(this));
    avatarView.setOnClickListener(new AvatarViewClickListener(this));
    nicknameButton.setOnClickListener(new InfoFragmentClickListenerF(this));
    genderButton.setOnClickListener(new InfoFragmentClickListenerG(this));
    verificationButton.setOnClickListener(new InfoFragmentClickListenerP(this));
    // reattach the listener to a gender dialog restored after recreation
    if (savedInstanceState != null) {
      // The tag must match the one used in showGenderDialog for the lookup to find the restored
      // dialog.
      CategoryDialog dialog = (CategoryDialog) getFragmentManager().findFragmentByTag(
          "gender_choice_dialog");
      if (dialog != null) {
        dialog.setCategoryPickListener(genderDialogListener);
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the avatar image once the view hierarchy is gone.
    DisplayUtil.releaseImage(avatarView);
  }

  void showUser(User user) {
    ImageLoader.loadUrl(this, avatarView, user.getAvatar());
    nicknameText.setText(user.getName());
    // Gender 0 shows as male; every other value, including unknown codes, shows as female.
    genderText.setText(GenderHelper.getGenderName(getContext(), user.getGender()));
    // The verified text is only ever set here, never cleared: a value other than 1 leaves whatever
    // text the view already holds.
    if (user.getIsAuth() == 1) {
      verificationStateText.setText(R.string.verified);
    }
  }

  void openNicknameEditor() {
    startActivity(new Intent(getContext(), NicknameActivity.class));
  }

  void showGenderDialog(int gender) {
    // The dialog preselects the current gender; an unknown code becomes -1 and is passed as the
    // selected index.
    CategoryDialog dialog = CategoryDialog.newInstance(
        (CharSequence[]) GenderHelper.getGenderOptions(getContext()),
        GenderHelper.normalizeGender(gender));
    dialog.setCategoryPickListener(genderDialogListener);
    // Shown on getFragmentManager under a fixed tag, so onActivityCreated can find it after
    // recreation.
    dialog.show(getFragmentManager(), "gender_choice_dialog");
  }

  void openAvatarPicker() {
    // Single-selection picker; the result comes back through the model's onActivityResult, which
    // passes it to SelectorResultHandler with PhotoSelectCallback.
    new SelectorBuilder(this).selectSingle().start();
  }

  void showUploadProgress() {
    // Each call creates a new dialog and replaces the stored reference; it is shown on the child
    // fragment manager, unlike the gender dialog.
    progressDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
    progressDialog.setMessage(getString(R.string.uploading_avatar));
    progressDialog.show(getChildFragmentManager(), "upload_avatar_dialog");
  }

  void hideUploadProgress() {
    progressDialog.dismiss();
  }

  void showImagePathError() {
    ToastUtils.showShort(R.string.find_image_path_failed);
  }

  void showMessage(String message) {
    ToastUtils.showShort(message);
  }

  void startCrop(Uri fromUri, Uri toUri) {
    // The crop screen writes to toUri; its result is handled in UserInfoModel.onActivityResult.
    new CropBuilder(this).from(fromUri).to(toUri).start();
  }

  void openPreview(String url) {
    ArrayList<String> urls = new ArrayList<>();
    urls.add(url);
    // The preview is read-only and holds only the one URL.
    new PreviewBuilder(this).setEditable(false).addUrls(urls).start();
  }

  void openVerification() {
    navigateTo(VerificationActivity.class);
  }

  /**
   * Called when UserSession reports validation; only the state text changes.
   */
  void showVerified() {
    verificationStateText.setText(R.string.verified);
  }
}
