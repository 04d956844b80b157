/*
 * Connects the views of a CreateOutOrderActivity layout to the activity's fields and sends their
 * clicks to its single onClick(View) method. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the target. Seven of those views also get a
 * debounced click listener, and each of those seven is kept in a private field here. unbind() may
 * run only once, after binding: it nulls the target's fields and detaches every listener so
 * neither side keeps the other's views reachable.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class CreateOutOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private CreateOutOrderActivity target;

    /**
     * Views that received a click listener, held so unbind() can remove exactly those listeners;
     * views without click handling are not kept here.
     */
    private View viewTvEntryOrderTime;
    private View viewTvRelevantPerson;
    private View viewTvOutType;
    private View viewTxtScanGoods;
    private View viewTvSelectGoods;
    private View viewTxtSave;
    private View viewTvOrderSave;

    public CreateOutOrderActivity_ViewBinding(CreateOutOrderActivity target) {
        // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
        // activity's current content view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOutOrderActivity_ViewBinding(final CreateOutOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // instance is stored on the activity and in viewTvEntryOrderTime.
        view = Utils.findRequiredView(source, R.id.tv_entry_order_time, "field 'tvEntryOrderTime' and method 'onClick'");
        target.tvEntryOrderTime = Utils.castView(view, R.id.tv_entry_order_time, "field 'tvEntryOrderTime'", TextView.class);
        viewTvEntryOrderTime = view;
        // Every listener calls the same target.onClick, so the activity must tell the source apart
        // by v.getId(); the debouncing base class drops a click that arrives while an earlier one
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_relevant_person, "field 'tvRelevantPerson' and method 'onClick'");
        target.tvRelevantPerson = Utils.castView(view, R.id.tv_relevant_person, "field 'tvRelevantPerson'", TextView.class);
        viewTvRelevantPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etRemark'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_out_type, "field 'tvOutType' and method 'onClick'");
        target.tvOutType = Utils.castView(view, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
        viewTvOutType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_remark_must, "field 'tvMust'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        // This view and the next three are click targets only: no activity field receives them,
        // only the local holder that unbind() uses.
        view = Utils.findRequiredView(source, R.id.txt_scan_goods, "method 'onClick'");
        viewTxtScanGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_goods, "method 'onClick'");
        viewTvSelectGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_save, "method 'onClick'");
        viewTvOrderSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The activity's field references are cleared first, then each held view's listener is
     * removed, because the anonymous listeners capture target and would otherwise keep the
     * activity reachable from the views.
     */
    @Override
    public void unbind() {
        CreateOutOrderActivity target = this.target;
        // A second call throws here; the target is read into a local before this.target is nulled
        // so the clearing below can still reach it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvEntryOrderTime = null;
        target.tvRelevantPerson = null;
        target.etRemark = null;
        target.etName = null;
        target.tvOutType = null;
        target.tvMust = null;
        target.recyclerViewGoods = null;

        viewTvEntryOrderTime.setOnClickListener(null);
        viewTvEntryOrderTime = null;
        viewTvRelevantPerson.setOnClickListener(null);
        viewTvRelevantPerson = null;
        viewTvOutType.setOnClickListener(null);
        viewTvOutType = null;
        viewTxtScanGoods.setOnClickListener(null);
        viewTxtScanGoods = null;
        viewTvSelectGoods.setOnClickListener(null);
        viewTvSelectGoods = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
        viewTvOrderSave.setOnClickListener(null);
        viewTvOrderSave = null;
    }
}
