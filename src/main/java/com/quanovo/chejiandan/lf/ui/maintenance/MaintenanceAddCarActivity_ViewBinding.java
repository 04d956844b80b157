/*
 * Finds each view that MaintenanceAddCarActivity's form uses, searching a root view by ID, and
 * writes each one into a matching field on that activity. The unbind method later sets those same
 * fields back to null. The two-argument constructor does every lookup in a fixed sequence, and the
 * one-argument constructor only supplies the window's decor view as the root to search. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, so a missing ID or a view of the
 * wrong class stops construction with an IllegalStateException. The binder sets no listeners and
 * only assigns fields. It holds the activity from construction until unbind, which may run only
 * once.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Implements ButterKnife's Unbinder; its single unbind method is how the holder undoes every field
 * assignment made by the constructor.
 */
public class MaintenanceAddCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private MaintenanceAddCarActivity target;

  /**
   * Convenience entry point for binding an activity whose content view is already in place.
   */
  public MaintenanceAddCarActivity_ViewBinding(MaintenanceAddCarActivity target) {
    // The decor view is the window's root, so every view added through setContentView can be
    // reached from it; if the content has not been set yet, the first required lookup, titleBar,
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the whole form. Lookups run top to bottom and the first
   * failure throws, so fields assigned before it stay set and the rest keep their old values.
   */
  public MaintenanceAddCarActivity_ViewBinding(MaintenanceAddCarActivity target, View source) {
    // Recorded so that unbind knows which activity's fields to clear.
    this.target = target;

    // Each call finds the view with the given ID under source and casts it to the given class. A
    // missing ID or a mismatched class throws IllegalStateException, and its message includes the
    // quoted description such as "field 'titleBar'", so the failing field can be read from the
    // crash.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The ID searched is imgAddCarScanCard while the field is tvAddCarScanCard; only the ID
    // decides the lookup, and the cast needs that view to be a TextView or a subclass of one.
    target.tvAddCarScanCard = Utils.findRequiredViewAsType(source, R.id.imgAddCarScanCard, "field 'tvAddCarScanCard'", TextView.class);
    // These two containers are typed as LinearLayout, apart from the EditText fields
    // etAddCarNumber and etAddCarVIN below; swapping either container for another ViewGroup class
    // in the layout means changing the field type as well.
    target.layoutAddCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_add_car_number, "field 'layoutAddCarNumber'", LinearLayout.class);
    target.layoutAddCarVin = Utils.findRequiredViewAsType(source, R.id.layout_add_car_vin, "field 'layoutAddCarVin'", LinearLayout.class);
    target.etAddCarPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_phone, "field 'etAddCarPhone'", EditText.class);
    target.etAddCarName = Utils.findRequiredViewAsType(source, R.id.et_add_car_name, "field 'etAddCarName'", EditText.class);
    target.tvAddCarAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_car_adviser, "field 'tvAddCarAdviser'", TextView.class);
    target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
    target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
    target.layoutAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_shift_show, "field 'layoutAddCarCustomerShiftShow'", LinearLayout.class);
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", LinearLayout.class);
    target.layoutAddCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_show, "field 'layoutAddCarCustomerShow'", LinearLayout.class);
    target.etAddCarCredit = Utils.findRequiredViewAsType(source, R.id.et_add_car_credit, "field 'etAddCarCredit'", EditText.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
    target.tvAddCarCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_rank, "field 'tvAddCarCustomerRank'", TextView.class);
    target.tvAddCarCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_source, "field 'tvAddCarCustomerSource'", TextView.class);
    // staffTxt is bound to the view with ID tv_add_car_scheduled_time, and customerTxt on the next
    // line to tv_add_car_create_name, so code that changes these fields changes those two views.
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_car_scheduled_time, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_car_create_name, "field 'customerTxt'", TextView.class);
    // The group and its two buttons are separate lookups, so each of the three needs its own ID in
    // the layout or construction throws.
    target.rgAddCarCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_customer_type, "field 'rgAddCarCustomerType'", RadioGroup.class);
    target.rbAddCarPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_car_personal, "field 'rbAddCarPersonal'", RadioButton.class);
    target.rbAddCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_car_company, "field 'rbAddCarCompany'", RadioButton.class);
    target.layoutAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_car_company_name, "field 'layoutAddCarCompanyName'", LinearLayout.class);
    target.tvAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_car_company_name, "field 'tvAddCarCompanyName'", TextView.class);
    target.tvAddCarBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_car_birthday, "field 'tvAddCarBirthday'", TextView.class);
    target.etAddCarCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_customer_remark, "field 'etAddCarCustomerRemark'", EditText.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.add_customer_store_txt, "field 'addCustomerStoreTxt'", TextView.class);
    // Must be a MyGridView or a subclass of it; a view of any other class under this ID fails the
    // cast, and the same holds for carimgsView further down.
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.customer_img_view, "field 'customerimgsView'", MyGridView.class);
    target.etAddCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_number, "field 'etAddCarNumber'", EditText.class);
    target.etAddCarVIN = Utils.findRequiredViewAsType(source, R.id.et_add_car_vin, "field 'etAddCarVIN'", EditText.class);
    target.tvAddCarModel = Utils.findRequiredViewAsType(source, R.id.tv_add_car_model, "field 'tvAddCarModel'", TextView.class);
    target.tvAddCarType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_type, "field 'tvAddCarType'", TextView.class);
    target.tvAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_shift_show, "field 'tvAddCarShiftShow'", TextView.class);
    target.imgAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_shift_show, "field 'imgAddCarShiftShow'", ImageView.class);
    target.layoutAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_shift_show, "field 'layoutAddCarShiftShow'", LinearLayout.class);
    target.layoutAddCarShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_show, "field 'layoutAddCarShow'", LinearLayout.class);
    target.tvAddCarColor = Utils.findRequiredViewAsType(source, R.id.tv_add_car_color, "field 'tvAddCarColor'", TextView.class);
    target.tvAddCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_registerDate, "field 'tvAddCarRegisterDate'", TextView.class);
    target.etAddCarPermitName = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_permit_name, "field 'etAddCarPermitName'", EditText.class);
    target.etAddCarGuidingPrice = Utils.findRequiredViewAsType(source, R.id.et_add_car_guiding_price, "field 'etAddCarGuidingPrice'", EditText.class);
    // Same group-plus-two-buttons arrangement as the customer type group above.
    target.rgAddCarTransmissionType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_transmission_type, "field 'rgAddCarTransmissionType'", RadioGroup.class);
    target.rbAddCarManual = Utils.findRequiredViewAsType(source, R.id.rb_add_car_manual, "field 'rbAddCarManual'", RadioButton.class);
    target.rbAddCarAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_add_car_automatic, "field 'rbAddCarAutomatic'", RadioButton.class);
    target.etAddCarModelYear = Utils.findRequiredViewAsType(source, R.id.et_add_car_model_year, "field 'etAddCarModelYear'", EditText.class);
    target.etAddCarDisplacement = Utils.findRequiredViewAsType(source, R.id.et_add_car_displacement, "field 'etAddCarDisplacement'", EditText.class);
    target.etAddCarCylinders = Utils.findRequiredViewAsType(source, R.id.et_add_car_cylinders, "field 'etAddCarCylinders'", EditText.class);
    target.tvAddCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_drive_type, "field 'tvAddCarDriveType'", TextView.class);
    target.etAddCarChassis = Utils.findRequiredViewAsType(source, R.id.et_add_car_chassis, "field 'etAddCarChassis'", EditText.class);
    target.etAddCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_model, "field 'etAddCarEngineModel'", EditText.class);
    target.etAddCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_engine_number, "field 'etAddCarEngineNumber'", EditText.class);
    target.etAddCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_mileage, "field 'etAddCarNewMileage'", EditText.class);
    target.etAddCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_next_mileage, "field 'etAddCarNextMileage'", EditText.class);
    target.tvAddCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_maintain_date, "field 'tvAddCarNextMaintainDate'", TextView.class);
    target.etAddCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_repair_name, "field 'etAddCarRepairName'", EditText.class);
    target.etAddCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_repair_phone, "field 'etAddCarRepairPhone'", EditText.class);
    target.etAddCarRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_remark, "field 'etAddCarRemark'", EditText.class);
    target.carimgsView = Utils.findRequiredViewAsType(source, R.id.car_img_view, "field 'carimgsView'", MyGridView.class);
    // IDs should be unique within source: with duplicates the lookup returns only one of the
    // matching views, which may not be the intended one.
    target.layoutAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection_show, "field 'layoutAddCarInsuranceInspectionShow'", LinearLayout.class);
    target.imgAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_insurance_inspection_show, "field 'imgAddCarInsuranceInspectionShow'", ImageView.class);
    target.layoutAddCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection, "field 'layoutAddCarInsuranceInspection'", LinearLayout.class);
    target.tvAddCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_add_car_insurer, "field 'tvAddCarInsurer'", TextView.class);
    target.tvAddCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_trialDate, "field 'tvAddCarTrialDate'", TextView.class);
    target.tvAddCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_insurance_date, "field 'tvAddCarNextInsuranceDate'", TextView.class);
    target.etAddCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_compulsory_insurance_number, "field 'etAddCarCompulsoryInsuranceNumber'", EditText.class);
    target.tvAddCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_compulsory_insurance_date, "field 'tvAddCarCompulsoryInsuranceDate'", TextView.class);
    target.etAddCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_commercial_insurance_number, "field 'etAddCarCommercialInsuranceNumber'", EditText.class);
    target.tvAddCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_commercial_insurance_date, "field 'tvAddCarCommercialInsuranceDate'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // The five quick-pick views from here through tvAdd6Month must be the project's
    // BorderTextView; a plain TextView under these IDs fails the cast.
    target.tvAdd5000 = Utils.findRequiredViewAsType(source, R.id.tv_add_5_000, "field 'tvAdd5000'", BorderTextView.class);
    target.tvAdd7000 = Utils.findRequiredViewAsType(source, R.id.tv_add_7_000, "field 'tvAdd7000'", BorderTextView.class);
    target.tvAdd10000 = Utils.findRequiredViewAsType(source, R.id.tv_add_10_000, "field 'tvAdd10000'", BorderTextView.class);
    target.tvAdd3Month = Utils.findRequiredViewAsType(source, R.id.tv_add_3_month, "field 'tvAdd3Month'", BorderTextView.class);
    target.tvAdd6Month = Utils.findRequiredViewAsType(source, R.id.tv_add_6_month, "field 'tvAdd6Month'", BorderTextView.class);
    // The eight clear icons that follow are only located here; any click handling for them has to
    // be attached by the activity itself.
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.imgClearContentRegisterDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_registerDate, "field 'imgClearContentRegisterDate'", ImageView.class);
    target.imgClearContentNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_maintain_date, "field 'imgClearContentNextMaintainDate'", ImageView.class);
    target.imgClearContentTrialDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_trial_date, "field 'imgClearContentTrialDate'", ImageView.class);
    target.imgClearContentNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_new_next_insurance_date, "field 'imgClearContentNextInsuranceDate'", ImageView.class);
    target.imgClearContentCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_compulsory_insurance_date, "field 'imgClearContentCompulsoryInsuranceDate'", ImageView.class);
    target.imgClearContentCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_commercial_insurance_date, "field 'imgClearContentCommercialInsuranceDate'", ImageView.class);
    // certificateTxt only needs to be a TextView, but certificateEdt and addressEdt must be
    // EditText; addressEdt's ID begins with tv_, yet its cast still demands an EditText.
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.et_add_car_certificate, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.et_add_car_certificate_number, "field 'certificateEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_car_arrive_area, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.tv_add_car_address, "field 'addressEdt'", EditText.class);
    // This is the support-library RecyclerView from android.support.v7.widget, so the layout must
    // use that exact class; an AndroidX RecyclerView is a different class and would fail the cast.
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recyclerCard'", RecyclerView.class);
    target.layoutAddCardList = Utils.findRequiredViewAsType(source, R.id.layout_add_card_list, "field 'layoutAddCardList'", LinearLayout.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", LinearLayout.class);
    // shView must be a platform android.widget.Switch; SwitchCompat does not extend that class and
    // would fail the cast.
    target.shView = Utils.findRequiredViewAsType(source, R.id.shView, "field 'shView'", Switch.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txtCardName, "field 'txtCardName'", TextView.class);
    target.txtCardTime = Utils.findRequiredViewAsType(source, R.id.txtCardTime, "field 'txtCardTime'", TextView.class);
    target.chTime = Utils.findRequiredViewAsType(source, R.id.chTime, "field 'chTime'", CheckBox.class);
    // Several of these IDs use camelCase unlike most of the form, but the lookup compares only the
    // R.id integers, so naming style has no effect.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.layoutAddCard = Utils.findRequiredViewAsType(source, R.id.layoutAddCard, "field 'layoutAddCard'", LinearLayout.class);
    target.layoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layoutCardInfo, "field 'layoutCardInfo'", LinearLayout.class);
    // The last two lookups; once they succeed, every field that unbind clears holds a non-null
    // view.
    target.txtVinCopy = Utils.findRequiredViewAsType(source, R.id.txt_vin_copy, "field 'txtVinCopy'", TextView.class);
    target.txtPhoneCopy = Utils.findRequiredViewAsType(source, R.id.txt_phone_copy, "field 'txtPhoneCopy'", TextView.class);
  }

  /**
   * Valid only once per binder instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be checked and then cleared while the activity is still
    // reachable for the steps below.
    MaintenanceAddCarActivity target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binder itself stops referring to the activity; the local
    // copy serves the rest of the method.
    this.target = null;

    // Every field set in the constructor is set back to null in the same sequence, so activity
    // code that reads one of them after unbind, for example in a late callback, gets null and must
    // allow for it.
    target.titleBar = null;
    target.tvAddCarScanCard = null;
    target.layoutAddCarNumber = null;
    target.layoutAddCarVin = null;
    target.etAddCarPhone = null;
    target.etAddCarName = null;
    target.tvAddCarAdviser = null;
    target.tvAddCarCustomerShiftShow = null;
    target.imgAddCarCustomerShiftShow = null;
    target.layoutAddCarCustomerShiftShow = null;
    target.customerLayout = null;
    target.layoutAddCarCustomerShow = null;
    target.etAddCarCredit = null;
    target.tvAddCarEndDate = null;
    target.tvAddCarCustomerRank = null;
    target.tvAddCarCustomerSource = null;
    target.staffTxt = null;
    target.customerTxt = null;
    target.rgAddCarCustomerType = null;
    target.rbAddCarPersonal = null;
    target.rbAddCarCompany = null;
    target.layoutAddCarCompanyName = null;
    target.tvAddCarCompanyName = null;
    target.tvAddCarBirthday = null;
    target.etAddCarCustomerRemark = null;
    target.addCustomerStoreTxt = null;
    // Only the activity's reference is dropped here; no adapter or listener on the grid view is
    // detached.
    target.customerimgsView = null;
    target.etAddCarNumber = null;
    target.etAddCarVIN = null;
    target.tvAddCarModel = null;
    target.tvAddCarType = null;
    target.tvAddCarShiftShow = null;
    target.imgAddCarShiftShow = null;
    target.layoutAddCarShiftShow = null;
    target.layoutAddCarShow = null;
    target.tvAddCarColor = null;
    target.tvAddCarRegisterDate = null;
    target.etAddCarPermitName = null;
    target.etAddCarGuidingPrice = null;
    target.rgAddCarTransmissionType = null;
    target.rbAddCarManual = null;
    target.rbAddCarAutomatic = null;
    target.etAddCarModelYear = null;
    target.etAddCarDisplacement = null;
    target.etAddCarCylinders = null;
    target.tvAddCarDriveType = null;
    target.etAddCarChassis = null;
    target.etAddCarEngineModel = null;
    target.etAddCarEngineNumber = null;
    target.etAddCarNewMileage = null;
    target.etAddCarNextMileage = null;
    target.tvAddCarNextMaintainDate = null;
    target.etAddCarRepairName = null;
    target.etAddCarRepairPhone = null;
    target.etAddCarRemark = null;
    target.carimgsView = null;
    target.layoutAddCarInsuranceInspectionShow = null;
    target.imgAddCarInsuranceInspectionShow = null;
    target.layoutAddCarInsuranceInspection = null;
    target.tvAddCarInsurer = null;
    target.tvAddCarTrialDate = null;
    target.tvAddCarNextInsuranceDate = null;
    target.etAddCarCompulsoryInsuranceNumber = null;
    target.tvAddCarCompulsoryInsuranceDate = null;
    target.etAddCarCommercialInsuranceNumber = null;
    target.tvAddCarCommercialInsuranceDate = null;
    target.layoutBottom = null;
    target.tvAdd5000 = null;
    target.tvAdd7000 = null;
    target.tvAdd10000 = null;
    target.tvAdd3Month = null;
    target.tvAdd6Month = null;
    target.imgClearContentEndDate = null;
    target.imgClearContentBirthday = null;
    target.imgClearContentRegisterDate = null;
    target.imgClearContentNextMaintainDate = null;
    target.imgClearContentTrialDate = null;
    target.imgClearContentNextInsuranceDate = null;
    target.imgClearContentCompulsoryInsuranceDate = null;
    target.imgClearContentCommercialInsuranceDate = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.areaTxt = null;
    target.addressEdt = null;
    // The RecyclerView keeps its own adapter and state; only the activity's field stops pointing
    // at it.
    target.recyclerCard = null;
    target.layoutAddCardList = null;
    target.layoutCard = null;
    target.shView = null;
    target.txtCardName = null;
    target.txtCardTime = null;
    target.chTime = null;
    target.etComment = null;
    target.layoutAddCard = null;
    target.layoutCardInfo = null;
    target.txtVinCopy = null;
    // The last field cleared matches the last field assigned in the constructor. A newly bound
    // view must be added in both places, or its field keeps pointing at the view after unbind.
    target.txtPhoneCopy = null;
  }
}
