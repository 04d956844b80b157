/*
 * Connects OrderExchangeActivity's view fields to views in its layout by id and routes taps on the
 * commit view to the activity's onClick. The one-argument constructor searches the activity's
 * decor view, and the two-argument one searches any given root. Each lookup requires the view to
 * exist with the stated type. unbind reverses all of this by nulling the fields and the listener,
 * and it may be called only once.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OrderExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OrderExchangeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the commit view.
   */
  private View txtCommitView;

  public OrderExchangeActivity_ViewBinding(OrderExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderExchangeActivity_ViewBinding(final OrderExchangeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txtOrder'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txt_goods_integral, "field 'txtGoodsIntegral'", TextView.class);
    target.txtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txtGoodsNum'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    // The commit view is not stored on the activity; only its click is routed, through
    // DebouncingOnClickListener, which drops taps that arrive right after a previous one.
    View view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderExchangeActivity target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtTitle = null;
    target.txtOrder = null;
    target.txtTime = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtCode = null;
    target.txtState = null;
    target.layoutBottom = null;
    target.layoutOrder = null;
    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.txtGoodsNum = null;
    target.txtIntegral = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
