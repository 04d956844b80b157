/*
 * Connects an InventoryBillNewActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also hooks eight clickable views to the
 * activity's single onClick method through debounced listeners. Views that take clicks are kept in
 * private fields here so that unbind can later detach their listeners. unbind may run only once
 * after construction, and it clears the activity's view fields and every listener so the views no
 * longer point back at the activity.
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

public class InventoryBillNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private InventoryBillNewActivity target;

  /**
   * Each of these eight fields holds a clickable view so unbind can remove its listener. The two
   * that also fill activity fields are still kept here, because unbind nulls the activity fields
   * before it clears listeners.
   */
  private View updateTxtView;

  private View saveTxtView;

  private View layoutTimeView;

  private View layoutWarehouseView;

  private View scanTxtView;

  private View addGoodsTxtView;

  private View layoutUpPageView;

  private View layoutNextPageView;

  public InventoryBillNewActivity_ViewBinding(InventoryBillNewActivity target) {
    // Searches from the window's decor view, so the lookups only succeed once the activity's
    // layout has been set on its window.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryBillNewActivity_ViewBinding(final InventoryBillNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, naming the quoted field, when the id is
    // absent from source. A layout missing any of these views fails here rather than leaving a
    // null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    target.timeImg = Utils.findRequiredViewAsType(source, R.id.timeImg, "field 'timeImg'", ImageView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.warehouseTxt, "field 'warehouseTxt'", TextView.class);
    target.warehouseImg = Utils.findRequiredViewAsType(source, R.id.warehouseImg, "field 'warehouseImg'", ImageView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarksEdt, "field 'remarksEdt'", EditText.class);
    // Found as a plain View first because the same view serves both the field and the click hook.
    // castView then checks the type and throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_update, "field 'updateTxt' and method 'onClick'");
    target.updateTxt = Utils.castView(view, R.id.txt_update, "field 'updateTxt'", TextView.class);
    updateTxtView = view;
    // All eight listeners forward to the same target.onClick, passing the clicked view so the
    // activity can branch on it. The debouncing base class ignores further clicks until the main
    // thread re-enables them, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inventoryNumTxt = Utils.findRequiredViewAsType(source, R.id.inventoryNumTxt, "field 'inventoryNumTxt'", TextView.class);
    target.inventoryTotalTxt = Utils.findRequiredViewAsType(source, R.id.inventoryTotalTxt, "field 'inventoryTotalTxt'", TextView.class);
    target.inventoryPageNumTxt = Utils.findRequiredViewAsType(source, R.id.inventoryPageNumTxt, "field 'inventoryPageNumTxt'", TextView.class);
    target.inventoryPageTotalTxt = Utils.findRequiredViewAsType(source, R.id.inventoryPageTotalTxt, "field 'inventoryPageTotalTxt'", TextView.class);
    target.pageTxt = Utils.findRequiredViewAsType(source, R.id.pageTxt, "field 'pageTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'saveTxt' and method 'onClick'");
    target.saveTxt = Utils.castView(view, R.id.txt_save, "field 'saveTxt'", TextView.class);
    saveTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These layout rows and buttons are bound only for clicks, so no activity field receives them,
    // only the private field used by unbind.
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_warehouse, "method 'onClick'");
    layoutWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scan, "method 'onClick'");
    scanTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    addGoodsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_up_page, "method 'onClick'");
    layoutUpPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next_page, "method 'onClick'");
    layoutNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBillNewActivity target = this.target;
    // A second unbind fails here instead of reaching the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTxt = null;
    target.timeImg = null;
    target.warehouseTxt = null;
    target.warehouseImg = null;
    target.remarksEdt = null;
    target.updateTxt = null;
    target.inventoryNumTxt = null;
    target.inventoryTotalTxt = null;
    target.inventoryPageNumTxt = null;
    target.inventoryPageTotalTxt = null;
    target.pageTxt = null;
    target.list = null;
    target.saveTxt = null;

    // Clearing each listener drops the anonymous listener objects, which capture target, so the
    // views stop holding the activity.
    updateTxtView.setOnClickListener(null);
    updateTxtView = null;
    saveTxtView.setOnClickListener(null);
    saveTxtView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutWarehouseView.setOnClickListener(null);
    layoutWarehouseView = null;
    scanTxtView.setOnClickListener(null);
    scanTxtView = null;
    addGoodsTxtView.setOnClickListener(null);
    addGoodsTxtView = null;
    layoutUpPageView.setOnClickListener(null);
    layoutUpPageView = null;
    layoutNextPageView.setOnClickListener(null);
    layoutNextPageView = null;
  }
}
