/*
 * Binds an InventoryBillActivity to its layout by looking up eight required views into the
 * activity's fields and attaching click listeners to five more views, all of which forward to the
 * activity's single onClick. The clickable views are kept in this object's fields so that unbind
 * can detach their listeners later. unbind clears every field and listener and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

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

public class InventoryBillActivity_ViewBinding implements Unbinder {
  private InventoryBillActivity target;

  private View viewLayoutTime;

  private View viewLayoutWarehouse;

  private View viewTxtAddGoods;

  private View viewLayoutScanGoods;

  private View viewTxtSave;

  public InventoryBillActivity_ViewBinding(InventoryBillActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryBillActivity_ViewBinding(final InventoryBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'timeImg'", ImageView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.warehouseImg = Utils.findRequiredViewAsType(source, R.id.img_warehouse, "field 'warehouseImg'", ImageView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // These five views only get a click listener, not an activity field; each is stored here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    viewLayoutTime = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled; accepted clicks reach the activity's onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    viewLayoutWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    viewTxtAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
    viewLayoutScanGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    viewTxtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBillActivity target = this.target;
    // A second unbind call fails here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTxt = null;
    target.timeImg = null;
    target.warehouseTxt = null;
    target.warehouseImg = null;
    target.remarksEdt = null;
    target.list = null;
    target.moneyTxt = null;

    // Removing the listeners drops the views' references to the activity, so the activity can be
    // collected even if the views outlive it.
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutWarehouse.setOnClickListener(null);
    viewLayoutWarehouse = null;
    viewTxtAddGoods.setOnClickListener(null);
    viewTxtAddGoods = null;
    viewLayoutScanGoods.setOnClickListener(null);
    viewLayoutScanGoods = null;
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
