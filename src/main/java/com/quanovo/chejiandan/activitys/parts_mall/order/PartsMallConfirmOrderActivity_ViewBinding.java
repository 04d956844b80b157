/*
 * Connects PartsMallConfirmOrderActivity's fields to the views of its layout and releases them
 * again. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id under the given root and stores the typed view in the matching field. unbind
 * sets each of those fields back to null and may run only once; after it the activity must not
 * touch them.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PartsMallConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private PartsMallConfirmOrderActivity target;

  public PartsMallConfirmOrderActivity_ViewBinding(PartsMallConfirmOrderActivity target) {
    // Uses the whole window's decor view as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallConfirmOrderActivity_ViewBinding(final PartsMallConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class.
    // The quoted field name goes into that error message, so a layout missing one of these ids
    // fails here rather than later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // Delivery address block: its container, title row, and the name, phone and detail texts.
    target.layoutConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.layout_confirm_order_address, "field 'layoutConfirmOrderAddress'", LinearLayout.class);
    target.layoutAddressTitle = Utils.findRequiredViewAsType(source, R.id.layout_address_title, "field 'layoutAddressTitle'", LinearLayout.class);
    target.tvConfirmOrderAddressName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_name, "field 'tvConfirmOrderAddressName'", TextView.class);
    target.tvConfirmOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_phone, "field 'tvConfirmOrderAddressPhone'", TextView.class);
    target.tvConfirmOrderAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address_details, "field 'tvConfirmOrderAddressDetails'", TextView.class);
    // Warehouse goods section: container, inner layout, title row, select-all check box, item-kind
    // count, amount and its top list.
    target.layoutPartsMallWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse, "field 'layoutPartsMallWarehouse'", LinearLayout.class);
    target.layoutPartsMallWarehouseLayout = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse_layout, "field 'layoutPartsMallWarehouseLayout'", LinearLayout.class);
    target.layoutPartsMallWarehouseTitle = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_warehouse_title, "field 'layoutPartsMallWarehouseTitle'", LinearLayout.class);
    target.cbPartsMallWarehouseAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_warehouse_all, "field 'cbPartsMallWarehouseAll'", CheckBox.class);
    target.tvPartsMallWarehouseTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_type_count, "field 'tvPartsMallWarehouseTypeCount'", TextView.class);
    target.tvPartsMallWarehouseAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_warehouse_amount, "field 'tvPartsMallWarehouseAmount'", TextView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    // Mall cart goods section, mirroring the warehouse one: container, inner layout, title row,
    // select-all box, count, amount and the bottom list.
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", LinearLayout.class);
    target.layoutPartsMallShoppingCartLayout = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_layout, "field 'layoutPartsMallShoppingCartLayout'", LinearLayout.class);
    target.layoutPartsMallShoppingCartTitle = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_title, "field 'layoutPartsMallShoppingCartTitle'", LinearLayout.class);
    target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
    target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
    target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    // Order remark input and a hint text.
    target.etConfirmOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_remark, "field 'etConfirmOrderRemark'", EditText.class);
    target.tvPartsMallConfirmHint = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_confirm_hint, "field 'tvPartsMallConfirmHint'", TextView.class);
    // Bottom bar: container, goods-kind count, payment method text, amount, submit text and the
    // submit container.
    target.layoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom, "field 'layoutOrderBottom'", LinearLayout.class);
    target.tvConfirmOrderGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_goods_type_count, "field 'tvConfirmOrderGoodsTypeCount'", TextView.class);
    target.tvConfirmOrderPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_paymethod, "field 'tvConfirmOrderPaymethod'", TextView.class);
    target.tvConfirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_amount, "field 'tvConfirmOrderAmount'", TextView.class);
    target.tvConfirmOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_submit, "field 'tvConfirmOrderSubmit'", TextView.class);
    target.layoutOrderBottomSubmit = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom_submit, "field 'layoutOrderBottomSubmit'", LinearLayout.class);
    // Image and text bound from paymethod_img and confirm_intell_txt.
    target.paymethodImg = Utils.findRequiredViewAsType(source, R.id.paymethod_img, "field 'paymethodImg'", ImageView.class);
    target.confirmIntellTxt = Utils.findRequiredViewAsType(source, R.id.confirm_intell_txt, "field 'confirmIntellTxt'", TextView.class);
    // Field names differ from ids here: rb_cash goes to cashView and rb_line to lineView.
    target.cashView = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'cashView'", RadioButton.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.rb_line, "field 'lineView'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared first and the views still nulled
    // through it.
    PartsMallConfirmOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulls each bound field in the same order as the lookups, so the views can be collected with
    // the layout; the activity must not use them after this.
    target.titleBar = null;
    target.layoutConfirmOrderAddress = null;
    target.layoutAddressTitle = null;
    target.tvConfirmOrderAddressName = null;
    target.tvConfirmOrderAddressPhone = null;
    target.tvConfirmOrderAddressDetails = null;
    target.layoutPartsMallWarehouse = null;
    target.layoutPartsMallWarehouseLayout = null;
    target.layoutPartsMallWarehouseTitle = null;
    target.cbPartsMallWarehouseAll = null;
    target.tvPartsMallWarehouseTypeCount = null;
    target.tvPartsMallWarehouseAmount = null;
    target.recyclerViewTop = null;
    target.layoutPartsMallShoppingCart = null;
    target.layoutPartsMallShoppingCartLayout = null;
    target.layoutPartsMallShoppingCartTitle = null;
    target.cbPartsMallShoppingCartAll = null;
    target.tvPartsMallShoppingCartTypeCount = null;
    target.tvPartsMallShoppingCartAmount = null;
    target.recyclerViewBottom = null;
    target.etConfirmOrderRemark = null;
    target.tvPartsMallConfirmHint = null;
    target.layoutOrderBottom = null;
    target.tvConfirmOrderGoodsTypeCount = null;
    target.tvConfirmOrderPaymethod = null;
    target.tvConfirmOrderAmount = null;
    target.tvConfirmOrderSubmit = null;
    target.layoutOrderBottomSubmit = null;
    target.paymethodImg = null;
    target.confirmIntellTxt = null;
    target.cashView = null;
    target.lineView = null;
  }
}
