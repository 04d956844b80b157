/*
 * Binds sixteen views of the shopping cart screen onto the activity's fields and sets them back to
 * null on unbind. They cover the title bar, the pull-to-refresh container, two goods lists, the
 * select-all box with amount, count and pay texts, a three-button filter group, and the
 * invalid-goods row with its count and delete texts. Every lookup is required, so a layout missing
 * any of these ids fails at bind time instead of leaving a null field.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private PartsMallShoppingCartActivity target;

  /**
   * Takes the decor view as the root, so the content view must be set before this constructor
   * runs.
   */
  @UiThread
  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root containing the ids, not only the decor view.
   */
  @UiThread
  public PartsMallShoppingCartActivity_ViewBinding(PartsMallShoppingCartActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // The refresh container is looked up as the SpringView type, so the view at this id must be
    // one.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewGoodsInvalid = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_invalid, "field 'recyclerViewGoodsInvalid'", RecyclerView.class);
    target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
    target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
    target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
    target.tvPartsMallShoppingCartPay = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_pay, "field 'tvPartsMallShoppingCartPay'", TextView.class);
    // The radio group and its three buttons are bound separately, so the activity can read the
    // group and set each button directly.
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbWarehouse = Utils.findRequiredViewAsType(source, R.id.rb_warehouse, "field 'rbWarehouse'", RadioButton.class);
    target.rbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rbMall'", RadioButton.class);
    // The count and delete texts sit in the invalid-goods layout bound two lines below.
    target.tvPartsMallShoppingCartInvalidCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_count, "field 'tvPartsMallShoppingCartInvalidCount'", TextView.class);
    target.tvPartsMallShoppingCartInvalidDel = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_del, "field 'tvPartsMallShoppingCartInvalidDel'", TextView.class);
    target.layoutPartsMallShoppingCartInvalid = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_invalid, "field 'layoutPartsMallShoppingCartInvalid'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallShoppingCartActivity target = this.target;
    // Calling unbind twice throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the sixteen fields is nulled so the activity no longer holds its views after unbind.
    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerViewGoods = null;
    target.recyclerViewGoodsInvalid = null;
    target.cbPartsMallShoppingCartAll = null;
    target.tvPartsMallShoppingCartAmount = null;
    target.tvPartsMallShoppingCartTypeCount = null;
    target.tvPartsMallShoppingCartPay = null;
    target.rgState = null;
    target.rbAll = null;
    target.rbWarehouse = null;
    target.rbMall = null;
    target.tvPartsMallShoppingCartInvalidCount = null;
    target.tvPartsMallShoppingCartInvalidDel = null;
    target.layoutPartsMallShoppingCartInvalid = null;
    target.layoutBottom = null;
  }
}
