/*
 * Binds the views of an IntegralExchangeHistoryListActivity to its fields and sends clicks on its
 * two text actions to its onClick, then undoes this on unbind. The constructor looks up each id
 * under one root view. The two clickable views are both stored on the target and kept here, so
 * unbind can detach their listeners. Call unbind once; a second call throws.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class IntegralExchangeHistoryListActivity_ViewBinding implements Unbinder {
  private IntegralExchangeHistoryListActivity target;

  private View viewExchangeScan;

  private View viewExchange;

  public IntegralExchangeHistoryListActivity_ViewBinding(
      IntegralExchangeHistoryListActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeHistoryListActivity_ViewBinding(
      final IntegralExchangeHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_title, "field 'titleView'", MyTitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'input'", ClearEditText.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_refresh, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.integral_exchange_history_list, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.txt_integral_exchange_scan, "field 'txt_integral_exchange_scan' and method 'onClick'");
    target.txt_integral_exchange_scan = Utils.castView(view, R.id.txt_integral_exchange_scan, "field 'txt_integral_exchange_scan'", TextView.class);
    viewExchangeScan = view;
    // The debouncing listener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_integral_exchange, "field 'txt_integral_exchange' and method 'onClick'");
    target.txt_integral_exchange = Utils.castView(view, R.id.txt_integral_exchange, "field 'txt_integral_exchange'", TextView.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeHistoryListActivity target = this.target;
    // Nulling target first makes a repeat unbind fail here rather than on the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.input = null;
    target.springView = null;
    target.recyclerView = null;
    target.txt_integral_exchange_scan = null;
    target.txt_integral_exchange = null;

    // Detaching the listeners releases their hold on the activity.
    viewExchangeScan.setOnClickListener(null);
    viewExchangeScan = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
