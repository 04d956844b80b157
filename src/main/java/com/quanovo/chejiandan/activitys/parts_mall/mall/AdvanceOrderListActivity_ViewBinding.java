/*
 * Assigns the four view fields of AdvanceOrderListActivity from views looked up by id, and sets
 * them back to null on unbind.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class AdvanceOrderListActivity_ViewBinding implements Unbinder {
    private AdvanceOrderListActivity target;

    public AdvanceOrderListActivity_ViewBinding(AdvanceOrderListActivity target) {
        // When no root view is passed, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AdvanceOrderListActivity_ViewBinding(AdvanceOrderListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent under the root
        // or the view is not of the stated type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AdvanceOrderListActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.inputEdt = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
