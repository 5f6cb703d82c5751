/*
 * Builds an app title bar as a FrameLayout holding one content container, inside which sit a
 * centred title area, an optional back button at the start and either a menu icon or a text menu
 * at the end. Child views are created lazily by the setters and use 48dp buttons, and the title
 * area keeps 48dp margins on both sides for them. The click listeners are given this bar, and the
 * callbacks, menu items and popup are package-visible fields. setMenus stores the menu items and
 * creates the icon button, and showMenuPopup builds a ListPopupWindow anchored on that button.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.util.DisplayUtil;

public class TitleBar extends FrameLayout {
    TitleBarCallback titleBarListener;

    private CharSequence title;
    private CharSequence subTitle;
    private Drawable navIconDrawable;
    private TextView menuText;
    private ImageButton menuButton;
    private FrameLayout contentContainer;
    private FrameLayout titleContainer;
    OnTitleItemClickListener menuItemClickListener;
    /**
     * Set when the menu list is taller than the popup allows; configureMenuList reads it to enable
     * the scrollbar.
     */
    private boolean menuScrollable;

    ListPopupWindow menuPopup;
    private TitleSubtitleView titleView;
    private ImageButton navButton;

    private int titleColor = 0xffffffff;
    private int subTitleColor = 0xffffffff;

    private boolean menuEnabled = true;

    /**
     * Field initialisers run after the FrameLayout constructor, so resources are already available
     * here; buttons are 48dp on both sides.
     */
    private int buttonWidth = dpToPx(48);

    private int buttonHeight = buttonWidth;

    TitleItem[] menus;

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // contentContainer is the only direct child and every later view goes into it or into
        // titleContainer, so the status-bar top margin set in onMeasure moves all of them.
        this.contentContainer = new FrameLayout(context);
        this.titleContainer = new FrameLayout(context);
        FrameLayout.LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The side margins keep the title clear of the nav and menu buttons, which are buttonWidth
        // wide.
        contentParams.leftMargin = buttonWidth;
        contentParams.rightMargin = buttonWidth;
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        titleContainer.setLayoutParams(contentParams);
        contentContainer.addView(titleContainer);

        super.addView(contentContainer);
    }

    public TitleBar(Context context) {
        this(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When laid out under the status bar, grow by its height and push the content down
            int stubValue = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int flags = getWindowSystemUiVisibility();
            // Both flags must be set; with only one of them the bar measures normally.
            if ((flags & stubValue) == stubValue) {
                int topInset = DisplayUtil.getStatusBarHeight();
                int hSize = MeasureSpec.getSize(heightMeasureSpec);
                // A 56px bar under a 72px status bar is measured at 128px, with the content moved
                // 72px down.
                hSize += topInset;
                int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(hSize, hSpecMode);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
                params.topMargin = topInset;
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The button is built on the first call, using the default back icon if none was set; later
     * calls only show or hide it, and GONE frees its space.
     */
    public void setNavEnable(boolean isShow) {
        if (navButton == null) {
            navButton = new ImageButton(getContext());
            navButton.setBackgroundDrawable(this.createButtonBackground());

            LayoutParams buttonParams = new LayoutParams(buttonWidth, buttonHeight);
            buttonParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            navButton.setLayoutParams(buttonParams);
            if (navIconDrawable == null) {
                navIconDrawable = getResources().getDrawable(R.drawable.ic_arrow_back);
            }
            navButton.setImageDrawable(navIconDrawable);
            navButton.setOnClickListener(new TitleBarLeftClickListener(this));

            this.contentContainer.addView(navButton);
        }
        navButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call returns a new drawable instance, so buttons do not share drawable state.
     */
    private Drawable createButtonBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[0], null);

        Drawable highlightDrawable = new CircleColorDrawable(Color.argb(50, 255, 255, 255), DisplayUtil.dpToPx(getContext(), 8));
        states.addState(new int[]{android.R.attr.state_pressed}, highlightDrawable);

        return states;
    }

    public void setNavIcon(int resId) {
        setNavIcon(getResources().getDrawable(resId));
    }

    /**
     * Stored so a nav button created later by setNavEnable uses it.
     */
    public void setNavIcon(Drawable drawable) {
        navIconDrawable = drawable;
        if (navButton != null) {
            navButton.setImageDrawable(drawable);
        }
    }

    public void setTitle(int resId) {
        this.setTitle(getContext().getText(resId));
    }

    public void setTitle(CharSequence text) {
        if (this.titleView == null) {
            this.ensureTitleView();
        }
        // The colour reaches the view only here, so setTitleColor takes effect on the next
        // setTitle call, not on text already shown.
        if (this.titleView.getTitleColor() != titleColor) {
            this.titleView.setTitleColor(titleColor);
        }
        this.titleView.setTitle(text);
        title = text;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSubTitle(int resId) {
        this.setSubTitle(getContext().getText(resId));
    }

    public void setSubTitle(CharSequence text) {
        if (this.titleView == null) {
            this.ensureTitleView();
        }
        // As with the title, the subtitle colour only reaches the view when text is set.
        if (this.titleView.getSubtitleColor() != subTitleColor) {
            this.titleView.setSubtitleColor(subTitleColor);
        }
        this.titleView.setSubtitle(text);
        subTitle = text;
    }

    public void setSubTitleColor(int color) {
        subTitleColor = color;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    /**
     * Called only while titleView is null, so a single title view is added to the title area.
     */
    private void ensureTitleView() {
        titleView = new TitleSubtitleView(getContext());
        titleContainer.addView(titleView);
    }

    public void setMenuIcon(int resId) {
        this.setMenuIcon(getResources().getDrawable(resId));
    }

    /**
     * The icon menu replaces any text menu, and once menuButton exists setMenu does nothing.
     */
    public void setMenuIcon(Drawable drawable) {
        if (menuText != null) {
            this.contentContainer.removeView(menuText);
            menuText = null;
        }
        if (menuButton == null) {
            menuButton = new ImageButton(getContext());
            menuButton.setBackgroundDrawable(this.createButtonBackground());
            FrameLayout.LayoutParams params = new LayoutParams(buttonWidth, buttonHeight);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            menuButton.setLayoutParams(params);
            menuButton.setOnClickListener(new TitleBarRightClickListener(this));

            this.contentContainer.addView(menuButton);
        }
        // Applies the enable state recorded by setMenuEnable before the button existed.
        menuButton.setEnabled(this.menuEnabled);
        menuButton.setImageDrawable(drawable);
    }

    /**
     * Builds the popup only on the first call; later calls change nothing, so sizes and adapter
     * reflect the menu items present then. It needs menus and menuButton, both set by setMenus.
     */
    final void showMenuPopup() {
        if (this.menuPopup == null) {
            Context context = getContext();
            menuPopup = new ListPopupWindow(context);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Width is 3/5 of the screen, divided before multiplied: 1080px gives 1080/5*3 = 648.
            int maxWidth = metrics.widthPixels / 5 * 3;
            int maxHeight = metrics.heightPixels / 5 * 3;
            menuPopup.setWidth(maxWidth);
            // Each item gets 48dp: at density 3 with 5 items that is 720px; only above 3/5 of the
            // screen height (1152px on a 1920px screen) is the popup capped and made scrollable.
            int itemHeight = DisplayUtil.dpToPx(context, 48) * menus.length;
            if (maxHeight < itemHeight) {
                menuPopup.setHeight(maxHeight);
                menuScrollable = true;
            } else {
                // Otherwise the height fits all items plus half a dp per item.
                menuPopup.setHeight(itemHeight + DisplayUtil.dpToPx(context, menus.length * 0.5f));
            }
            menuPopup.setOnItemClickListener(new TitleBarPopupItemClickListener(this));
            // Shifting left by the popup width minus the button width, plus 10dp more, puts the
            // popup's right edge 10dp inside the button's right edge.
            menuPopup.setHorizontalOffset(-maxWidth + buttonWidth - DisplayUtil.dpToPx(context, 10));
            menuPopup.setBackgroundDrawable(new ColorDrawable(
                    context.getResources().getColor(R.color.item_titlebar_menus_background_color)));
            menuPopup.setListSelector(getResources().getDrawable(R.drawable.item_titlebar_menus_background_selector));
            menuPopup.setAnchorView(menuButton);
            TitleItemAdapter adapter = new TitleItemAdapter(context, menus);
            menuPopup.setAdapter(adapter);
        }
    }

    /**
     * ListPopupWindow creates its list only when shown, so this must be called after the popup is
     * showing.
     */
    final void configureMenuList() {
        ListView listView = menuPopup.getListView();

        listView.setDivider(getResources().getDrawable(R.drawable.item_titlebar_menus_divider));
        listView.setVerticalScrollBarEnabled(menuScrollable);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setMenu(int resId) {
        this.setMenu(getResources().getString(resId));
    }

    /**
     * A text menu appears only while there is no icon menu; the text is white when enabled and
     * translucent black when disabled.
     */
    public void setMenu(String text) {
        if (menuButton == null) {
            if (menuText == null) {
                menuText = new TextView(getContext());
                menuText.setBackgroundDrawable(createButtonBackground());
                LayoutParams params = new LayoutParams(buttonWidth, buttonHeight);
                params.gravity = Gravity.END;
                menuText.setLayoutParams(params);
                menuText.setGravity(Gravity.CENTER);
                menuText.setTextSize(14);
                menuText.setSingleLine();
                menuText.setEllipsize(TextUtils.TruncateAt.END);
                menuText.setOnClickListener(new TitleBarClickListener(this));

                this.contentContainer.addView(menuText);
            }
            menuText.setEnabled(menuEnabled);
            if (menuEnabled) {
                menuText.setTextColor(0xffffffff);
            } else {
                menuText.setTextColor(Color.argb(100, 0, 0, 0));
            }
            menuText.setText(text);
        }
    }

    /**
     * Recorded so menu views created later start in this state.
     */
    public void setMenuEnable(boolean enable) {
        menuEnabled = enable;
        if (menuButton != null) {
            menuButton.setEnabled(enable);
        }
        if (menuText != null) {
            menuText.setEnabled(enable);
            if (menuEnabled) {
                menuText.setTextColor(0xffffffff);
            } else {
                menuText.setTextColor(Color.argb(100, 0, 0, 0));
            }
        }
    }

    /**
     * Affects only the icon menu button; a text menu stays visible.
     */
    public void setMenuVisibility(boolean visibility) {
        if (menuButton != null) {
            menuButton.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * Uses a fixed default icon resource for the menu button.
     */
    public void setMenus(TitleItem[] menus) {
        this.setMenusWithIcon(menus, R.drawable.ic_menu_more);
    }

    public void setMenusWithIcon(TitleItem[] menus, int resId) {
        this.menus = menus;
        this.setMenuIcon(resId);
    }

    public void setOnMenusItemClickListener(OnTitleItemClickListener clickListener) {
        this.menuItemClickListener = clickListener;
    }

    public void setOnTitleBarListener(TitleBarCallback listener) {
        this.titleBarListener = listener;
    }

    /**
     * Replaces everything in the title area, including any title view.
     */
    public void setCustomView(View v) {
        this.titleContainer.removeAllViews();
        this.titleContainer.addView(v);
    }
}
