/*
 * Connects the activity's three view fields and its two tappable rows, and later disconnects them.
 * The constructor looks up each view by id under the source view, and Utils fails if a required
 * one is missing. Taps on the warehouse and shop rows go through a debouncing listener to
 * target.onClick. unbind nulls the fields and removes the listeners.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class SelectGoodsAreaActivity_ViewBinding implements Unbinder {
  private SelectGoodsAreaActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewWarehouseType;

  private View viewShopName;

  @UiThread
  public SelectGoodsAreaActivity_ViewBinding(SelectGoodsAreaActivity target) {
    // Without an explicit source, the window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGoodsAreaActivity_ViewBinding(final SelectGoodsAreaActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView'", RecyclerView.class);
    target.txt_warehouse_type = Utils.findRequiredViewAsType(source, R.id.txt_warehouse_type, "field 'txt_warehouse_type'", TextView.class);
    target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse_type, "method 'onClick'");
    viewWarehouseType = view;
    // This debounce sits on top of the activity's own per-id double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "method 'onClick'");
    viewShopName = view;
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
    SelectGoodsAreaActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txt_warehouse_type = null;
    target.txt_shop_name = null;

    viewWarehouseType.setOnClickListener(null);
    viewWarehouseType = null;
    viewShopName.setOnClickListener(null);
    viewShopName = null;
  }
}
