/*
 * Binds CardMoneySettleActivity's views by resource ID and routes clicks on four of them to its
 * onClick. Each lookup is required, so a missing view throws at construction instead of leaving a
 * null field. The four clickable views are kept in fields so that unbind can detach their
 * listeners; unbind then nulls the activity's view fields and may run only once.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class CardMoneySettleActivity_ViewBinding implements Unbinder {
    private CardMoneySettleActivity target;

    private View view2131299960;
    private View view2131297741;
    private View view2131299338;
    private View view2131297632;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole layout.
     */
    public CardMoneySettleActivity_ViewBinding(CardMoneySettleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardMoneySettleActivity_ViewBinding(final CardMoneySettleActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
        // txt_date is both a bound field and a click source; its listener forwards to onClick,
        // where the BB003 check decides whether the picker opens.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
        target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
        view2131299960 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive together, before the
        // activity's own NoDoubleClickUtils check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_detail, "field 'detailLayout' and method 'onClick'");
        target.detailLayout = Utils.castView(view, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
        view2131297741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_pay_method and layout_bottom get no field; only their listeners are attached.
        view = Utils.findRequiredView(source, R.id.tv_pay_method, "method 'onClick'");
        view2131299338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardMoneySettleActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.userTxt = null;
        target.dateTxt = null;
        target.list = null;
        target.totalTxt = null;
        target.detailLayout = null;

        // Removing the listeners stops these views from holding on to the activity through
        // onClick.
        view2131299960.setOnClickListener(null);
        view2131299960 = null;
        view2131297741.setOnClickListener(null);
        view2131297741 = null;
        view2131299338.setOnClickListener(null);
        view2131299338 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
    }
}
