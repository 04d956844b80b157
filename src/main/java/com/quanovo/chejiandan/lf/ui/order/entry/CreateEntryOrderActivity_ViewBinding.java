/*
 * Wires the views of CreateEntryOrderActivity's layout into that activity's fields and clears them
 * again later. The constructor looks up each required view by resource id and casts it to the
 * field's type. unbind drops every reference and detaches the binding, and it may run only once
 * per binding.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class CreateEntryOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is also how a second unbind call
     * is detected.
     */
    private CreateEntryOrderActivity target;

    /**
     * Searches from the window's decor view, so every view in the activity is reachable, but the
     * content view must already be set.
     */
    public CreateEntryOrderActivity_ViewBinding(CreateEntryOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateEntryOrderActivity_ViewBinding(CreateEntryOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view is of another class, so a layout change fails here at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvEntryOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_entry_order_time, "field 'tvEntryOrderTime'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.tvInType = Utils.findRequiredViewAsType(source, R.id.tv_in_type, "field 'tvInType'", TextView.class);
        target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
        target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.scan_goods_txt, "field 'scanGoodsTxt'", TextView.class);
        target.txt_save = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txt_save'", TextView.class);
        target.tv_order_save = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tv_order_save'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateEntryOrderActivity target = this.target;
        // A second unbind call fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field assigned in the constructor lets the old view tree be released while
        // the activity lives on.
        target.titleBar = null;
        target.tvEntryOrderTime = null;
        target.tvSupplier = null;
        target.tvInType = null;
        target.tvMust = null;
        target.etRemark = null;
        target.tvProcureOrderChooseGoods = null;
        target.scanGoodsTxt = null;
        target.txt_save = null;
        target.tv_order_save = null;
        target.recyclerViewGoods = null;
    }
}
