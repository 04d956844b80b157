/*
 * Connects CardMoneyBuyActivity's view fields to the views in its layout. The constructor looks up
 * each id in the source view and assigns it to the matching field. unbind later clears every field
 * and releases the activity. Calling unbind twice throws, because the first call drops the target
 * reference.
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

/**
 * One instance serves one activity: construction binds and unbind releases, and the pair must be
 * called in that order.
 */
public class CardMoneyBuyActivity_ViewBinding implements Unbinder {
  /**
   * target is the only state kept. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private CardMoneyBuyActivity target;

  public CardMoneyBuyActivity_ViewBinding(CardMoneyBuyActivity target) {
    // With no source given, the lookup root is the window's decor view, so the activity's content
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required binding. ButterKnife's findRequiredViewAsType throws if the id is
   * not in the source or the view is not of the given class, and the message names the field.
   */
  public CardMoneyBuyActivity_ViewBinding(final CardMoneyBuyActivity target, View source) {
    this.target = target;

    // The field-to-id pairs must match the layout. Most ids are the field names in snake case,
    // with exceptions below.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.layoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layout_card_number, "field 'layoutCardNumber'", LinearLayout.class);
    // checkView and checkbox are two separate CheckBox ids, so renaming either id in the layout
    // breaks only its own field.
    target.checkView = Utils.findRequiredViewAsType(source, R.id.checkView, "field 'checkView'", CheckBox.class);
    target.tvAddCardmoneyPackage = Utils.findRequiredViewAsType(source, R.id.tv_add_cardmoney_package, "field 'tvAddCardmoneyPackage'", TextView.class);
    target.etPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'etPayeeName'", EditText.class);
    target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerViewCar'", RecyclerView.class);
    target.etCheckoutMoney = Utils.findRequiredViewAsType(source, R.id.et_checkout_money, "field 'etCheckoutMoney'", EditText.class);
    // etChargeMoney is bound to R.id.et_chargemoney, all in lower case, so the id does not follow
    // the field name's camel case.
    target.etChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_chargemoney, "field 'etChargeMoney'", EditText.class);
    target.etGiftmoney = Utils.findRequiredViewAsType(source, R.id.et_giftmoney, "field 'etGiftmoney'", EditText.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_repair_card_comment, "field 'etRepairCardComment'", EditText.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'saveTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.pay_txt, "field 'payTxt'", TextView.class);
    target.layoutPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.layout_password_checkbox, "field 'layoutPasswordCheckbox'", LinearLayout.class);
    target.layoutPassword01 = Utils.findRequiredViewAsType(source, R.id.layout_password01, "field 'layoutPassword01'", LinearLayout.class);
    target.layoutPassword02 = Utils.findRequiredViewAsType(source, R.id.layout_password02, "field 'layoutPassword02'", LinearLayout.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.customer_level_txt, "field 'customerLevelTxt'", TextView.class);
    // The field name reprirTimeTxt and the id R.id.reprirTime_txt are spelled this way in both
    // places and must stay in step.
    target.reprirTimeTxt = Utils.findRequiredViewAsType(source, R.id.reprirTime_txt, "field 'reprirTimeTxt'", TextView.class);
    target.etAddCardNumber = Utils.findRequiredViewAsType(source, R.id.et_add_card_number, "field 'etAddCardNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword01 = Utils.findRequiredViewAsType(source, R.id.et_password01, "field 'etPassword01'", EditText.class);
    target.layoutPayMethodBtn = Utils.findRequiredViewAsType(source, R.id.layout_pay_method_btn, "field 'layoutPayMethodBtn'", LinearLayout.class);
    target.recyclerViewPayMethod = Utils.findRequiredViewAsType(source, R.id.recyclerView_pay_method, "field 'recyclerViewPayMethod'", RecyclerView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    // The field wechat2Img is bound to the id R.id.wechat_img, not an id derived from its name, so
    // renaming by pattern would break this binding.
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat_img, "field 'wechat2Img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardMoneyBuyActivity target = this.target;
    // The target is read into a local first and checked for null, so a second unbind fails
    // immediately with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even though its views are still being nulled below.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line here, or the activity keeps holding that view.
    target.titleBar = null;
    target.wechatLayout = null;
    target.tvRepairCustomerName = null;
    target.tvRepairCustomerPhone = null;
    target.tvRepairManagerName = null;
    target.wechatTxt = null;
    target.checkbox = null;
    target.layoutCardNumber = null;
    target.checkView = null;
    target.tvAddCardmoneyPackage = null;
    target.etPayeeName = null;
    target.recyclerViewCar = null;
    target.etCheckoutMoney = null;
    target.etChargeMoney = null;
    target.etGiftmoney = null;
    target.tvAddCarEndDate = null;
    target.tvRepairSaleName = null;
    target.etRepairCardComment = null;
    target.saveTxt = null;
    target.payTxt = null;
    target.layoutPasswordCheckbox = null;
    target.layoutPassword01 = null;
    target.layoutPassword02 = null;
    target.customerLevelTxt = null;
    target.reprirTimeTxt = null;
    target.etAddCardNumber = null;
    target.etPassword = null;
    target.etPassword01 = null;
    target.layoutPayMethodBtn = null;
    target.recyclerViewPayMethod = null;
    target.tvPayMethod = null;
    target.wechat2Img = null;
  }
}
