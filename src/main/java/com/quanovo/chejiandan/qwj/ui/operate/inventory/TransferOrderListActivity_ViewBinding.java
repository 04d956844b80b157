/*
 * Looks up the activity's three bound views by id and assigns them to its fields, then clears them
 * again on unbind.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class TransferOrderListActivity_ViewBinding implements Unbinder {
    private TransferOrderListActivity target;

    @UiThread
    public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target) {
        // With no view given, lookups search the activity window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferOrderListActivity_ViewBinding(TransferOrderListActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferOrderListActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
