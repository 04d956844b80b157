/*
 * Binds the views of an IntegralExchangeDetailsActivity to its fields and sends clicks on its
 * cancel and commit views to its onClick, then undoes all of it on unbind. The constructor looks
 * up each id under one source view and assigns the typed result to the matching field of the
 * target. The two clickable views are not target fields, so they are kept here only so unbind can
 * detach their listeners. Call unbind once after construction; a second call throws.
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

public class IntegralExchangeDetailsActivity_ViewBinding implements Unbinder {
  private IntegralExchangeDetailsActivity target;

  private View viewCancel;

  private View viewCommit;

  public IntegralExchangeDetailsActivity_ViewBinding(IntegralExchangeDetailsActivity target) {
    // With no source given, the window's decor view is the root, so each id is searched in the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeDetailsActivity_ViewBinding(final IntegralExchangeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type. The quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.txtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'txtOrderState'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtOperatorName = Utils.findRequiredViewAsType(source, R.id.txt_operator_name, "field 'txtOperatorName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txt_source, "field 'txtSource'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txt_goods_integral, "field 'txtGoodsIntegral'", TextView.class);
    target.txtGoodsNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txtGoodsNum'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtHTime = Utils.findRequiredViewAsType(source, R.id.txt_h_time, "field 'txtHTime'", TextView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The cancel view is not stored on the target. It is looked up only to attach the click
    // listener, and is kept in viewCancel so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    // A debouncing listener drops a further click that arrives before the first one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeDetailsActivity target = this.target;
    // Clearing target first makes unbind usable only once. A repeat call fails here instead of
    // hitting the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtOrderState = null;
    target.txtOrderNum = null;
    target.txtCustomerName = null;
    target.txtPhone = null;
    target.txtOperatorName = null;
    target.txtTime = null;
    target.txtSource = null;
    target.txtComment = null;
    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.txtGoodsNum = null;
    target.txtIntegral = null;
    target.txtHTime = null;
    target.txtShopName = null;
    target.layoutBottom = null;

    // Removing the listeners drops the anonymous listeners' hold on target, which the field
    // nulling above does not do.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
