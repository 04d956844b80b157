/*
 * Fills the settlement activity's view fields by looking up each id in a root view and checking it
 * against the expected widget class, and nulls them all again in unbind. No click or text
 * listeners are attached here, so any such wiring has to happen on the activity's side. The
 * binding keeps its reference to the activity until unbind. After unbind the fields are null, and
 * a second unbind throws.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Binds the settlement screen's views to its fields (ButterKnife.bind in onCreate) and clears them on unbind;
 * the ids are the fields' names in the layout's form.
 */
public class MaintenanceSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind reads it once and then sets it to null, so any later unbind fails
   * fast.
   */
  private MaintenanceSettlementActivity target;

  public MaintenanceSettlementActivity_ViewBinding(MaintenanceSettlementActivity target) {
    // Defaults the root to the window's decor view, which holds the layout only after
    // setContentView has run; calling earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the requested
   * type, throws. The layout and these calls must therefore change together. The calls run in
   * order, so a failure leaves the fields after it unassigned.
   */
  public MaintenanceSettlementActivity_ViewBinding(MaintenanceSettlementActivity target, View source) {
    this.target = target;

    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    // None of the list views gets an adapter or layout manager here; those have to be supplied
    // from outside this class.
    target.recyclerViewCardPre = Utils.findRequiredViewAsType(source, R.id.recycler_view_card_pre, "field 'recyclerViewCardPre'", RecyclerView.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // Both options are looked up as CheckBox, so the layout must place a CheckBox or a subclass
    // under these ids.
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechat_view, "field 'wechatView'", CheckBox.class);
    target.smsView = Utils.findRequiredViewAsType(source, R.id.sms_view, "field 'smsView'", CheckBox.class);
    target.tvOrderAvailableIntegral = Utils.findRequiredViewAsType(source, R.id.tv_order_available_integral, "field 'tvOrderAvailableIntegral'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'totalTxt'", TextView.class);
    // Looked up as TextView although the neighbouring inputs are EditText, so the activity's field
    // type must accept a TextView and the layout may use any TextView here.
    target.etOrderIntegralMoney = Utils.findRequiredViewAsType(source, R.id.et_order_integral_money, "field 'etOrderIntegralMoney'", TextView.class);
    // Ids looked up as EditText need an editable view in the layout; a plain TextView under such
    // an id fails the class check and throws.
    target.etOrderDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.et_order_discounts_money, "field 'etOrderDiscountsMoney'", EditText.class);
    target.etOrderIntegral = Utils.findRequiredViewAsType(source, R.id.et_order_integral, "field 'etOrderIntegral'", EditText.class);
    target.differTxt = Utils.findRequiredViewAsType(source, R.id.differ_txt, "field 'differTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    // Also looked up as a TextView, while the card password on the next line is looked up as an
    // EditText.
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", TextView.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'etCardPwd'", EditText.class);
    target.czdkPriceTxt = Utils.findRequiredViewAsType(source, R.id.czdk_price_txt, "field 'czdkPriceTxt'", TextView.class);
    target.couponCountTxt = Utils.findRequiredViewAsType(source, R.id.coupon_count_txt, "field 'couponCountTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    target.layoutCardPreBtn = Utils.findRequiredViewAsType(source, R.id.layout_card_pre_btn, "field 'layoutCardPreBtn'", LinearLayout.class);
    target.depositTxt = Utils.findRequiredViewAsType(source, R.id.deposit_txt, "field 'depositTxt'", TextView.class);
    target.depositList = Utils.findRequiredViewAsType(source, R.id.deposit_list, "field 'depositList'", RecyclerView.class);
    target.depositLayout = Utils.findRequiredViewAsType(source, R.id.deposit_layout, "field 'depositLayout'", LinearLayout.class);
    target.layoutCardCode = Utils.findRequiredViewAsType(source, R.id.layout_card_code, "field 'layoutCardCode'", LinearLayout.class);
    target.layoutCardPwd = Utils.findRequiredViewAsType(source, R.id.layout_card_pwd, "field 'layoutCardPwd'", LinearLayout.class);
    target.cacheSaveTxt = Utils.findRequiredViewAsType(source, R.id.cache_save_txt, "field 'cacheSaveTxt'", TextView.class);
    target.creditPersonEdt = Utils.findRequiredViewAsType(source, R.id.credit_person_edt, "field 'creditPersonEdt'", EditText.class);
    target.capitalEdt = Utils.findRequiredViewAsType(source, R.id.capital_edt, "field 'capitalEdt'", EditText.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.pay_txt, "field 'payTxt'", TextView.class);
    target.scanPayTxt = Utils.findRequiredViewAsType(source, R.id.scan_pay_txt, "field 'scanPayTxt'", TextView.class);
    target.creditPersonImg = Utils.findRequiredViewAsType(source, R.id.credit_person_img, "field 'creditPersonImg'", ImageView.class);
    // Like the list views above, this list gets no adapter or layout manager from this class.
    target.creditUnitList = Utils.findRequiredViewAsType(source, R.id.credit_unit_list, "field 'creditUnitList'", RecyclerView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.creditUnitLayout = Utils.findRequiredViewAsType(source, R.id.credit_unit_layout, "field 'creditUnitLayout'", LinearLayout.class);
    // The layout id and the field keep this exact spelling. R.id is generated from the layout, so
    // renaming the id there alone stops this line from compiling.
    target.captitalLayout = Utils.findRequiredViewAsType(source, R.id.captital_layout, "field 'captitalLayout'", LinearLayout.class);
    target.capitalTxt = Utils.findRequiredViewAsType(source, R.id.capital_txt, "field 'capitalTxt'", TextView.class);
    target.etOrderComment = Utils.findRequiredViewAsType(source, R.id.et_order_comment, "field 'etOrderComment'", EditText.class);
    target.etTheIntegral = Utils.findRequiredViewAsType(source, R.id.et_the_integral, "field 'etTheIntegral'", EditText.class);
    target.creditPersonLayout = Utils.findRequiredViewAsType(source, R.id.credit_person_layout, "field 'creditPersonLayout'", LinearLayout.class);
    target.creditPersonTxt = Utils.findRequiredViewAsType(source, R.id.credit_person_txt, "field 'creditPersonTxt'", TextView.class);
    target.creditPersonDateTxt = Utils.findRequiredViewAsType(source, R.id.credit_person_date_txt, "field 'creditPersonDateTxt'", TextView.class);
    target.tvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'tvBottomSave'", TextView.class);
    target.creditPriceTxt = Utils.findRequiredViewAsType(source, R.id.credit_price_txt, "field 'creditPriceTxt'", TextView.class);
    target.discountReasonEdt = Utils.findRequiredViewAsType(source, R.id.discount_reason_edt, "field 'discountReasonEdt'", EditText.class);
    target.creditLayout = Utils.findRequiredViewAsType(source, R.id.credit_layout, "field 'creditLayout'", LinearLayout.class);
    target.creditTxt = Utils.findRequiredViewAsType(source, R.id.credit_txt, "field 'creditTxt'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the guard and the nulling below keep using the activity after
    // this.target is cleared.
    MaintenanceSettlementActivity target = this.target;
    // A second call sees null here and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referring to the activity before its view fields are
    // released.
    this.target = null;

    // Nulls the same fields as the constructor sets, in the same order; a field added to one list
    // must also be added to the other, or its view stays referenced.
    target.tvSign = null;
    target.layoutSign = null;
    target.countTxt = null;
    target.recyclerViewCardPre = null;
    target.recyclerViewPayMethod = null;
    target.titleBar = null;
    target.wechatView = null;
    target.smsView = null;
    target.tvOrderAvailableIntegral = null;
    target.totalTxt = null;
    target.etOrderIntegralMoney = null;
    target.etOrderDiscountsMoney = null;
    target.etOrderIntegral = null;
    target.differTxt = null;
    target.timeTxt = null;
    target.etCardCode = null;
    target.etCardPwd = null;
    target.czdkPriceTxt = null;
    target.couponCountTxt = null;
    target.codeTxt = null;
    target.layoutPayMethodBtn = null;
    target.layoutCardPreBtn = null;
    target.depositTxt = null;
    target.depositList = null;
    target.depositLayout = null;
    target.layoutCardCode = null;
    target.layoutCardPwd = null;
    target.cacheSaveTxt = null;
    target.creditPersonEdt = null;
    target.capitalEdt = null;
    target.payTxt = null;
    target.scanPayTxt = null;
    target.creditPersonImg = null;
    target.creditUnitList = null;
    target.detailTxt = null;
    target.moneyLayout = null;
    target.creditUnitLayout = null;
    target.captitalLayout = null;
    target.capitalTxt = null;
    target.etOrderComment = null;
    target.etTheIntegral = null;
    target.creditPersonLayout = null;
    target.creditPersonTxt = null;
    target.creditPersonDateTxt = null;
    target.tvBottomSave = null;
    target.creditPriceTxt = null;
    target.discountReasonEdt = null;
    target.creditLayout = null;
    target.creditTxt = null;
    target.couponLayout = null;
  }
}
