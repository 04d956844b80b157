/*
 * Finds the five views by ID in the fragment's inflated layout, stores them in
 * AvailableCouponFragment's fields, and sets them back to null on unbind.
 */
package com.quanovo.chejiandan.lf.fragment.settlement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class AvailableCouponFragment_ViewBinding implements Unbinder {
    private AvailableCouponFragment target;

    @UiThread
    public AvailableCouponFragment_ViewBinding(AvailableCouponFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error thrown when a required ID is missing or holds
        // another view type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvSave'", TextView.class);
        target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
        target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AvailableCouponFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        // Afterwards the fragment's view fields are null, which is why its loadData and loadFail
        // check refreshLayout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.list = null;
        target.tvSave = null;
        target.txtSelect = null;
        target.layoutOrder = null;
    }
}
