/*
 * Connects the activity's annotated view fields to views found in its layout, and routes clicks on
 * the state, time and store-name layouts to the activity's onClick. Lookups go through
 * ButterKnife's required-view helpers, which throw if a view is missing or has the wrong type. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind then nulls
 * every bound field and may be called only once.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ThirdPartyVerificationHistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the bindings as already cleared.
     */
    private ThirdPartyVerificationHistoryListActivity target;

    private View layoutStateView;
    private View layoutTimeView;
    private View layoutStoreNameView;

    @UiThread
    public ThirdPartyVerificationHistoryListActivity_ViewBinding(ThirdPartyVerificationHistoryListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdPartyVerificationHistoryListActivity_ViewBinding(final ThirdPartyVerificationHistoryListActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_title, "field 'titleView'", MyTitleBar.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'input'", ClearEditText.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_refresh, "field 'springView'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_list, "field 'recyclerView'", RecyclerView.class);
        target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // layout_state is both a field and a click target, so it is looked up once, cast for the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
        target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
        layoutStateView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity,
        // which also does its own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'll_goods_show'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
        target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
        layoutTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
        // layout_store_name has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
        layoutStoreNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdPartyVerificationHistoryListActivity target = this.target;
        // Because target is cleared right after this check, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.input = null;
        target.springView = null;
        target.recyclerView = null;
        target.tv_store_name = null;
        target.tv_state = null;
        target.tv_amount = null;
        target.layout_state = null;
        target.ll_goods_show = null;
        target.tv_time = null;
        target.layout_time = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous click classes.
        layoutStateView.setOnClickListener(null);
        layoutStateView = null;
        layoutTimeView.setOnClickListener(null);
        layoutTimeView = null;
        layoutStoreNameView.setOnClickListener(null);
        layoutStoreNameView = null;
    }
}
