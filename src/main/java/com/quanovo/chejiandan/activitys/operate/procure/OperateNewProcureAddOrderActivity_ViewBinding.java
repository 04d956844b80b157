/*
 * Wires the views of the new procurement order screen into the fields of
 * OperateNewProcureAddOrderActivity, and later releases them. The two-argument constructor looks
 * up each view by resource id inside a given root view and stores it on the activity. The
 * one-argument constructor uses the activity's window decor view as that root. unbind() reverses
 * the work: it drops the link to the activity and sets every bound field back to null. It can
 * succeed only once per binding object.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateNewProcureAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; a null value here marks the binding as already
   * released and makes a second unbind() fail.
   */
  private OperateNewProcureAddOrderActivity target;

  /**
   * Searches the whole window, so the activity's layout must already be set with setContentView
   * before this runs; otherwise the required lookups below find nothing and throw.
   */
  public OperateNewProcureAddOrderActivity_ViewBinding(OperateNewProcureAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent from source, or the view found is not of the
   * given class, ButterKnife's Utils throws an IllegalStateException whose message carries the
   * quoted field description. A layout change that drops or retypes one of these ids therefore
   * fails here, when binding, rather than later as a NullPointerException.
   */
  public OperateNewProcureAddOrderActivity_ViewBinding(OperateNewProcureAddOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.layoutSupplier = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    target.layoutDelSupplier = Utils.findRequiredViewAsType(source, R.id.layout_del_supplier, "field 'layoutDelSupplier'", LinearLayout.class);
    target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
    target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
    target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
    target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
    target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
    target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
    target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
    target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
    target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
    target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
    target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
    target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.et_procure_order_freight, "field 'etProcureOrderFreight'", TextView.class);
    // The id passed selects the view, not the field name, and the class argument must fit the
    // field's declared type. For example, packageTxt is found under et_procure_package and
    // expedateTxt under tv_operate_order_goods_edpredTxt.
    target.packageTxt = Utils.findRequiredViewAsType(source, R.id.et_procure_package, "field 'packageTxt'", TextView.class);
    target.expedateTxt = Utils.findRequiredViewAsType(source, R.id.tv_operate_order_goods_edpredTxt, "field 'expedateTxt'", TextView.class);
    target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
    target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
    target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
    target.tvProcureOrderAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_add_goods, "field 'tvProcureOrderAddGoods'", TextView.class);
    // The RecyclerView is only looked up here; the activity must still give it a layout manager
    // and an adapter before it can show any goods rows.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    target.tvOrderSaveIn = Utils.findRequiredViewAsType(source, R.id.tv_order_save_in, "field 'tvOrderSaveIn'", TextView.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    // scanGoodsTxt, rateTxt and plateNumberTxt follow the same rule. Their ids differ in style
    // from their field names, so renaming the id alone breaks the lookup, and renaming the field
    // alone breaks this assignment.
    target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.rl_operate_order_goods_scanGoodsTxt, "field 'scanGoodsTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rateTxt, "field 'rateTxt'", TextView.class);
    target.plateNumberTxt = Utils.findRequiredViewAsType(source, R.id.et_procure_plateNumber, "field 'plateNumberTxt'", TextView.class);
  }

  /**
   * Clears this.target before touching the fields, so a repeated call sees null and throws instead
   * of nulling the fields a second time.
   */
  @Override
  public void unbind() {
    OperateNewProcureAddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null ends the activity's references to the view hierarchy; any
    // activity code that reads these fields after unbind() gets null.
    target.titleBar = null;
    target.layoutSupplier = null;
    target.layoutDelSupplier = null;
    target.tvOperateSupplierName = null;
    target.etProcureOrderNumber = null;
    target.tvProcureOrderTime = null;
    target.imgProcureOrderTime = null;
    target.tvProcureOrderName = null;
    target.imgProcureOrderName = null;
    target.tvProcureOrderShow = null;
    target.imgProcureOrderShow = null;
    target.layoutProcureOrderShow = null;
    target.etProcureOrderRemark = null;
    target.rateLayout = null;
    target.etProcureOrderTaxRate = null;
    target.etProcureOrderFreight = null;
    target.packageTxt = null;
    target.expedateTxt = null;
    target.etProcureOrderLogisticsCompany = null;
    target.layoutProcureOrderMore = null;
    target.tvProcureOrderChooseGoods = null;
    target.tvProcureOrderAddGoods = null;
    target.recyclerViewGoods = null;
    target.tvOrderType = null;
    target.tvOrderSymbol = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.tvOrderSave = null;
    target.tvOrderSaveIn = null;
    target.layoutBottomOrder = null;
    target.scanGoodsTxt = null;
    target.rateTxt = null;
    target.plateNumberTxt = null;
  }
}
