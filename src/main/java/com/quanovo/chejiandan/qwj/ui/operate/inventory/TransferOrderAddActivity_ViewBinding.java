/*
 * Fills the seven view fields of the transfer-order screen by id, and sends clicks on seven other
 * views to the activity's single onClick method through debouncing listeners. Each clickable view
 * is kept in its own field, so unbind can remove its listener and drop the reference. unbind also
 * sets the activity's view fields to null and may run only once, throwing if it is called again.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class TransferOrderAddActivity_ViewBinding implements Unbinder {
    private TransferOrderAddActivity target;

    /**
     * Clickable views are held here only so unbind can detach their listeners.
     */
    private View viewLayoutStore;
    private View viewLayoutTime;
    private View viewLayoutHandler;
    private View viewLayoutWarehouse;
    private View viewTxtSave;
    private View viewLayoutScanGoods;
    private View viewTxtAddGoods;

    public TransferOrderAddActivity_ViewBinding(TransferOrderAddActivity target) {
        // The decor view as source makes every lookup cover the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below calls it.
     */
    public TransferOrderAddActivity_ViewBinding(final TransferOrderAddActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each one is also saved to its own field before
        // the next lookup.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
        target.handlerTxt = Utils.findRequiredViewAsType(source, R.id.handler_txt, "field 'handlerTxt'", TextView.class);
        target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.warehouse_txt, "field 'warehouseTxt'", TextView.class);
        target.storeTxt = Utils.findRequiredViewAsType(source, R.id.store_txt, "field 'storeTxt'", TextView.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarks_edt, "field 'remarksEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The quoted method name goes into the error if the id is missing, so every one of these
        // ids must stay in the layout.
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
        viewLayoutTime = view;
        // The debouncing listener ignores a click that comes too soon after another and passes the
        // clicked view through, so the one onClick receives clicks from all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_handler, "method 'onClick'");
        viewLayoutHandler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
        viewLayoutWarehouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
        viewLayoutStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
        viewTxtAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
        viewLayoutScanGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        viewTxtSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TransferOrderAddActivity target = this.target;
        // A second unbind call finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.timeTxt = null;
        target.handlerTxt = null;
        target.warehouseTxt = null;
        target.storeTxt = null;
        target.remarksEdt = null;
        target.list = null;

        // Removing each listener also drops the anonymous listener's reference to the activity,
        // and then the view reference itself is dropped.
        viewLayoutTime.setOnClickListener(null);
        viewLayoutTime = null;
        viewLayoutHandler.setOnClickListener(null);
        viewLayoutHandler = null;
        viewLayoutWarehouse.setOnClickListener(null);
        viewLayoutWarehouse = null;
        viewLayoutStore.setOnClickListener(null);
        viewLayoutStore = null;
        viewTxtAddGoods.setOnClickListener(null);
        viewTxtAddGoods = null;
        viewLayoutScanGoods.setOnClickListener(null);
        viewLayoutScanGoods = null;
        viewTxtSave.setOnClickListener(null);
        viewTxtSave = null;
    }
}
