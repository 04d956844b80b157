/*
 * Looks up the list screen's views on a MaintenanceListActivity and wires six clickable layouts to
 * that activity's single onClick handler. The constructor fills the activity's view fields and
 * keeps its own references to each clickable view. unbind later clears both, so it must follow
 * construction and may run only once. Every click reaches the activity through a debouncing
 * listener, so the activity tells the six views apart by the view passed in.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class MaintenanceListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private MaintenanceListActivity target;

  /**
   * These six fields keep the clickable views so unbind can detach their listeners, including the
   * three views that have no matching field on the activity.
   */
  private View viewLayoutState;

  private View viewLayoutTime;

  private View viewLayoutGoodsBack;

  private View viewLayoutStoreName;

  private View viewLayoutMore;

  private View viewLlSearchScan;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or has the wrong type, and puts the quoted
   * description into the error message, so a layout lacking any of these ids fails here rather
   * than later with a null field.
   */
  public MaintenanceListActivity_ViewBinding(final MaintenanceListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    // One scratch variable is reused for each clickable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    viewLayoutState = view;
    // The debouncing listener from ButterKnife drops a click that arrives while an earlier click
    // is still being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // This view and the next two are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    viewLayoutGoodsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    viewLayoutStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_scan, "method 'onClick'");
    viewLlSearchScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceListActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so a failure below still leaves the bindings
    // marked as cleared.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.relative_layout = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_more = null;
    target.tv_store_name = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it alive.
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutGoodsBack.setOnClickListener(null);
    viewLayoutGoodsBack = null;
    viewLayoutStoreName.setOnClickListener(null);
    viewLayoutStoreName = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewLlSearchScan.setOnClickListener(null);
    viewLlSearchScan = null;
  }
}
