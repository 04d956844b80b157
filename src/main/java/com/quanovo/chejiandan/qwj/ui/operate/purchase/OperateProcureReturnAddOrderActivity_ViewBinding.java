/*
 * Wires the purchase-return order screen's layout into its activity. The two-argument constructor
 * looks up each required view under a root, stores it in the activity's field, and attaches click
 * listeners that all forward to the activity's single onClick, which tells the views apart by id.
 * The one-argument constructor uses the window's decor view as that root, so the activity's
 * content must already be set. unbind undoes all of it once, nulling the activity's view fields
 * and detaching every listener; a second unbind throws.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateProcureReturnAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are gone, which
     * is exactly what unbind's guard checks.
     */
    private OperateProcureReturnAddOrderActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener. The last four have no
     * matching field on the activity and are reachable only through these.
     */
    private View dateTxtView;
    private View userTxtView;
    private View showLayoutView;
    private View chooseGoodsView;
    private View scanLayoutView;
    private View chooseOrderView;
    private View saveView;

    public OperateProcureReturnAddOrderActivity_ViewBinding(OperateProcureReturnAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperateProcureReturnAddOrderActivity_ViewBinding(OperateProcureReturnAddOrderActivity target, View source) {
        this.target = target;

        // A view missing from the layout, or of the wrong class, makes these lookups throw at
        // once, and the quoted description names the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.supplierTxt = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'supplierTxt'", TextView.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
        View view;
        // A view that is both a field and a click target is fetched untyped first and then cast,
        // so the same reference can be kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        this.dateTxtView = view;
        // Each listener captures target, so the activity stays reachable from the view until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
        target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
        this.userTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_show, "field 'showLayout' and method 'onClick'");
        target.showLayout = Utils.castView(view, R.id.layout_show, "field 'showLayout'", LinearLayout.class);
        this.showLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.showTxt = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'showTxt'", TextView.class);
        target.showImg = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'showImg'", ImageView.class);
        target.otherLayout = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'otherLayout'", LinearLayout.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        target.invoiceEdt = Utils.findRequiredViewAsType(source, R.id.edt_invoice, "field 'invoiceEdt'", EditText.class);
        target.taxrateEdt = Utils.findRequiredViewAsType(source, R.id.edt_taxrate, "field 'taxrateEdt'", EditText.class);
        target.logisticsMoneyEdt = Utils.findRequiredViewAsType(source, R.id.edt_logistics_money, "field 'logisticsMoneyEdt'", EditText.class);
        target.logisticsEdt = Utils.findRequiredViewAsType(source, R.id.edt_logistics, "field 'logisticsEdt'", EditText.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
        // From here on the views are only click targets, not fields, so nothing is stored on the
        // activity for them.
        view = Utils.findRequiredView(source, R.id.txt_choose_goods, "method 'onClick'");
        this.chooseGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
        this.scanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_choose_order, "method 'onClick'");
        this.chooseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save goes through the same shared onClick as every other click target here; the id of p0
        // is what distinguishes them.
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying and clearing the field before any other work makes a repeated call fail at the
        // guard instead of nulling an already cleared activity.
        OperateProcureReturnAddOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the activity no longer points at views from this
        // layout.
        target.titleView = null;
        target.supplierTxt = null;
        target.customerTxt = null;
        target.telTxt = null;
        target.dateTxt = null;
        target.codeEdt = null;
        target.userTxt = null;
        target.showLayout = null;
        target.showTxt = null;
        target.showImg = null;
        target.otherLayout = null;
        target.remarksEdt = null;
        target.invoiceEdt = null;
        target.taxrateEdt = null;
        target.logisticsMoneyEdt = null;
        target.logisticsEdt = null;
        target.list = null;
        target.moneyTxt = null;

        // Listeners are removed before the references are dropped. They still hold target, so
        // leaving them set would keep the activity reachable from any view that outlives it.
        this.dateTxtView.setOnClickListener(null);
        this.dateTxtView = null;
        this.userTxtView.setOnClickListener(null);
        this.userTxtView = null;
        this.showLayoutView.setOnClickListener(null);
        this.showLayoutView = null;
        this.chooseGoodsView.setOnClickListener(null);
        this.chooseGoodsView = null;
        this.scanLayoutView.setOnClickListener(null);
        this.scanLayoutView = null;
        this.chooseOrderView.setOnClickListener(null);
        this.chooseOrderView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
