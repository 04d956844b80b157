/*
 * Binds the history RecyclerView to the activity's field and routes clicks on layout_goods_back,
 * through a debouncing listener, to the activity's onClick. unbind clears the field, detaches that
 * listener and can run only once.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class LocationChangeHistoryActivity_ViewBinding implements Unbinder {
    private LocationChangeHistoryActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity holds no field for this view.
     */
    private View viewBack;

    public LocationChangeHistoryActivity_ViewBinding(LocationChangeHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationChangeHistoryActivity_ViewBinding(final LocationChangeHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description mentions only the method, because this view is not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LocationChangeHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener drops its reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
