/*
 * Connects the fields of MaintenanceUpdateOrderActivity to the views of its layout, and later
 * disconnects them. The constructor looks up each view by resource id under a root view and writes
 * it straight into the matching field of the activity, so those fields must be reachable from this
 * package. unbind reverses this by setting the same fields to null and dropping the stored
 * activity. All lookups run once, at construction, so the layout must already be set on the
 * activity by then, and unbind may run only once per instance.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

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

/**
 * Holds one activity from construction until unbind. The fields written in the constructor and the
 * fields cleared in unbind are the same set, so a view added to one list must also be added to the
 * other.
 */
public class MaintenanceUpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and null afterwards; unbind checks this null to
   * detect a second call.
   */
  private MaintenanceUpdateOrderActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id below is looked up
   * across the whole window content. If the content view is not yet set, the first lookup fails.
   */
  public MaintenanceUpdateOrderActivity_ViewBinding(MaintenanceUpdateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the bindings can be resolved against any view tree that contains
   * these ids. Each lookup throws IllegalStateException when the id is missing under source, and
   * also fails when the found view is not of the requested class. A layout change that drops or
   * retypes one of these views therefore surfaces here, not as a later NullPointerException.
   */
  public MaintenanceUpdateOrderActivity_ViewBinding(MaintenanceUpdateOrderActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the error message when a lookup fails;
    // it does not affect which view is found.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.wechat2_img, "field 'wechat2Img'", ImageView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderNumber, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carDetailsCarModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderName, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderPhone, "field 'tvRepairOrderPhone'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderCarInfo, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.tvRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderReceiver, "field 'tvRepairOrderReceiver'", TextView.class);
    target.imgRepairOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_repairOrderReceiver, "field 'imgRepairOrderReceiver'", ImageView.class);
    target.tvRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderBusinessType, "field 'tvRepairOrderBusinessType'", TextView.class);
    target.imgRepairOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_repairOrderBusinessType, "field 'imgRepairOrderBusinessType'", ImageView.class);
    target.etRepairOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_repairOrderIntoMileage, "field 'etRepairOrderIntoMileage'", EditText.class);
    target.mileageNowCapital = Utils.findRequiredViewAsType(source, R.id.mileage_now_capital, "field 'mileageNowCapital'", TextView.class);
    // Bound as a plain View with no type check, so any view class under this id is accepted; the
    // same holds for view_line1.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.mileageNextSelect = Utils.findRequiredViewAsType(source, R.id.mileage_next_select, "field 'mileageNextSelect'", TextView.class);
    target.mileageNext = Utils.findRequiredViewAsType(source, R.id.mileage_next, "field 'mileageNext'", EditText.class);
    target.mileageNextCapital = Utils.findRequiredViewAsType(source, R.id.mileage_next_capital, "field 'mileageNextCapital'", TextView.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", LinearLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.layoutHistoryConsumption = Utils.findRequiredViewAsType(source, R.id.layout_historyConsumption, "field 'layoutHistoryConsumption'", LinearLayout.class);
    target.tvHistoryConsumption = Utils.findRequiredViewAsType(source, R.id.tv_historyConsumption, "field 'tvHistoryConsumption'", TextView.class);
    target.layoutRepairOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_repairOrderMore, "field 'layoutRepairOrderMore'", LinearLayout.class);
    target.etRepairOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_repairOrderRemark, "field 'etRepairOrderRemark'", EditText.class);
    target.etRepairOrderRepairPropose = Utils.findRequiredViewAsType(source, R.id.et_repairOrderRepairPropose, "field 'etRepairOrderRepairPropose'", EditText.class);
    target.tvRepairOrderProjectBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderProjectBuilder, "field 'tvRepairOrderProjectBuilder'", TextView.class);
    // Only the RecyclerView itself is resolved here; no adapter or layout manager is set for the
    // project, goods, button or card lists in this class.
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    target.tvRepairOrderGoodsBuilder = Utils.findRequiredViewAsType(source, R.id.tv_repairOrderGoodsBuilder, "field 'tvRepairOrderGoodsBuilder'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.layoutOrderRight = Utils.findRequiredViewAsType(source, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.layoutSelectDeposit = Utils.findRequiredViewAsType(source, R.id.layout_select_deposit, "field 'layoutSelectDeposit'", LinearLayout.class);
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.button_list, "field 'buttonList'", RecyclerView.class);
    target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'cardRecycler'", RecyclerView.class);
    target.quotationTxt = Utils.findRequiredViewAsType(source, R.id.quotation_txt, "field 'quotationTxt'", TextView.class);
    target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  /**
   * Lets the activity drop its references to the views of a discarded layout.
   */
  @Override
  public void unbind() {
    MaintenanceUpdateOrderActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the instance is marked unbound while the activity is
    // still reachable through the local variable.
    this.target = null;

    // Resets each field set in the constructor. Leaving one out would keep that view referenced by
    // the activity after unbind.
    target.titleBar = null;
    target.wechat2Img = null;
    target.tvRepairOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.layoutRepairOrderCarInfo = null;
    target.tvRepairOrderReceiver = null;
    target.imgRepairOrderReceiver = null;
    target.tvRepairOrderBusinessType = null;
    target.imgRepairOrderBusinessType = null;
    target.etRepairOrderIntoMileage = null;
    target.mileageNowCapital = null;
    target.view_line = null;
    target.mileageNextSelect = null;
    target.mileageNext = null;
    target.mileageNextCapital = null;
    target.view_line1 = null;
    target.layoutCard = null;
    target.tvCardNumber = null;
    target.layoutHistoryConsumption = null;
    target.tvHistoryConsumption = null;
    target.layoutRepairOrderMore = null;
    target.etRepairOrderRemark = null;
    target.etRepairOrderRepairPropose = null;
    target.tvRepairOrderProjectBuilder = null;
    target.recyclerViewProject = null;
    target.tvRepairOrderGoodsBuilder = null;
    target.recyclerViewGoods = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.layoutOrderRight = null;
    target.layoutBottomOrder = null;
    target.layoutSelectDeposit = null;
    target.buttonList = null;
    target.cardRecycler = null;
    target.quotationTxt = null;
    target.tvCarVin = null;
    target.tvCopy = null;
  }
}
