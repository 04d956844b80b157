/*
 * Fills OperateAddCustomerActivity's view fields from its layout and sets them back to null on
 * unbind. Binding walks a fixed list. Each entry looks up a view id under the source view, checks
 * it against the named type and assigns the activity field. So every field must be reachable from
 * this package, and every id must be in the layout the activity set. unbind nulls the same fields
 * and can run only once per binding.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private OperateAddCustomerActivity target;

  public OperateAddCustomerActivity_ViewBinding(OperateAddCustomerActivity target) {
    // Uses the window's decor view as the root, so it only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateAddCustomerActivity_ViewBinding(final OperateAddCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the given field text, when the
    // id is absent or the view is not the stated type. Because the assignments run in order, a
    // failure leaves the later fields unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_add_customer_phone, "field 'etAddCustomerPhone'", EditText.class);
    target.etAddCustomerName = Utils.findRequiredViewAsType(source, R.id.et_add_customer_name, "field 'etAddCustomerName'", EditText.class);
    // The two radio buttons and their group are separate fields, so the layout must contain all
    // three ids.
    target.rbAddCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_personal, "field 'rbAddCustomerPersonal'", RadioButton.class);
    target.rbAddCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_company, "field 'rbAddCustomerCompany'", RadioButton.class);
    target.rgAddCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_customer_type, "field 'rgAddCustomerType'", RadioGroup.class);
    target.tvAddCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_company_name, "field 'tvAddCustomerCompanyName'", TextView.class);
    target.layoutAddCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_company_name, "field 'layoutAddCompanyName'", LinearLayout.class);
    target.tvAddCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_rank, "field 'tvAddCustomerRank'", TextView.class);
    target.etAddCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_add_customer_credit, "field 'etAddCustomerCredit'", TextView.class);
    target.layoutAddCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_show, "field 'layoutAddCustomerShow'", LinearLayout.class);
    target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
    target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
    target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    target.tvAddCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_adviser, "field 'tvAddCustomerAdviser'", TextView.class);
    target.tvAddCustomerScanLicense = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_scan_license, "field 'tvAddCustomerScanLicense'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvAddCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_source, "field 'tvAddCustomerSource'", TextView.class);
    target.etAddCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_customer_remark, "field 'etAddCustomerRemark'", EditText.class);
    // Field names need not follow the id: addCustomerStoreTxt reads tv_add_customer_store, and the
    // certificate, address and area fields below read tx_ and edt_ ids.
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_store, "field 'addCustomerStoreTxt'", TextView.class);
    // The found view is checked against the app's MyGridView class, so the layout must use that
    // class or a subclass.
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.customer_imgs_view, "field 'customerimgsView'", MyGridView.class);
    // The end-date and birthday texts each have their own clear-icon field, bound as ImageView.
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.tvAddCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_end_date, "field 'tvAddCustomerEndDate'", TextView.class);
    target.tvAddCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_birthday, "field 'tvAddCustomerBirthday'", TextView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.tx_certificate, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.edt_certificate, "field 'certificateEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.tx_area, "field 'areaTxt'", TextView.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_staff, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_client, "field 'customerTxt'", TextView.class);
  }

  /**
   * Drops only the activity's references to its views; the view objects themselves are not
   * touched.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first and the views released through the
    // local.
    OperateAddCustomerActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity stops referencing its views,
    // and a new field must be added to both lists.
    target.titleBar = null;
    target.etAddCustomerPhone = null;
    target.etAddCustomerName = null;
    target.rbAddCustomerPersonal = null;
    target.rbAddCustomerCompany = null;
    target.rgAddCustomerType = null;
    target.tvAddCustomerCompanyName = null;
    target.layoutAddCompanyName = null;
    target.tvAddCustomerRank = null;
    target.etAddCustomerCredit = null;
    target.layoutAddCustomerShow = null;
    target.imgAddCustomerShiftShow = null;
    target.tvAddCustomerShiftShow = null;
    target.layoutAddCustomerShiftShow = null;
    target.tvAddCustomerAdviser = null;
    target.tvAddCustomerScanLicense = null;
    target.layoutBottom = null;
    target.tvAddCustomerSource = null;
    target.etAddCustomerRemark = null;
    target.addCustomerStoreTxt = null;
    target.customerimgsView = null;
    target.imgClearContentEndDate = null;
    target.tvAddCustomerEndDate = null;
    target.tvAddCustomerBirthday = null;
    target.imgClearContentBirthday = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.addressEdt = null;
    target.areaTxt = null;
    target.staffTxt = null;
    target.customerTxt = null;
  }
}
