/*
 * Looks up each widget of the old-customer scan result screen by resource id, stores it in the
 * matching field of the activity, and clears those fields again in unbind. The one-argument
 * constructor searches the activity's window decor view, so it should run only after the layout
 * has been set. The two-argument constructor searches any given root view. Each lookup fails at
 * once with an exception naming the field if the id is absent or the view has the wrong type.
 * unbind may run only once per binding.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MaintenanceScanResultOldCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is set to null by unbind, and that null is how
   * a second unbind call is detected.
   */
  private MaintenanceScanResultOldCustomerActivity target;

  /**
   * Uses the decor view as the search root, so every id below must be inside the activity's
   * content. If it runs before the content view is set, the first required lookup throws.
   */
  public MaintenanceScanResultOldCustomerActivity_ViewBinding(
      MaintenanceScanResultOldCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field in one pass from source, stopping at the first id that cannot be found or
   * cast. Each description string such as "field 'titleBar'" is only used in that failure's
   * message to name the field.
   */
  public MaintenanceScanResultOldCustomerActivity_ViewBinding(
      MaintenanceScanResultOldCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // Fields assigned before a failing lookup stay set while the constructor throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.tvOldCustomerCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_car_number, "field 'tvOldCustomerCarNumber'", TextView.class);
    target.tvOldCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_name, "field 'tvOldCustomerName'", TextView.class);
    target.tvOldCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_phone, "field 'tvOldCustomerPhone'", TextView.class);
    target.tvOldCarModel = Utils.findRequiredViewAsType(source, R.id.tv_old_car_model, "field 'tvOldCarModel'", TextView.class);
    target.tvOldCarVin = Utils.findRequiredViewAsType(source, R.id.tv_old_car_vin, "field 'tvOldCarVin'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvOldCustomerLastInTime = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_last_in_time, "field 'tvOldCustomerLastInTime'", TextView.class);
    target.tvOldCustomerLastConsume = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_last_consume, "field 'tvOldCustomerLastConsume'", TextView.class);
    target.tvOldCustomerNextMaintain = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_next_maintain, "field 'tvOldCustomerNextMaintain'", TextView.class);
    target.tvOldCustomerNextInsurance = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_next_insurance, "field 'tvOldCustomerNextInsurance'", TextView.class);
    target.tvOldCustomerAnnualReview = Utils.findRequiredViewAsType(source, R.id.tv_old_customer_annual_review, "field 'tvOldCustomerAnnualReview'", TextView.class);
    target.layoutOldCustomerRescan = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_rescan, "field 'layoutOldCustomerRescan'", LinearLayout.class);
    target.layoutOldCustomerDetails = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_details, "field 'layoutOldCustomerDetails'", LinearLayout.class);
    target.layoutOldCustomerAdd = Utils.findRequiredViewAsType(source, R.id.layout_old_customer_add, "field 'layoutOldCustomerAdd'", LinearLayout.class);
    // Fields from here on mix underscore and camel-case names; each name must match the activity's
    // field exactly, because it is assigned directly.
    target.txt_card_num = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txt_card_num'", TextView.class);
    target.txt_reservation = Utils.findRequiredViewAsType(source, R.id.txt_reservation, "field 'txt_reservation'", TextView.class);
    // The reservation, check and maintenance groups each bind a caption TextView, a CardView and a
    // RecyclerView. That makes three views per group.
    target.card_reservation = Utils.findRequiredViewAsType(source, R.id.card_reservation, "field 'card_reservation'", CardView.class);
    target.recycler_reservation = Utils.findRequiredViewAsType(source, R.id.recycler_reservation, "field 'recycler_reservation'", RecyclerView.class);
    target.txt_check = Utils.findRequiredViewAsType(source, R.id.txt_check, "field 'txt_check'", TextView.class);
    target.card_check = Utils.findRequiredViewAsType(source, R.id.card_check, "field 'card_check'", CardView.class);
    target.recycler_check = Utils.findRequiredViewAsType(source, R.id.recycler_check, "field 'recycler_check'", RecyclerView.class);
    target.txt_maintenance = Utils.findRequiredViewAsType(source, R.id.txt_maintenance, "field 'txt_maintenance'", TextView.class);
    target.card_maintenance = Utils.findRequiredViewAsType(source, R.id.card_maintenance, "field 'card_maintenance'", CardView.class);
    target.recycler_maintenance = Utils.findRequiredViewAsType(source, R.id.recycler_maintenance, "field 'recycler_maintenance'", RecyclerView.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // view_line is fetched with findRequiredView and no cast, so any View type with this id is
    // accepted. The field is therefore a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
    // The field name and the id name differ here: customerLabel is bound from R.id.popup_label as
    // a TagFlowLayout. Renaming either side means changing this line.
    target.customerLabel = Utils.findRequiredViewAsType(source, R.id.popup_label, "field 'customerLabel'", TagFlowLayout.class);
    target.customerCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'customerCommentTxt'", TextView.class);
    target.layout_label = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layout_label'", LinearLayout.class);
    target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
    // imgOk is bound as a Button, not an ImageView. The view with id img_ok in the layout must be
    // a Button or a subclass, or this cast fails.
    target.imgOk = Utils.findRequiredViewAsType(source, R.id.img_ok, "field 'imgOk'", Button.class);
  }

  /**
   * Releases the activity's references to its views so they are not kept past the activity's life.
   * After this call, the activity's view fields read as null.
   */
  @Override
  public void unbind() {
    MaintenanceScanResultOldCustomerActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, using the local copy from above. This
    // way the binding no longer points to the activity even while the field resets below are
    // running.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order. A new field bound
    // above needs a matching reset in this list.
    target.titleBar = null;
    target.mInputView = null;
    target.tvOldCustomerCarNumber = null;
    target.tvOldCustomerName = null;
    target.tvOldCustomerPhone = null;
    target.tvOldCarModel = null;
    target.tvOldCarVin = null;
    target.tvCopy = null;
    target.tvOldCustomerLastInTime = null;
    target.tvOldCustomerLastConsume = null;
    target.tvOldCustomerNextMaintain = null;
    target.tvOldCustomerNextInsurance = null;
    target.tvOldCustomerAnnualReview = null;
    target.layoutOldCustomerRescan = null;
    target.layoutOldCustomerDetails = null;
    target.layoutOldCustomerAdd = null;
    target.txt_card_num = null;
    target.txt_reservation = null;
    target.card_reservation = null;
    target.recycler_reservation = null;
    target.txt_check = null;
    target.card_check = null;
    target.recycler_check = null;
    target.txt_maintenance = null;
    target.card_maintenance = null;
    target.recycler_maintenance = null;
    target.ll_card = null;
    target.iv_scan = null;
    target.ll_history = null;
    target.view_line = null;
    target.btChangeCar = null;
    target.customerLabel = null;
    target.customerCommentTxt = null;
    target.layout_label = null;
    target.layoutCarNumber = null;
    target.edtCarNumber = null;
    target.imgOk = null;
  }
}
