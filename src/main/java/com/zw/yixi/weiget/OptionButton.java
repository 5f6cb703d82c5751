/*
 * Builds a settings-style row: an optional icon on the left, a single-line title, an optional
 * forward arrow on the right, and one slot for caller-supplied content between them. The icon,
 * title and arrow are created lazily by the ensure methods and added with super.addView, while
 * every view added from outside goes through the overridden addView into a FrameLayout container.
 * onMeasure fixes the height and then wires RelativeLayout rules between whichever of these views
 * exist, so their placement is decided at measure time rather than when each view is created.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.util.DisplayUtil;

public class OptionButton extends RelativeLayout {
    /**
     * Height used when the parent does not give an exact height; set to 48dp in the constructor.
     */
    private int minHeight;
    private int iconSize;
    private int forwardIconSize;
    /**
     * Gap between icon and title, and also the default horizontal padding when none is set.
     */
    private int titleMargin;

    private TextView title;
    private ImageView icon;
    private ImageView forwardIcon;
    /**
     * Holds the single caller-supplied content view; created by the first addView.
     */
    private FrameLayout container;

    public OptionButton(Context context) {
        this(context, null, 0);
    }

    public OptionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index from the OptionButton styleable: a drawable at 5 becomes
        // the icon and one at 0 the forward arrow, and the title size falls back to 16sp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OptionButton);

        Drawable drawable = ta.getDrawable(5);
        int iconSize = ta.getDimensionPixelSize(1, 0);
        String title = ta.getString(2);
        float titleSize = ta.getDimension(4, DisplayUtil.spToPx(context, 16.0F));
        ColorStateList titleColor = ta.getColorStateList(3);
        Drawable forwardDrawable = ta.getDrawable(0);

        ta.recycle();

        this.minHeight = DisplayUtil.dpToPx(getContext(), 48.0F);
        // An icon size of 0, which is also the fallback when the attribute is absent, means use
        // 36dp.
        this.iconSize = iconSize == 0 ? DisplayUtil.dpToPx(getContext(), 36.0F) : iconSize;
        this.forwardIconSize = DisplayUtil.dpToPx(getContext(), 16.0F);
        this.titleMargin = DisplayUtil.dpToPx(getContext(), 16.0F);

        int leftPadding = getPaddingLeft();
        // Only a padding of exactly 0 is replaced, so left and right padding default to 16dp while
        // any explicit value is kept.
        if (leftPadding == 0) leftPadding = titleMargin;

        int rightPadding = getPaddingRight();
        if (rightPadding == 0) rightPadding = titleMargin;

        setPadding(leftPadding, getPaddingTop(), rightPadding, getPaddingBottom());

        if (drawable != null) {
            setIcon(drawable);
        }
        // Size and colour are applied only together with a non-empty title, so they never create a
        // title view on their own.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            setTitleSize(titleSize);
            setTextColor(titleColor);
        }
        if (forwardDrawable != null) {
            setForwardIcon(forwardDrawable);
        }
    }

    /**
     * Every external addView overload ends here, including children inflated from XML; they become
     * content inside the container and the index is ignored. Internal views use super.addView to
     * avoid this path.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addContent(child, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any non-exact width is made exact at the offered size, so wrap_content fills the allowed
        // width, e.g. AT_MOST 1080 becomes EXACTLY 1080.
        if (widthMode != MeasureSpec.EXACTLY) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        // Any non-exact height spec, such as wrap_content, becomes exactly minHeight, 48dp.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.minHeight, MeasureSpec.EXACTLY);
        }

        // The container ends at the forward arrow's left edge when there is one, otherwise at the
        // parent's right edge.
        if (forwardIcon != null) {
            if (container != null) {
                LayoutParams params = (LayoutParams) container.getLayoutParams();
                params.addRule(RelativeLayout.LEFT_OF, forwardIcon.getId());
            }
        } else {
            if (container != null) {
                LayoutParams params = (LayoutParams) container.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            }
        }

        // The title follows the icon with a 16dp gap or starts at the left edge; content then
        // starts right after the title, and with no content the title is bounded by the arrow so
        // it cannot run under it.
        if (title != null) {
            LayoutParams params = (LayoutParams) title.getLayoutParams();
            if (icon != null) {
                params.addRule(RelativeLayout.RIGHT_OF, icon.getId());
                params.leftMargin = titleMargin;
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            }
            if (container != null) {
                LayoutParams containerParams = (LayoutParams) container.getLayoutParams();
                containerParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
            } else if (forwardIcon != null) {
                params.addRule(RelativeLayout.LEFT_OF, forwardIcon.getId());
            }

        } else if (icon != null && container != null) {
            // With no title, the content starts right after the icon.
            LayoutParams params = (LayoutParams) container.getLayoutParams();
            params.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        }

        // The first content child is pushed to the container's end, so when the container is
        // anchored on both sides the content sits at its right.
        if (container != null && container.getChildCount() > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
            params.gravity = Gravity.END;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setIcon(int resId) {
        this.setIcon(getResources().getDrawable(resId));
    }

    private void setIcon(Drawable drawable) {
        this.ensureIcon();
        this.icon.setImageDrawable(drawable);
    }

    /**
     * Resizes an existing icon in place; before the icon exists, the size is only stored and later
     * used by ensureIcon.
     */
    public void setIconSize(int size) {
        this.iconSize = size;
        if (icon != null) {
            LayoutParams params = (LayoutParams) icon.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            icon.setLayoutParams(params);
        }
    }

    /**
     * Creates the icon once, square at iconSize and vertically centred at the left; the generated
     * id lets the other views' rules refer to it.
     */
    private void ensureIcon() {
        if (icon == null) {
            icon = new ImageView(getContext());
            LayoutParams params = new LayoutParams(iconSize, iconSize);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            icon.setLayoutParams(params);
            icon.setId(DisplayUtil.generateViewId());
            // super.addView skips the override, which would otherwise put the icon inside the
            // content container.
            super.addView(icon, -1, params);
        }
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitle(CharSequence text) {
        ensureTitle();
        title.setText(text);
    }

    /**
     * Size is in pixels, matching the dimension read from attributes.
     */
    private void setTitleSize(float size) {
        ensureTitle();
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleColor(int color) {
        ensureTitle();
        title.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        if (colors != null) {
            ensureTitle();
            title.setTextColor(colors);
        }
    }

    /**
     * The default size of 16 here is in sp; a size from attributes later replaces it in pixels.
     */
    private void ensureTitle() {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextSize(16);
            title.setMaxLines(1);

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(params);
            title.setId(DisplayUtil.generateViewId());

            super.addView(title, -1, params);
        }
    }

    private void setForwardIcon(int resId) {
        this.setForwardIcon(getResources().getDrawable(resId));
    }

    private void setForwardIcon(Drawable drawable) {
        this.ensureForwardIcon();
        this.forwardIcon.setImageDrawable(drawable);
    }

    private void ensureForwardIcon() {
        if (forwardIcon == null) {
            forwardIcon = new ImageView(getContext());
            // The arrow is half as wide as it is tall: 8dp by 16dp.
            LayoutParams params = new LayoutParams(forwardIconSize / 2, forwardIconSize);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            forwardIcon.setLayoutParams(params);
            forwardIcon.setId(DisplayUtil.generateViewId());
            super.addView(forwardIcon, -1, params);
        }
    }


    public void setCustomView(View view) {

    }

    /**
     * Keeps exactly one content view: any earlier content is removed before the new child is
     * added.
     */
    private void addContent(View child, ViewGroup.LayoutParams params) {
        if (child != null) {
            //==============================初始化container======================================
            if (container != null) {
                container.removeAllViews();
            } else {
                container = new FrameLayout(getContext());
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                container.setLayoutParams(layoutParams);
                if (container.getId() == View.NO_ID) {
                    container.setId(DisplayUtil.generateViewId());
                }
                super.addView(container, -1, layoutParams);
            }
            //==============================初始化content的布局参数======================================
            FrameLayout.LayoutParams contentParams;
            // With no params the child wraps its content in both directions.
            if (params == null) {
                contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                contentParams = new FrameLayout.LayoutParams(params);
                // Margins given for the child are copied onto the container's RelativeLayout
                // params, so they space the container from its neighbours; a later child with
                // margins overwrites them.
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                    LayoutParams rootParams = (LayoutParams) container.getLayoutParams();
                    rootParams.leftMargin = marginLayoutParams.leftMargin;
                    rootParams.topMargin = marginLayoutParams.topMargin;
                    rootParams.rightMargin = marginLayoutParams.rightMargin;
                    rootParams.bottomMargin = marginLayoutParams.bottomMargin;
                }
            }
            child.setLayoutParams(contentParams);
            container.addView(child);
        }
    }
}
