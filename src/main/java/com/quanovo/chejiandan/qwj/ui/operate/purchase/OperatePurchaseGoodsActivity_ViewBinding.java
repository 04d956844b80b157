/*
 * Attaches the purchase goods screen's views to its activity fields and routes taps on the
 * supplier text and the confirm button to the activity's onClick; unbind clears both once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperatePurchaseGoodsActivity_ViewBinding implements Unbinder {
    private OperatePurchaseGoodsActivity target;

    /**
     * Held only so unbind can detach the two listeners; the confirm view has no field on the
     * activity.
     */
    private View suppliersTxtView;
    private View affirmView;

    public OperatePurchaseGoodsActivity_ViewBinding(OperatePurchaseGoodsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OperatePurchaseGoodsActivity_ViewBinding(OperatePurchaseGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the field
        // in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_suppliers, "field 'suppliersTxt' and method 'onClick'");
        target.suppliersTxt = Utils.castView(view, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
        this.suppliersTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        this.affirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OperatePurchaseGoodsActivity target = this.target;
        // Clearing target first makes a second unbind throw here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.suppliersTxt = null;
        target.countTxt = null;
        target.totalTxt = null;
        target.list = null;

        // The listeners capture the activity, so removing them stops views that outlive it from
        // holding it.
        this.suppliersTxtView.setOnClickListener(null);
        this.suppliersTxtView = null;
        this.affirmView.setOnClickListener(null);
        this.affirmView = null;
    }
}
