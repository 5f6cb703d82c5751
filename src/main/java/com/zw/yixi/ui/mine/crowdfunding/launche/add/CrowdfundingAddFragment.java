/*
 * Collects the fields of a new crowdfunding project, checks them and turns them into a
 * CrowdfundingProject. Package-private helper listeners reach back into this fragment: the title
 * bar's right button calls the presenter's submitForm, and a category tap asks the presenter to
 * load categories, which end up in showCategoryDialog. Text watchers clamp the amount and days as
 * the user types, and the image grid is drawn from photoPaths. Every non-empty input, the picked
 * category id and the photo paths are written to the saved state and read back in
 * onActivityCreated.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.dialog.CategoryPickListener;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.categories.Category;
import com.zw.yixi.ui.crowdfunding.ImageAdapter;
import com.zw.yixi.ui.crowdfunding.ImageCallback;
import com.zw.yixi.ui.crowdfunding.SpaceItemDecoration;
import com.zw.yixi.ui.mine.crowdfunding.launche.reward.RewardLaunchBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;

public class CrowdfundingAddFragment extends BaseMvpFragment<AddProjectPresenter> {

    private TitleBar titleBar;
    private ClearEditView projectNameView;
    /**
     * Not private because CategoryDialogCallback writes the picked name into it; its text is
     * compared with the please_select string when saving state.
     */
    TextView categoryView;
    private ClearEditView targetAmountView;
    /**
     * Not private because DaysWatcher and DaysFocusListener read and rewrite its text.
     */
    ClearEditView crowdfundingDaysView;
    private ClearEditView freightView;
    private ClearEditView deliveryTimeView;
    private EditText descriptionView;
    private RecyclerView imagesRecycler;

    private ImageAdapter imageAdapter;

    /**
     * Cap given to the image adapter; ImagePickerListener passes the same count, 8, to the photo
     * selector.
     */
    private final int maxImages = 8;
    /**
     * Cleared and refilled in place rather than replaced, then the adapter is notified;
     * buildProject hands this same list object to the project.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    private CategoryDialog categoryDialog;

    /**
     * Zero until a category is picked or restored; buildProject rejects any value of zero or
     * below.
     */
    int categoryId;
    /**
     * Set by showCategoryDialog; CategoryDialogCallback indexes it with the picked position, so
     * its order must match the names shown in the dialog.
     */
    Category[] categories;

    /**
     * Kept as a field so one listener instance can be set both on a new dialog and on a dialog
     * restored after recreation.
     */
    private CategoryPickListener categoryPickListener = new CategoryDialogCallback(this);

    private TextWatcher targetAmountWatcher = new TargetAmountWatcher(this);
    private TextWatcher daysWatcher = new DaysWatcher(this);
    private View.OnFocusChangeListener daysFocusListener = new DaysFocusListener(this);

    private ImageCallback imageAdapterListener = new ImagePickerListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and finds views; listeners, the adapter and restored values are set up in
        // onActivityCreated.
        View rootView = inflater.inflate(R.layout.crowdfunding_add_view, container, false);
        titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        projectNameView = (ClearEditView) rootView.findViewById(R.id.cev_project_name);
        categoryView = (TextView) rootView.findViewById(R.id.tv_project_category);
        targetAmountView = (ClearEditView) rootView.findViewById(R.id.cev_target_amount_of_money);
        crowdfundingDaysView = (ClearEditView) rootView.findViewById(R.id.cev_crowdfunding_days);
        freightView = (ClearEditView) rootView.findViewById(R.id.cev_freight);
        deliveryTimeView = (ClearEditView) rootView.findViewById(R.id.cev_delivery_time);
        descriptionView = (EditText) rootView.findViewById(R.id.et_project_description);
        imagesRecycler = (RecyclerView) rootView.findViewById(R.id.rv_project_images);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.create_crowdfunding_project);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.complete);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        categoryView.setOnClickListener(new CategoryClickListener(this));

        targetAmountView.addTextChangedListener(targetAmountWatcher);
        crowdfundingDaysView.addTextChangedListener(daysWatcher);
        crowdfundingDaysView.setOnFocusChangeListener(daysFocusListener);

        // Three columns; updateImagesHeight divides the item count by the same 3 to get the row
        // count.
        imagesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A 4 dp gap converted to pixels for the current screen density.
        int space = DisplayUtil.dpToPx(getContext(), 4F);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(space);
        imagesRecycler.addItemDecoration(itemDecoration);

        // The adapter must exist before the saved state is restored below, since restoring photos
        // notifies it.
        imageAdapter = new ImageAdapter(this, photoPaths, maxImages);
        imageAdapter.setCallback(imageAdapterListener);
        imagesRecycler.setAdapter(imageAdapter);

        if (savedInstanceState != null) {
            // Reattaches this fragment's pick listener to a dialog the fragment manager restored
            // under the same tag used in showCategoryDialog, so a pick made after recreation still
            // reaches the form.
            categoryDialog = (CategoryDialog) getFragmentManager().findFragmentByTag("cateegory_dialog");
            if (categoryDialog != null) {
                categoryDialog.setCategoryPickListener(categoryPickListener);
            }

            String projectName = savedInstanceState.getString("project_name");
            if (!TextUtils.isEmpty(projectName)) {
                projectNameView.setText(projectName);
            }

            CharSequence category = savedInstanceState.getCharSequence("project_category");
            // The id is read even when no label was saved; onSaveInstanceState always writes it,
            // and getInt yields 0 when the key is absent.
            categoryId = savedInstanceState.getInt("project_category_id");
            // Without a saved label the layout's default text stays, which is also what
            // onSaveInstanceState skips saving.
            if (!TextUtils.isEmpty(category)) {
                categoryView.setText(category);
            }

            String amountOfMoney = savedInstanceState.getString("target_amount");
            if (!TextUtils.isEmpty(amountOfMoney)) {
                targetAmountView.setText(amountOfMoney);
            }

            String days = savedInstanceState.getString("crowdfunding_days");
            if (!TextUtils.isEmpty(days)) {
                crowdfundingDaysView.setText(days);
            }

            String freight = savedInstanceState.getString("freight");
            if (!TextUtils.isEmpty(freight)) {
                freightView.setText(freight);
            }

            String deliveryTime = savedInstanceState.getString("delivery_time");
            if (!TextUtils.isEmpty(deliveryTime)) {
                deliveryTimeView.setText(deliveryTime);
            }

            String description = savedInstanceState.getString("project_description");
            if (!TextUtils.isEmpty(description))
                descriptionView.setText(description);

            // The list is always saved, possibly empty; its entries are appended to photoPaths
            // before the adapter is told to redraw.
            ArrayList<String> paths = savedInstanceState.getStringArrayList("project_photo_paths");
            if (paths != null) {
                photoPaths.addAll(paths);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the loaded categories for CategoryDialogCallback, builds the name list and shows the
     * dialog with the current pick pre-selected.
     */
    void showCategoryDialog(Category[] data) {
        categories = data;
        ArrayList<CharSequence> categoryStrings = new ArrayList<>();
        // The dialog checks a position, so the picked id is looked up in the list.
        int selected = -1;
        for (Category i : data) {
            // The size is read before the add, so it equals the index of this name; ids 5, 7, 9
            // with categoryId 7 give selected 1, and with no match it stays -1.
            if (i.getId() == categoryId) selected = categoryStrings.size();
            categoryStrings.add(i.getName());
        }

        CharSequence[] cs = categoryStrings.toArray(new CharSequence[0]);
        categoryDialog = CategoryDialog.newInstance(cs, selected);
        categoryDialog.setCategoryPickListener(categoryPickListener);
        // The tag must match the one looked up in onActivityCreated for the listener to be
        // reattached after recreation.
        categoryDialog.show(getFragmentManager(), "cateegory_dialog");
    }

    /**
     * Replaces the grid contents with data, then resizes the grid to fit the new count.
     */
    void replacePhotoPaths(ArrayList<String> data) {
        photoPaths.clear();
        photoPaths.addAll(data);
        imageAdapter.notifyDataSetChanged();
        updateImagesHeight();
    }

    /**
     * Replaces the grid contents with the available paths and resizes the grid the same way as
     * replacePhotoPaths.
     */
    void replacePhotoPathsAndExtra(ArrayList<String> available, ArrayList<String> deleted) {
        photoPaths.clear();
        photoPaths.addAll(available);
        imageAdapter.notifyDataSetChanged();
        updateImagesHeight();
    }

    // Sizes the grid so that every row of images is shown without scrolling.
    private void updateImagesHeight() {
        RecyclerView.LayoutManager manager = imagesRecycler.getLayoutManager();
        manager.setAutoMeasureEnabled(true);
        int itemCount = manager.getItemCount();
        // The row height comes from the first child's layout params, so at least one child must be
        // laid out and items need an explicit pixel height.
        View child = manager.getChildAt(0);
        int childHeight = child.getLayoutParams().height;
        // Rounds up so a partial row still counts: 5 items give ceil(5 / 3) = 2 rows, 6 give 2, 7
        // give 3.
        int rows = (int) Math.ceil(itemCount * 1F / 3);

        ViewGroup.LayoutParams p = imagesRecycler.getLayoutParams();
        // Padding is added because it lies outside the rows themselves.
        p.height = rows * childHeight + imagesRecycler.getPaddingTop() + imagesRecycler.getPaddingBottom();
        imagesRecycler.setLayoutParams(p);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);

        // Empty fields are skipped; the restore code checks isEmpty, so an absent key and an empty
        // value end the same way.
        String name = projectNameView.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            outState.putString("project_name", name);
        }

        // Written every time; 0 stands for no pick, which buildProject rejects.
        outState.putInt("project_category_id", categoryId);
        CharSequence category = categoryView.getText();
        // The placeholder text is not saved, so a restore without a pick keeps the layout's
        // default label.
        if (!category.equals(getString(R.string.please_select))) {
            outState.putCharSequence("project_category", category);
        }

        String money = targetAmountView.getText().toString();
        if (!TextUtils.isEmpty(money)) {
            outState.putString("target_amount", money);
        }

        String days = crowdfundingDaysView.getText().toString();
        if (!TextUtils.isEmpty(days)) {
            outState.putString("crowdfunding_days", days);
        }

        String freight = freightView.getText().toString();
        if (!TextUtils.isEmpty(freight)) {
            outState.putString("freight", freight);
        }

        String deliveryTime = deliveryTimeView.getText().toString();
        if (!TextUtils.isEmpty(deliveryTime)) {
            outState.putString("delivery_time", deliveryTime);
        }

        String description = descriptionView.getText().toString();
        if (!TextUtils.isEmpty(description))
            outState.putString("project_description", description);

        // Written every time, even when the list is empty.
        outState.putStringArrayList("project_photo_paths", photoPaths);
    }

    /**
     * Checks fields in a fixed order and returns null after a toast for the first one that fails;
     * otherwise returns a filled project with selectedIds left unset.
     */
    CrowdfundingProject buildProject() {
        CrowdfundingProject project;
        String name = projectNameView.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.project_name_null_prompt);
            return null;
        } else if (name.length() < 2) {
            ToastUtils.showShort(R.string.project_name_char_prompt);
            return null;
        } else if (categoryId <= 0) {
            ToastUtils.showShort(R.string.category_selete_prompt);
            return null;
        }

        String amountOfMoney = targetAmountView.getText().toString();
        if (TextUtils.isEmpty(amountOfMoney)) {
            ToastUtils.showShort(R.string.target_amount_of_money_null_prompt);
            return null;
        }

        String daysStr = crowdfundingDaysView.getText().toString();
        // A blank days field defaults to 3 instead of failing the check.
        int days = TextUtils.isEmpty(daysStr) ? 3 : Integer.valueOf(daysStr);

        String freight = freightView.getText().toString();
        if (TextUtils.isEmpty(freight)) {
            ToastUtils.showShort(R.string.freight_null_prompt);
            return null;
        } else if (freight.length() < 2) {
            ToastUtils.showShort(R.string.freight_char_prompt);
            return null;
        }

        String deliveryTime = deliveryTimeView.getText().toString();
        if (TextUtils.isEmpty(deliveryTime)) {
            ToastUtils.showShort(R.string.delivery_time_null_prompt);
            return null;
        } else if (deliveryTime.length() < 4) {
            ToastUtils.showShort(R.string.delivery_time_char_prompt);
            return null;
        }

        String description = descriptionView.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showShort(R.string.project_description_null_prompt);
            return null;
        }

        // For example an 11-character description fails and a 12-character one passes.
        if (description.length() < 12) {
            ToastUtils.showShort(R.string.project_description_char_prompt);
            return null;
        }

        // At least 4 photos are needed; the selector allows up to 8, so 4 to 8 pass.
        if (photoPaths.size() < 4) {
            ToastUtils.showShort(R.string.project_images_count_prompt);
            return null;
        }

        // Parsed only after every check has passed; TargetAmountWatcher keeps the text to at most
        // two decimals and at most 2000000.
        double money = Double.valueOf(amountOfMoney);

        project = new CrowdfundingProject();
        project.setProjectName(name);
        project.setCategoryId(categoryId);
        project.setTargetAmount(money);
        project.setDays(days);
        project.setFreight(freight);
        project.setDeliveryTime(deliveryTime);
        project.setDescription(description);
        // The project holds this same list, so later changes to photoPaths show in it.
        project.setPhotoPaths(photoPaths);
        return project;
    }

    /**
     * CreatedDialogListener carries id so that the positive answer can hand it to the presenter.
     */
    void showCreatedDialog(int id) {
        ConfirmDialog.builder()
                .setMessage(getString(R.string.crowdfunding_project_created_and_add_return_prompt))
                .setPositiveText(getString(R.string.to_add))
                .setPositiveTextColor(R.color.dialog_button_text_color_green)
                .setNegativeText(getString(R.string.cancel))
                .build()
                .setDialogListener(new CreatedDialogListener(this, id))
                .show(getFragmentManager(), "project_created_dialog");
    }

    /**
     * Starts the reward page for the new project, then closes this form with a back press on the
     * host activity.
     */
    void openRewardPage(int id) {
        new RewardLaunchBuilder(this)
                .withProjectId(id)
                .start();
        getHostActivity().onBackPressed();
    }

}
