/*
 * Finds each of the activity's view fields by its ID in a given root view and assigns it, then
 * clears them all again on unbind. A binding keeps a reference to its activity until unbind, which
 * may run only once per binding.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the activity's view fields by ID; the base class binds it after setContentView.
 */
public class OperateGoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: set in the constructor and nulled by unbind, which is how a second unbind
   * is detected.
   */
  private OperateGoodsManageActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups find nothing and throw.
   */
  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing ID, or a view of another class, makes the call throw with
   * the quoted field name in the message. A layout change that drops any one of these IDs
   * therefore breaks the whole screen at bind time.
   */
  public OperateGoodsManageActivity_ViewBinding(OperateGoodsManageActivity target, View source) {
    this.target = target;

    target.layoutCustomerManageBack = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_back, "field 'layoutCustomerManageBack'", LinearLayout.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
    target.layoutCustomerManageAdd = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_add, "field 'layoutCustomerManageAdd'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.layoutOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_enable, "field 'layoutOperateGoodsEnable'", LinearLayout.class);
    target.tvOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_enable, "field 'tvOperateGoodsEnable'", TextView.class);
    target.imgOperateGoodsEnable = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_enable, "field 'imgOperateGoodsEnable'", ImageView.class);
    target.layoutCustomerManageScan = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_scan, "field 'layoutCustomerManageScan'", LinearLayout.class);
    target.layoutCustomerManageSift = Utils.findRequiredViewAsType(source, R.id.layout_customer_manage_sift, "field 'layoutCustomerManageSift'", LinearLayout.class);
    // The four EditTexts and the stock views are bound in the same pass. Each lookup stands alone,
    // so the order of these lines has no effect.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.code1Edt = Utils.findRequiredViewAsType(source, R.id.edt_code1, "field 'code1Edt'", EditText.class);
    target.code2Edt = Utils.findRequiredViewAsType(source, R.id.edt_code2, "field 'code2Edt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.stockEnableImg = Utils.findRequiredViewAsType(source, R.id.img_stock_enable, "field 'stockEnableImg'", ImageView.class);
    target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.layout_stock, "field 'stockLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperateGoodsManageActivity target = this.target;
    // A second call finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity even while its
    // fields are being cleared below.
    this.target = null;

    // Nulling every field lets the views be collected while the activity lives on; any code that
    // reads these fields after unbind sees null.
    target.layoutCustomerManageBack = null;
    target.searchTxt = null;
    target.layoutCustomerManageAdd = null;
    target.recyclerView = null;
    target.springView = null;
    target.layoutOperateGoodsType = null;
    target.tvOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.layoutOperateGoodsEnable = null;
    target.tvOperateGoodsEnable = null;
    target.imgOperateGoodsEnable = null;
    target.layoutCustomerManageScan = null;
    target.layoutCustomerManageSift = null;
    target.nameEdt = null;
    target.code1Edt = null;
    target.code2Edt = null;
    target.factoryEdt = null;
    target.stockEnableImg = null;
    target.stockTxt = null;
    target.stockLayout = null;
  }
}
