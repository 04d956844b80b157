/*
 * Connects the fields of CreateMemberActivity to the views of its layout, and disconnects them
 * again on unbind. The constructor resolves each view by id under a root view and assigns it to
 * the activity, failing at once if a view is missing or of another class. unbind nulls the same
 * fields and can run only once.
 */
package com.quanovo.chejiandan.lf.ui.member;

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

public class CreateMemberActivity_ViewBinding implements Unbinder {
  private CreateMemberActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view has to be set
   * before this runs.
   */
  public CreateMemberActivity_ViewBinding(CreateMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The title bar is looked up under title_bar here, not titleBar as on the maintenance order
   * screen, so each layout must keep the id its own binding expects.
   */
  public CreateMemberActivity_ViewBinding(CreateMemberActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvRepairCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_name, "field 'tvRepairCustomerName'", TextView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.wechat_txt, "field 'wechatTxt'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    target.tvRepairManagerName = Utils.findRequiredViewAsType(source, R.id.tv_repair_manager_name, "field 'tvRepairManagerName'", TextView.class);
    target.tvRepairCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_customer_phone, "field 'tvRepairCustomerPhone'", TextView.class);
    target.tvLevelDate = Utils.findRequiredViewAsType(source, R.id.tv_level_date, "field 'tvLevelDate'", TextView.class);
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.etRepairCardComment = Utils.findRequiredViewAsType(source, R.id.et_card_comment, "field 'etRepairCardComment'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etCheckoutMoney = Utils.findRequiredViewAsType(source, R.id.et_checkout_money, "field 'etCheckoutMoney'", EditText.class);
    target.repairTimeTxt = Utils.findRequiredViewAsType(source, R.id.repairTimeTxt, "field 'repairTimeTxt'", TextView.class);
    // chTime is checked against CheckBox, so the view under this id must be a CheckBox or a
    // subclass, or the lookup fails.
    target.chTime = Utils.findRequiredViewAsType(source, R.id.chTime, "field 'chTime'", CheckBox.class);
    target.tvRepairSaleName = Utils.findRequiredViewAsType(source, R.id.tv_repair_sale_name, "field 'tvRepairSaleName'", TextView.class);
    target.saveTxt = Utils.findRequiredViewAsType(source, R.id.saveTxt, "field 'saveTxt'", TextView.class);
    target.payTxt = Utils.findRequiredViewAsType(source, R.id.payTxt, "field 'payTxt'", TextView.class);
    target.customerLevelTxt = Utils.findRequiredViewAsType(source, R.id.customer_level_txt, "field 'customerLevelTxt'", TextView.class);
    target.layoutBy = Utils.findRequiredViewAsType(source, R.id.layout_by, "field 'layoutBy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateMemberActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every view field assigned in the constructor, so the activity holds no views of the
    // old layout.
    target.titleBar = null;
    target.tvRepairCustomerName = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.wechat2Img = null;
    target.tvRepairManagerName = null;
    target.tvRepairCustomerPhone = null;
    target.tvLevelDate = null;
    target.tvLevel1 = null;
    target.tvLevel = null;
    target.etRepairCardComment = null;
    target.etMoney = null;
    target.etCheckoutMoney = null;
    target.repairTimeTxt = null;
    target.chTime = null;
    target.tvRepairSaleName = null;
    target.saveTxt = null;
    target.payTxt = null;
    target.customerLevelTxt = null;
    target.layoutBy = null;
  }
}
