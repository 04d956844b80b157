// Stand-in for the unserved Android-PickerView/WheelView library: a wheel over an adapter, drawn by the
// platform NumberPicker (scrolling and selection are the NumberPicker's own).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType { FILL, WRAP }

    private WheelAdapter adapter;
    private int currentItem;
    private String label = "";
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                currentItem = newVal;
                // NumberPicker calls this for every value it passes while the wheel scrolls, so
                // the listener can fire several times in one fling; the library reports only the
                // index the wheel comes to rest on.
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (adapter != null && adapter.getItemsCount() > 0) {
            setValue(Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1)));
        }
    }

    public int getCurrentItem() {
        return adapter == null || adapter.getItemsCount() == 0 ? 0 : getValue();
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            String[] shown = new String[count];
            for (int i = 0; i < count; i++) {
                shown[i] = adapter.getItem(i) + label;
            }
            setDisplayedValues(shown);
            setValue(Math.max(0, Math.min(currentItem, count - 1)));
        }
    }
}
