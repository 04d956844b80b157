/*
 * Looks up the order screen's views in a root view and stores each one in a field of the activity.
 * unbind reverses this: it clears those fields and the click listener and drops the activity. A
 * second unbind call throws, and the activity's view fields are valid only between construction
 * and unbind.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Binds the order detail fields and sends commit button clicks to the activity's onClick.
 */
public class WeChatOrderExchangeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private WeChatOrderExchangeActivity target;

    /**
     * Kept so unbind can detach the click listener, since the activity has no field for this
     * button.
     */
    private View txtCommitView;

    public WeChatOrderExchangeActivity_ViewBinding(WeChatOrderExchangeActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public WeChatOrderExchangeActivity_ViewBinding(final WeChatOrderExchangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
        target.txtRealMoney = Utils.findRequiredViewAsType(source, R.id.txt_real_money, "field 'txtRealMoney'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
        txtCommitView = view;
        // The debouncing listener ignores further clicks until the main thread has run the reset
        // it posts after the first one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatOrderExchangeActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.txtTitle = null;
        target.txtOrder = null;
        target.txtName = null;
        target.txtPhone = null;
        target.txtOrderState = null;
        target.txtRealMoney = null;
        target.txtCode = null;
        target.txtState = null;
        target.layoutBottom = null;
        target.recycler = null;

        // Detaching the listener drops its reference to the activity, so the button no longer
        // keeps the activity reachable.
        txtCommitView.setOnClickListener(null);
        txtCommitView = null;
    }
}
