/*
 * Wires a DepositAddActivity to its views. The constructor looks up each view by id, stores it in
 * the activity's field, and attaches debounced click listeners that forward to target.onClick;
 * unbind reverses all of it. The five clickable views are also kept here, so unbind can remove
 * their listeners. txt_user, txt_date and txt_edate are both fields and click targets, while
 * layout_pay_method_btn and layout_affirm are click targets only. Every lookup is required, so an
 * absent id throws during construction.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Connects the activity's view fields and its onClick handler to activity_deposit_add. Every view listed is required.
 */
public class DepositAddActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the unbound marker: once it is null, a second unbind throws.
     */
    private DepositAddActivity target;
    /**
     * Kept only to detach listeners in unbind; the two layout views have no activity field to
     * reach them by.
     */
    private View viewTxtUser;
    private View viewTxtDate;
    private View viewTxtEdate;
    private View viewLayoutPayMethodBtn;
    private View viewLayoutAffirm;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window. It must run after setContentView for the views to exist.
     */
    public DepositAddActivity_ViewBinding(DepositAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositAddActivity_ViewBinding(final DepositAddActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is of another class; the quoted text
        // names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.levelTxt = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'levelTxt'", TextView.class);
        target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'telTxt'", TextView.class);
        target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'serviceTxt'", TextView.class);
        target.depositEdt = Utils.findRequiredViewAsType(source, R.id.edt_deposit, "field 'depositEdt'", EditText.class);
        target.depositTxt = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'depositTxt'", TextView.class);
        target.cashierTxt = Utils.findRequiredViewAsType(source, R.id.txt_cashier, "field 'cashierTxt'", TextView.class);
        target.realTxt = Utils.findRequiredViewAsType(source, R.id.txt_real, "field 'realTxt'", TextView.class);
        target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        // findRequiredView plus castView does the same check in two steps, keeping the plain View
        // for the listener.
        view = Utils.findRequiredView(source, R.id.txt_user, "field 'userTxt' and method 'onClick'");
        target.userTxt = Utils.castView(view, R.id.txt_user, "field 'userTxt'", TextView.class);
        viewTxtUser = view;
        // DebouncingOnClickListener drops further clicks on any view using it until the main
        // thread runs its next posted task, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        viewTxtDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_edate, "field 'edateTxt' and method 'onClick'");
        target.edateTxt = Utils.castView(view, R.id.txt_edate, "field 'edateTxt'", TextView.class);
        viewTxtEdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A method-only binding: the view gets a listener but is stored nowhere on the activity.
        view = Utils.findRequiredView(source, R.id.layout_pay_method_btn, "method 'onClick'");
        viewLayoutPayMethodBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_affirm, "method 'onClick'");
        viewLayoutAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DepositAddActivity target = this.target;
        // Fails on a second call instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.customerTxt = null;
        target.levelTxt = null;
        target.wechat1Img = null;
        target.wechat2Img = null;
        target.telTxt = null;
        target.serviceTxt = null;
        target.depositEdt = null;
        target.depositTxt = null;
        target.userTxt = null;
        target.dateTxt = null;
        target.edateTxt = null;
        target.cashierTxt = null;
        target.realTxt = null;
        target.recyclerViewPayMethod = null;
        target.remarksEdt = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable after unbind.
        viewTxtUser.setOnClickListener(null);
        viewTxtUser = null;

        viewTxtDate.setOnClickListener(null);
        viewTxtDate = null;

        viewTxtEdate.setOnClickListener(null);
        viewTxtEdate = null;

        viewLayoutPayMethodBtn.setOnClickListener(null);
        viewLayoutPayMethodBtn = null;

        viewLayoutAffirm.setOnClickListener(null);
        viewLayoutAffirm = null;
    }
}
