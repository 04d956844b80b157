/*
 * Binds the views of OperateVipMeteringTransactActivity into its fields from a root view and
 * clears them again in unbind. No listener is attached here, so every click or text handling on
 * these views has to be set by the activity itself. Every lookup is required: a missing id or a
 * view of another type stops the binding with an exception naming the field.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateVipMeteringTransactActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what marks the binding as already cleared.
   */
  private OperateVipMeteringTransactActivity target;

  public OperateVipMeteringTransactActivity_ViewBinding(OperateVipMeteringTransactActivity target) {
    // Uses the window's decor view as root, so this works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are independent of each other; their order only follows the field list.
   */
  public OperateVipMeteringTransactActivity_ViewBinding(final OperateVipMeteringTransactActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat_2, "field 'wechat2Img'", ImageView.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    // Field names and ids do not always match: R.id.img_wechat is a LinearLayout held in
    // wechatLayout, while R.id.img_wechat_2 is the ImageView wechat2Img, so trace views by id, not
    // by field name.
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.customer_level_txt, "field 'customerLevelTxt'", TextView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerViewCar, "field 'recyclerViewCar'", RecyclerView.class);
    target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
    target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
    target.layoutAddCardCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_shift_show, "field 'layoutAddCardCustomerShiftShow'", LinearLayout.class);
    target.tvAddCardTime = Utils.findRequiredViewAsType(source, R.id.tv_add_card_time, "field 'tvAddCardTime'", TextView.class);
    // The three amounts are EditTexts, so the activity reads them as text and must parse them
    // itself.
    target.etCardPrice = Utils.findRequiredViewAsType(source, R.id.et_card_price, "field 'etCardPrice'", EditText.class);
    target.etCardOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_card_original_price, "field 'etCardOriginalPrice'", EditText.class);
    target.etPracticalMoney = Utils.findRequiredViewAsType(source, R.id.et_practical_money, "field 'etPracticalMoney'", EditText.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_repair_card_comment, "field 'etRepairCardComment'", EditText.class);
    // The checkbox, the two password inputs and their containers are only bound here; which of
    // them show is set by the activity.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password_01, "field 'etPassword01'", EditText.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password_01, "field 'layoutPassword01'", LinearLayout.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password_02, "field 'layoutPassword02'", LinearLayout.class);
    // Another name mismatch: layoutCardNumber holds R.id.layout_add_card.
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_add_card, "field 'layoutCardNumber'", LinearLayout.class);
    target.layoutProjectTop = Utils.findRequiredViewAsType(source, R.id.layout_project_top, "field 'layoutProjectTop'", LinearLayout.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'payTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateVipMeteringTransactActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a binding added there must also be
    // cleared here, or its view stays referenced after unbind.
    target.titleBar = null;
    target.wechat2Img = null;
    target.tvRepairCustomerName = null;
    target.wechatLayout = null;
    target.customerLevelTxt = null;
    target.wechatTxt = null;
    target.tvRepairManagerName = null;
    target.tvRepairCustomerPhone = null;
    target.recyclerView = null;
    target.recyclerViewCar = null;
    target.tvAddCarCustomerShiftShow = null;
    target.imgAddCarCustomerShiftShow = null;
    target.layoutAddCardCustomerShiftShow = null;
    target.tvAddCardTime = null;
    target.etCardPrice = null;
    target.etCardOriginalPrice = null;
    target.etPracticalMoney = null;
    target.tvRepairSaleName = null;
    target.etRepairCardComment = null;
    target.checkbox = null;
    target.layoutPasswordCheckbox = null;
    target.etPassword = null;
    target.etPassword01 = null;
    target.layoutPassword01 = null;
    target.layoutPassword02 = null;
    target.layoutCardNumber = null;
    target.layoutProjectTop = null;
    target.etAddCardNumber = null;
    target.layoutRepairOrderCarInfo = null;
    target.saveTxt = null;
    target.payTxt = null;
  }
}
