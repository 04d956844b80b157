/*
 * Butter Knife binding for the purchase screen. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes taps on the supplier text and the confirm view to
 * the activity's onClick through debouncing listeners. unbind clears those fields and detaches
 * both listeners, and it may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperatePurchaseGoodsActivity1_ViewBinding implements Unbinder {
  private OperatePurchaseGoodsActivity1 target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners later.
   */
  private View suppliersView;
  private View affirmView;

  @UiThread
  public OperatePurchaseGoodsActivity1_ViewBinding(OperatePurchaseGoodsActivity1 target) {
    // Uses the window's decor view as the root when looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatePurchaseGoodsActivity1_ViewBinding(final OperatePurchaseGoodsActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.txt_suppliers, "field 'suppliersTxt' and method 'onClick'");
    target.suppliersTxt = Utils.castView(view, R.id.txt_suppliers, "field 'suppliersTxt'", TextView.class);
    suppliersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'totalTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The confirm view has no field on the activity; it is only kept here to wire up the click.
    view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperatePurchaseGoodsActivity1 target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.suppliersTxt = null;
    target.countTxt = null;
    target.totalTxt = null;
    target.list = null;

    suppliersView.setOnClickListener(null);
    suppliersView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
