/*
 * Binds the view fields of an OperateUpdateGoodsActivity to views in its layout. The constructor
 * finds each view by resource id, checks it against the expected class and assigns it to the
 * matching field. unbind() sets every one of those fields back to null. No listeners are attached,
 * so the binding keeps only the target reference, and it can be unbound once.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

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
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateUpdateGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), whose null check depends on it.
   */
  private OperateUpdateGoodsActivity target;

  public OperateUpdateGoodsActivity_ViewBinding(OperateUpdateGoodsActivity target) {
    // Searches from the decor view, which covers the whole window, so this must run after the
    // content view is set or each lookup below throws for a missing id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A single missing or mistyped view aborts this constructor with an exception. The fields
   * assigned before that point stay set and the rest stay untouched.
   */
  public OperateUpdateGoodsActivity_ViewBinding(OperateUpdateGoodsActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message: for example, a layout without
    // R.id.title_bar makes this line throw with text naming field 'titleBar'.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.chooseTxt = Utils.findRequiredViewAsType(source, R.id.choose_txt, "field 'chooseTxt'", TextView.class);
    target.clearTxt = Utils.findRequiredViewAsType(source, R.id.clear_txt, "field 'clearTxt'", TextView.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.show_txt, "field 'showTxt'", TextView.class);
    target.cloudLayout = Utils.findRequiredViewAsType(source, R.id.cloud_layout, "field 'cloudLayout'", LinearLayout.class);
    target.goodsnameTxt = Utils.findRequiredViewAsType(source, R.id.goodsname_txt, "field 'goodsnameTxt'", TextView.class);
    target.goodscodeTxt = Utils.findRequiredViewAsType(source, R.id.goodscode_txt, "field 'goodscodeTxt'", TextView.class);
    target.brandTxt = Utils.findRequiredViewAsType(source, R.id.brand_txt, "field 'brandTxt'", TextView.class);
    target.specTxt = Utils.findRequiredViewAsType(source, R.id.spec_txt, "field 'specTxt'", TextView.class);
    target.factoryTxt = Utils.findRequiredViewAsType(source, R.id.factory_txt, "field 'factoryTxt'", TextView.class);
    target.goodsFactoryTxt = Utils.findRequiredViewAsType(source, R.id.goodsFactory_txt, "field 'goodsFactoryTxt'", TextView.class);
    target.cloudGoodslist = Utils.findRequiredViewAsType(source, R.id.cloud_goods_list, "field 'cloudGoodslist'", RecyclerView.class);
    target.addGoodsErpIdEdt = Utils.findRequiredViewAsType(source, R.id.add_goods_erp_id_edt, "field 'addGoodsErpIdEdt'", EditText.class);
    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.et_add_goods_name, "field 'etAddGoodsName'", EditText.class);
    target.etAddGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_code, "field 'etAddGoodsCode'", EditText.class);
    target.layoutGoodsCode = Utils.findRequiredViewAsType(source, R.id.layout_goods_code, "field 'layoutGoodsCode'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    // Two separate check boxes, cbAddGoodsShare1 and cbAddGoodsShare, are bound to different ids,
    // and nothing here links one to the other.
    target.cbAddGoodsShare1 = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_share1, "field 'cbAddGoodsShare1'", CheckBox.class);
    target.cbAddGoodsShare = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_share, "field 'cbAddGoodsShare'", CheckBox.class);
    target.tvAddGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_unit, "field 'tvAddGoodsUnit'", TextView.class);
    target.tvAddGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_type, "field 'tvAddGoodsType'", TextView.class);
    target.tvAddGoodsBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_businessType, "field 'tvAddGoodsBusinessType'", TextView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
    target.tvAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_shift_show, "field 'tvAddGoodsShiftShow'", TextView.class);
    target.imgAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_goods_shift_show, "field 'imgAddGoodsShiftShow'", ImageView.class);
    target.layoutAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_shift_show, "field 'layoutAddGoodsShiftShow'", LinearLayout.class);
    // The last argument sets the type check. etAddGoodsBrand, like etAddGoodsBarCode and
    // etAddGoodsSupplier, is checked only as TextView, so an EditText in the layout passes.
    // Changing the field's type to EditText would also require changing this argument.
    target.etAddGoodsBrand = Utils.findRequiredViewAsType(source, R.id.et_add_goods_brand, "field 'etAddGoodsBrand'", TextView.class);
    target.etAddGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.et_add_goods_specification, "field 'etAddGoodsSpecification'", EditText.class);
    target.etAddGoodsFactoryCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_factory_code, "field 'etAddGoodsFactoryCode'", EditText.class);
    target.etAddGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_bar_code, "field 'etAddGoodsBarCode'", TextView.class);
    target.etAddGoodsOE = Utils.findRequiredViewAsType(source, R.id.et_add_goods_OE, "field 'etAddGoodsOE'", EditText.class);
    target.etAddGoodsPlace = Utils.findRequiredViewAsType(source, R.id.et_add_goods_place, "field 'etAddGoodsPlace'", EditText.class);
    target.layoutAddGoodsShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_show, "field 'layoutAddGoodsShow'", LinearLayout.class);
    target.salesRateEdt = Utils.findRequiredViewAsType(source, R.id.sales_rate_edt, "field 'salesRateEdt'", EditText.class);
    target.etAddGoodsSupplier = Utils.findRequiredViewAsType(source, R.id.et_add_goods_supplier, "field 'etAddGoodsSupplier'", TextView.class);
    // The yes and no radio buttons are bound as two independent fields. Any grouping between them
    // comes from the layout, not from this binding.
    target.rbAddGoodsSpareYes = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_yes, "field 'rbAddGoodsSpareYes'", RadioButton.class);
    target.rbAddGoodsSpareNo = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_no, "field 'rbAddGoodsSpareNo'", RadioButton.class);
    target.etAddGoodsCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_goods_car_number, "field 'etAddGoodsCarNumber'", EditText.class);
    target.etAddGoodsCarType = Utils.findRequiredViewAsType(source, R.id.et_add_goods_car_type, "field 'etAddGoodsCarType'", EditText.class);
    target.etAddGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_add_goods_remark, "field 'etAddGoodsRemark'", EditText.class);
    target.etHelpWord = Utils.findRequiredViewAsType(source, R.id.et_helpWord, "field 'etHelpWord'", EditText.class);
    // Field and id names differ here: layoutBottom is bound to R.id.goodsInfo_layout, so renaming
    // that layout id means editing this line even though the field name does not match it.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.goodsInfo_layout, "field 'layoutBottom'", LinearLayout.class);
    target.tvAadGoodsOk = Utils.findRequiredViewAsType(source, R.id.tv_aad_goods_ok, "field 'tvAadGoodsOk'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // Bound as MyGridView, so the view with this id in the layout must be that class or a subclass
    // of it.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", MyGridView.class);
    target.showHeadTxt = Utils.findRequiredViewAsType(source, R.id.show_head_txt, "field 'showHeadTxt'", TextView.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.layoutShow = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'layoutShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are nulled.
    OperateUpdateGoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. This list must stay in
    // step with the constructor, since a field bound there but missed here keeps its view after
    // unbind.
    target.titleBar = null;
    target.chooseTxt = null;
    target.clearTxt = null;
    target.showTxt = null;
    target.cloudLayout = null;
    target.goodsnameTxt = null;
    target.goodscodeTxt = null;
    target.brandTxt = null;
    target.specTxt = null;
    target.factoryTxt = null;
    target.goodsFactoryTxt = null;
    target.cloudGoodslist = null;
    target.addGoodsErpIdEdt = null;
    target.etAddGoodsName = null;
    target.etAddGoodsCode = null;
    target.layoutGoodsCode = null;
    target.layoutShare = null;
    target.cbAddGoodsShare1 = null;
    target.cbAddGoodsShare = null;
    target.tvAddGoodsUnit = null;
    target.tvAddGoodsType = null;
    target.tvAddGoodsBusinessType = null;
    target.stateTxt = null;
    target.tvAddGoodsShiftShow = null;
    target.imgAddGoodsShiftShow = null;
    target.layoutAddGoodsShiftShow = null;
    target.etAddGoodsBrand = null;
    target.etAddGoodsSpecification = null;
    target.etAddGoodsFactoryCode = null;
    target.etAddGoodsBarCode = null;
    target.etAddGoodsOE = null;
    target.etAddGoodsPlace = null;
    target.layoutAddGoodsShow = null;
    target.salesRateEdt = null;
    target.etAddGoodsSupplier = null;
    target.rbAddGoodsSpareYes = null;
    target.rbAddGoodsSpareNo = null;
    target.etAddGoodsCarNumber = null;
    target.etAddGoodsCarType = null;
    target.etAddGoodsRemark = null;
    target.etHelpWord = null;
    target.layoutBottom = null;
    target.tvAadGoodsOk = null;
    target.layoutTop = null;
    target.imgList = null;
    target.showHeadTxt = null;
    target.imgShow = null;
    target.layoutShow = null;
  }
}
