/*
 * Binds the sales pre-order list screen's views to fields of SalesPreOrderListActivity and sends
 * taps on the supplier, pay-state and date layouts to its single onClick method. The constructor
 * looks up each view by id and fails if any id is missing, so it must run after the activity's
 * layout is set. unbind later clears the same fields and listeners, and may run only once.
 */
package com.quanovo.chejiandan.lf.ui.salespreorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class SalesPreOrderListActivity_ViewBinding implements Unbinder {
  private SalesPreOrderListActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the pay-state and date layouts have no
   * field on the activity.
   */
  private View layoutSupplierView;
  private View layoutPayStateView;
  private View layoutDateView;

  public SalesPreOrderListActivity_ViewBinding(SalesPreOrderListActivity target) {
    // The window's decor view is used as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SalesPreOrderListActivity_ViewBinding(SalesPreOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // The supplier layout needs both a field and a click handler, so it is looked up once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.layout_supplier, "field 'layoutSupplier' and method 'onClick'");
    target.layoutSupplier = Utils.castView(view, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    layoutSupplierView = view;
    // The debouncing listener filters rapid repeat taps, and the tapped view is passed on so that
    // one onClick can tell the three layouts apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_state, "method 'onClick'");
    layoutPayStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesPreOrderListActivity target = this.target;
    // A second unbind call fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.tabView = null;
    target.viewPager = null;
    target.tvDate = null;
    target.tvPayState = null;
    target.tvSupplier = null;
    target.check = null;
    target.layoutSupplier = null;
    target.layoutHead = null;

    // Removing the listeners drops the anonymous classes' reference to the old target, so these
    // views no longer keep the activity reachable.
    layoutSupplierView.setOnClickListener(null);
    layoutSupplierView = null;
    layoutPayStateView.setOnClickListener(null);
    layoutPayStateView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
  }
}
