/*
 * Connects an OperateMaintenanceHistoryActivity to the views in its layout. The constructor looks
 * up each view by resource id and stores it in a field of the activity. Clicks on four views are
 * sent to the activity's single onClick(View) handler. unbind() reverses this by nulling those
 * fields and removing the listeners, and it may succeed only once per binding.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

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

public class OperateMaintenanceHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs and null afterwards, which is how a second unbind() call is detected.
   */
  private OperateMaintenanceHistoryActivity target;

  /**
   * The four clicked views are kept here so unbind() can remove their listeners, including the two
   * that have no field on the activity.
   */
  private View viewLayoutSettlement;

  private View viewLayoutStart;

  private View viewLlScan;

  private View viewLayoutStoreName;

  public OperateMaintenanceHistoryActivity_ViewBinding(
      OperateMaintenanceHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OperateMaintenanceHistoryActivity_ViewBinding(
      final OperateMaintenanceHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another class, and the
    // quoted description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    // The description mentions both the field and the method because this view is bound to both.
    view = Utils.findRequiredView(source, R.id.layout_settlement, "field 'layout_settlement' and method 'onClick'");
    target.layout_settlement = Utils.castView(view, R.id.layout_settlement, "field 'layout_settlement'", LinearLayout.class);
    viewLayoutSettlement = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the previous click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets share target.onClick, so the activity must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start, "field 'layout_start' and method 'onClick'");
    target.layout_start = Utils.castView(view, R.id.layout_start, "field 'layout_start'", LinearLayout.class);
    viewLayoutStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'll_goods_show'", LinearLayout.class);
    target.tv_settlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // This view has only a click binding and no field on the activity, so it is reachable from
    // here only through viewLayoutStoreName.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewLayoutStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateMaintenanceHistoryActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.springView = null;
    target.et_input = null;
    target.layout_settlement = null;
    target.layout_start = null;
    target.ll_goods_show = null;
    target.tv_settlement = null;
    target.tv_start = null;
    target.tv_store_name = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    viewLayoutSettlement.setOnClickListener(null);
    viewLayoutSettlement = null;
    viewLayoutStart.setOnClickListener(null);
    viewLayoutStart = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
