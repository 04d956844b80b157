/*
 * Binds `PackageChangeRecordActivity`'s four view fields and the back button's click handler,
 * either from a given root view or from the window's decor view. `unbind` nulls those fields and
 * detaches the click listener so the views stop referring to the activity.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;

public class PackageChangeRecordActivity_ViewBinding implements Unbinder {
    private PackageChangeRecordActivity target;

    /**
     * Kept as a field so that `unbind` can remove the click listener it installs.
     */
    private View layoutBack;

    public PackageChangeRecordActivity_ViewBinding(PackageChangeRecordActivity activity) {
        // With no root view given, lookups search the whole window through its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public PackageChangeRecordActivity_ViewBinding(PackageChangeRecordActivity target, View source) {
        this.target = target;

        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
        target.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        layoutBack = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
        // The debouncing listener forwards each accepted click to the activity's `onClick`, which
        // then dispatches on the view id.
        layoutBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PackageChangeRecordActivity target = this.target;
        // A second `unbind` throws, because `target` has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabView = null;
        target.viewPager = null;
        target.layoutAdd = null;
        target.tvTitle = null;

        // Removes the listener before dropping the reference, so a later click cannot reach the
        // unbound activity.
        layoutBack.setOnClickListener(null);
        layoutBack = null;
    }
}
