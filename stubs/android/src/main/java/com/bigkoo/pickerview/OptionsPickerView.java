// Stand-in for library com.bigkoo.pickerview (Android-PickerView) used by this app.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels in a bottom dialog. Wheel 2 lists options2Items[wheel 1], wheel 3
 * lists options3Items[wheel 1][wheel 2]. The confirm button (tag "submit") closes the dialog and
 * calls the listener with the three indexes; cancel (tag "cancel") only closes it.
 */
public class OptionsPickerView<T> {

    /** Told the chosen indexes when the user confirms. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final LinearLayout root;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private ArrayList<? extends List<?>> items2;
    private ArrayList<? extends List<? extends List<?>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setTag("cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View space = new View(context);
        Button submit = new Button(context);
        submit.setText("Confirm");
        submit.setTag("submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                            wheel3.getCurrentItem());
                }
            }
        });
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = addWheel(context, wheels, com.zw.yixi.R.id.options1);
        wheel2 = addWheel(context, wheels, com.zw.yixi.R.id.options2);
        wheel3 = addWheel(context, wheels, com.zw.yixi.R.id.options3);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel2();
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel3();
            }
        });

        // This stub shows the wheels in a separate bottom Dialog. Android-PickerView by default
        // adds its view to the activity's content view instead. Here the wheels cannot be found
        // through the activity, only through this class's findViewById.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static WheelView addWheel(Context context, LinearLayout parent, int id) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * options2Items and options3Items may be null for fewer wheels. With linkage the lower wheels
     * go back to their first item when a higher wheel changes; without it they keep their index
     * where the new list is long enough.
     */
    public void setPicker(ArrayList<T> options1Items,
            ArrayList<? extends List<?>> options2Items,
            ArrayList<? extends List<? extends List<?>>> options3Items,
            boolean linkage) {
        this.items2 = options2Items;
        this.items3 = options3Items;
        this.linkage = linkage;
        wheel1.setItems(options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillWheel2();
    }

    private void fillWheel2() {
        int i1 = wheel1.getCurrentItem();
        refill(wheel2, items2 != null && i1 < items2.size() ? items2.get(i1) : null);
        fillWheel3();
    }

    private void fillWheel3() {
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        List<?> list = null;
        if (items3 != null && i1 < items3.size()) {
            List<? extends List<?>> inner = items3.get(i1);
            if (inner != null && i2 < inner.size()) list = inner.get(i2);
        }
        refill(wheel3, list);
    }

    private void refill(WheelView wheel, List<?> list) {
        int keep = wheel.getCurrentItem();
        wheel.setItems(list);
        if (!linkage && list != null && keep < list.size()) wheel.setCurrentItem(keep);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public View findViewById(int id) {
        return root.findViewById(id);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
