/*
 * Binds StaffLimitManageActivity's search box, refresh layout and list into its package-private
 * fields. It routes the back, filter and add views to the activity's onClick through debounced
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.limit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class StaffLimitManageActivity_ViewBinding implements Unbinder {
    private StaffLimitManageActivity target;
    private View imgView;
    private View imgSiftView;
    private View imgAddView;

    public StaffLimitManageActivity_ViewBinding(StaffLimitManageActivity target) {
        // The decor view is the lookup root, so views from the activity's set content view are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public StaffLimitManageActivity_ViewBinding(final StaffLimitManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type.
        target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
        imgView = view;
        // All three clickable views share one target method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sift, "method 'onClick'");
        imgSiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StaffLimitManageActivity target = this.target;
        // Throws when called again after the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.inputEdt = null;
        target.refreshLayout = null;
        target.list = null;
        // Detaching each listener drops its reference to the target activity.
        imgView.setOnClickListener(null);
        imgView = null;
        imgSiftView.setOnClickListener(null);
        imgSiftView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
    }
}
