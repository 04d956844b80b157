/*
 * Binds sixteen required views of the order-exchange screen to the activity's fields and routes
 * clicks on the commit button to the activity's onClick. The commit view is kept so that unbind
 * can remove its listener after clearing the fields. Every lookup is required, so a missing id or
 * a wrong view class throws during binding.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class JiKeOrderExchangeActivity_ViewBinding implements Unbinder {
    private JiKeOrderExchangeActivity target;

    /**
     * Held only so unbind can detach the click listener it set.
     */
    private View txtCommitView;

    public JiKeOrderExchangeActivity_ViewBinding(JiKeOrderExchangeActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public JiKeOrderExchangeActivity_ViewBinding(final JiKeOrderExchangeActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtCarNum = Utils.findRequiredViewAsType(source, R.id.txt_car_num, "field 'txtCarNum'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
        target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtRealMoney = Utils.findRequiredViewAsType(source, R.id.txt_real_money, "field 'txtRealMoney'", TextView.class);
        // The description string appears in the exception message if the commit view is missing.
        // The view is found untyped because only its click listener is used.
        View view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
        txtCommitView = view;
        // The debouncing listener drops further clicks until the main thread re-enables clicking,
        // then passes the accepted click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        JiKeOrderExchangeActivity target = this.target;
        // Unbinding twice throws. The reference is cleared before the fields so the binding no
        // longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.txtTitle = null;
        target.txtOrder = null;
        target.txtTime = null;
        target.txtName = null;
        target.txtPhone = null;
        target.txtCarNum = null;
        target.txtUnit = null;
        target.txtShopName = null;
        target.txtOrderState = null;
        target.txtCode = null;
        target.txtState = null;
        target.layoutBottom = null;
        target.txtGoodsName = null;
        target.txtAmount = null;
        target.txtRealMoney = null;

        // Removing the listener stops the commit view from keeping the captured activity reachable
        // and from calling onClick after unbind.
        txtCommitView.setOnClickListener(null);
        txtCommitView = null;
    }
}
