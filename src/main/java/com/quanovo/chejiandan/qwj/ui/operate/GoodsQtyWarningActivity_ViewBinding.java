/*
 * Binds a GoodsQtyWarningActivity's views to its fields and routes clicks on two layouts to its
 * onClick, then undoes both on unbind. The constructor looks up each view by id under one root
 * view and casts it to the field's type. It keeps the two clickable layouts in its own fields so
 * that unbind can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.quanovo.chejiandan.qwj.ui.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class GoodsQtyWarningActivity_ViewBinding implements Unbinder {
  private GoodsQtyWarningActivity target;

  /**
   * Held only so unbind can remove the listener on the stock layout, since the activity has no
   * field for this view.
   */
  private View layoutStockView;

  /**
   * Same role as layoutStockView, for the enable layout.
   */
  private View layoutEnableView;

  @UiThread
  public GoodsQtyWarningActivity_ViewBinding(GoodsQtyWarningActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsQtyWarningActivity_ViewBinding(final GoodsQtyWarningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.code1Edt = Utils.findRequiredViewAsType(source, R.id.edt_code1, "field 'code1Edt'", EditText.class);
    target.code2Edt = Utils.findRequiredViewAsType(source, R.id.edt_code2, "field 'code2Edt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
    target.enableTxt = Utils.findRequiredViewAsType(source, R.id.txt_enable, "field 'enableTxt'", TextView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    layoutStockView = view;
    // Both layouts call the same onClick, so the activity must tell them apart by the clicked
    // view's id. The debouncing listener drops a second click that arrives before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_enable, "method 'onClick'");
    layoutEnableView = view;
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
    GoodsQtyWarningActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of acting on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.nameEdt = null;
    target.code1Edt = null;
    target.code2Edt = null;
    target.factoryEdt = null;
    target.searchTxt = null;
    target.enableTxt = null;
    target.stockTxt = null;
    target.refreshLayout = null;
    target.list = null;

    // Listeners are removed before the references are dropped, so the layouts stop calling into
    // the activity.
    layoutStockView.setOnClickListener(null);
    layoutStockView = null;
    layoutEnableView.setOnClickListener(null);
    layoutEnableView = null;
  }
}
