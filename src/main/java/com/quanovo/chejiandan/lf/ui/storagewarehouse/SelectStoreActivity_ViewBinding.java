/*
 * Wires the store-selection activity's views and click handlers. The constructor looks up each
 * required view under the source root and assigns it to the activity's package-visible fields. The
 * three clickable views route through a DebouncingOnClickListener to the activity's single
 * onClick, which switches on the view id. unbind reverses all of this and can run only once per
 * binding.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    /**
     * These views are not activity fields; they are kept here only so unbind can detach their
     * listeners.
     */
    private View layoutSwitchView;
    private View layoutSelectView;
    private View txtSaveView;

    @UiThread
    public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
        // Uses the activity window's decor view as the search root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws if a view id is missing or has the wrong
        // type, and the quoted name appears in that error.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
        target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
        target.left_recyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'left_recyclerview'", RecyclerView.class);
        target.right_recyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'right_recyclerview'", RecyclerView.class);
        target.flowLayoutLevel = Utils.findRequiredViewAsType(source, R.id.level_list, "field 'flowLayoutLevel'", TagFlowLayout.class);
        target.flowLayoutCity = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'flowLayoutCity'", TagFlowLayout.class);
        target.txt_switch = Utils.findRequiredViewAsType(source, R.id.txt_switch, "field 'txt_switch'", TextView.class);
        target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_switch, "method 'onClick'");
        layoutSwitchView = view;
        // Butter Knife's debouncing listener drops clicks that follow too closely, on top of the
        // activity's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_select, "method 'onClick'");
        layoutSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        txtSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStoreActivity target = this.target;
        // Clearing target first makes any second call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.et_del_input = null;
        target.left_recyclerview = null;
        target.right_recyclerview = null;
        target.flowLayoutLevel = null;
        target.flowLayoutCity = null;
        target.txt_switch = null;
        target.txt_num = null;
        target.layout_bottom = null;

        // Detaching the listeners drops their references to the activity along with the views.
        layoutSwitchView.setOnClickListener(null);
        layoutSwitchView = null;
        layoutSelectView.setOnClickListener(null);
        layoutSelectView = null;
        txtSaveView.setOnClickListener(null);
        txtSaveView = null;
    }
}
