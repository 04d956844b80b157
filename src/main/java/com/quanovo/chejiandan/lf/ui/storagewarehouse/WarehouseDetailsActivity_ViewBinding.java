/*
 * Binds the views of a warehouse-details screen onto fields of WarehouseDetailsActivity and routes
 * taps on three row layouts to the activity's single onClick(View). The constructor looks up each
 * required view in the given root, casts it and stores it on the target. unbind() reverses this
 * once: it clears the target's fields and detaches the listeners. Views that only carry a listener
 * are kept in private fields of this binder so unbind() can reach them, and a second unbind() call
 * throws.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class WarehouseDetailsActivity_ViewBinding implements Unbinder {
  private WarehouseDetailsActivity target;

  /**
   * Held only so unbind() can remove its listener; the same view is also stored in target.ll_more.
   */
  private View llMoreView;

  private View llWarehouseTypeView;

  private View llStoreView;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content.
   */
  public WarehouseDetailsActivity_ViewBinding(WarehouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseDetailsActivity_ViewBinding(final WarehouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type, so layout changes must keep these ids and types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", TextView.class);
    target.txt_warehouse_type = Utils.findRequiredViewAsType(source, R.id.txt_warehouse_type, "field 'txt_warehouse_type'", TextView.class);
    target.txt_store = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txt_store'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_warehouse_type and ll_store get a click handler but no target field; all three taps reach
    // the same onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_warehouse_type, "method 'onClick'");
    llWarehouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "method 'onClick'");
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind() fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
    target.txt_province = null;
    target.txt_warehouse_type = null;
    target.txt_store = null;
    target.txt_title = null;
    target.ll_more = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llWarehouseTypeView.setOnClickListener(null);
    llWarehouseTypeView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
  }
}
