/*
 * Connects CardAddCustomerActivity to its layout. The constructor looks up each view by resource
 * id, casts it to the declared widget type and stores it in the matching activity field, and
 * unbind later sets every one of those fields back to null. The lookups search an existing view
 * tree, so construction needs the activity's content view to be set already. A binding can be
 * unbound only once. No listeners are attached here; the class only fills and clears fields.
 */
package com.quanovo.chejiandan.lf.ui.card;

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
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all of the
 * activity's view references with one unbind call.
 */
public class CardAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind and null afterwards, which
   * is how a repeated unbind is detected.
   */
  private CardAddCustomerActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window, including the layout set with setContentView.
   */
  public CardAddCustomerActivity_ViewBinding(CardAddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts an explicit root, so the same lookups can run against any view tree that contains
   * these ids. Each lookup is required: if an id is absent or its view is not of the requested
   * class, the ButterKnife helper throws and the remaining fields stay unset.
   */
  public CardAddCustomerActivity_ViewBinding(CardAddCustomerActivity target, View source) {
    this.target = target;

    // The quoted text names the target field and only appears in the exception message when this
    // lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddCustomerScanLicense = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_scan_license, "field 'tvAddCustomerScanLicense'", TextView.class);
    target.etAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_add_customer_phone, "field 'etAddCustomerPhone'", EditText.class);
    target.etAddCustomerName = Utils.findRequiredViewAsType(source, R.id.et_add_customer_name, "field 'etAddCustomerName'", EditText.class);
    target.tvAddCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_adviser, "field 'tvAddCustomerAdviser'", TextView.class);
    target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
    target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
    target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    target.layoutAddCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_show, "field 'layoutAddCustomerShow'", LinearLayout.class);
    target.tvAddCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_rank, "field 'tvAddCustomerRank'", TextView.class);
    target.tvAddCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_source, "field 'tvAddCustomerSource'", TextView.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.txt_staff, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
    target.rgAddCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_customer_type, "field 'rgAddCustomerType'", RadioGroup.class);
    target.rbAddCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_personal, "field 'rbAddCustomerPersonal'", RadioButton.class);
    target.rbAddCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_company, "field 'rbAddCustomerCompany'", RadioButton.class);
    target.tvAddCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_company_name, "field 'tvAddCustomerCompanyName'", TextView.class);
    target.layoutAddCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_company_name, "field 'layoutAddCompanyName'", LinearLayout.class);
    target.etAddCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_add_customer_credit, "field 'etAddCustomerCredit'", TextView.class);
    target.tvAddCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_end_date, "field 'tvAddCustomerEndDate'", TextView.class);
    target.tvAddCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_birthday, "field 'tvAddCustomerBirthday'", TextView.class);
    target.etAddCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_customer_remark, "field 'etAddCustomerRemark'", EditText.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_store, "field 'addCustomerStoreTxt'", TextView.class);
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.view_customerimgs, "field 'customerimgsView'", MyGridView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.edt_certificate, "field 'certificateEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    // The switch, checkbox and card views from here on are bound the same way. Each lookup is
    // independent, so their order does not matter.
    target.shView = Utils.findRequiredViewAsType(source, R.id.view_switch, "field 'shView'", Switch.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'txtCardName'", TextView.class);
    target.txtCardTime = Utils.findRequiredViewAsType(source, R.id.txt_card_time, "field 'txtCardTime'", TextView.class);
    target.chTime = Utils.findRequiredViewAsType(source, R.id.ch_time, "field 'chTime'", CheckBox.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'layoutCard'", LinearLayout.class);
    target.txtPhoneCopy = Utils.findRequiredViewAsType(source, R.id.txt_phone_copy, "field 'txtPhoneCopy'", TextView.class);
  }

  /**
   * Releases the activity's view references so they are not held past the views' lifetime. A
   * second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    CardAddCustomerActivity target = this.target;
    // The target is null only after an earlier unbind, so this catches a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first. The local copy is used to clear the fields
    // below.
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must be
    // added to the other, or it keeps its view after unbind.
    target.titleBar = null;
    target.tvAddCustomerScanLicense = null;
    target.etAddCustomerPhone = null;
    target.etAddCustomerName = null;
    target.tvAddCustomerAdviser = null;
    target.tvAddCustomerShiftShow = null;
    target.imgAddCustomerShiftShow = null;
    target.layoutAddCustomerShiftShow = null;
    target.layoutAddCustomerShow = null;
    target.tvAddCustomerRank = null;
    target.tvAddCustomerSource = null;
    target.staffTxt = null;
    target.customerTxt = null;
    target.rgAddCustomerType = null;
    target.rbAddCustomerPersonal = null;
    target.rbAddCustomerCompany = null;
    target.tvAddCustomerCompanyName = null;
    target.layoutAddCompanyName = null;
    target.etAddCustomerCredit = null;
    target.tvAddCustomerEndDate = null;
    target.tvAddCustomerBirthday = null;
    target.etAddCustomerRemark = null;
    target.addCustomerStoreTxt = null;
    target.customerimgsView = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.layoutBottom = null;
    target.imgClearContentEndDate = null;
    target.imgClearContentBirthday = null;
    target.shView = null;
    target.txtCardName = null;
    target.txtCardTime = null;
    target.chTime = null;
    target.etComment = null;
    target.layoutCard = null;
    target.txtPhoneCopy = null;
  }
}
