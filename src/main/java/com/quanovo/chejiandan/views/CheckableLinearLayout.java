/*
 * A LinearLayout that implements Checkable. Its checked flag adds state_checked to its own
 * drawable state, and each direct child is refreshed, so backgrounds and any children that
 * duplicate the parent's state can switch with it.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 可选中的 LinearLayout：选中状态传给背景和子视图的 state_checked 选择器
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Does nothing when the state is unchanged, which avoids needless drawable refreshes.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).refreshDrawableState();
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot, which mergeDrawableStates fills with state_checked; without the
        // +1 there would be no room for it.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
