// Stand-in for library com.bigkoo.pickerview (Android-PickerView) used by this app.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** One wheel of a picker: a NumberPicker showing the texts of a list. */
public class WheelView extends FrameLayout {

    /** Told when the selected index changes, by the user or by setCurrentItem. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final NumberPicker picker;
    private OnItemSelectedListener listener;
    private int count;
    private boolean cyclic = true;

    public WheelView(Context context) {
        super(context);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                if (listener != null) listener.onItemSelected(newVal);
            }
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setItems(null);
    }

    /** Shows these items (IPickerViewData text, else toString) and selects the first. */
    public void setItems(List<?> items) {
        count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
        picker.setEnabled(count > 0);
    }

    public int getItemsCount() {
        return count;
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    /** Selects the index (clamped to the items) and tells the listener if it changed. */
    public void setCurrentItem(int index) {
        // Unlike the library's WheelView, whose setCurrentItem only moves the wheel without
        // calling onItemSelected, this stub tells the listener when the clamped index differs from
        // the old one.
        int old = picker.getValue();
        picker.setValue(Math.max(0, Math.min(index, Math.max(count - 1, 0))));
        if (picker.getValue() != old && listener != null) listener.onItemSelected(picker.getValue());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(px);
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            }
        }
    }
}
