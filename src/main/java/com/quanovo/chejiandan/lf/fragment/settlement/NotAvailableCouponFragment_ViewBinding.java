/*
 * Binds NotAvailableCouponFragment's refresh layout and list by ID and sets them back to null on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.quanovo.chejiandan.lf.fragment.settlement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class NotAvailableCouponFragment_ViewBinding implements Unbinder {
    private NotAvailableCouponFragment target;

    @UiThread
    public NotAvailableCouponFragment_ViewBinding(NotAvailableCouponFragment target, View source) {
        this.target = target;

        // Only these two views are bound here, although AvailableCouponFragment binds five from
        // the same layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotAvailableCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
    }
}
