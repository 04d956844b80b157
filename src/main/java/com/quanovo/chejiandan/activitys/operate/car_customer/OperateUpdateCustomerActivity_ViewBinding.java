/*
 * Fills OperateUpdateCustomerActivity's edit-form fields from its layout and clears them on
 * unbind. The constructor walks a fixed list of view ids under a root, checks each view's type and
 * stores it straight into the activity field, so those fields must be visible to this package.
 * unbind first marks the binding as used up, then nulls every field it set, and throws if called
 * again.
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

/**
 * Implements Unbinder, so a caller holding this object can later release the activity's views.
 */
public class OperateUpdateCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a second call.
   */
  private OperateUpdateCustomerActivity target;

  public OperateUpdateCustomerActivity_ViewBinding(OperateUpdateCustomerActivity target) {
    // Roots the lookups at the decor view, which contains the content only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public OperateUpdateCustomerActivity_ViewBinding(final OperateUpdateCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field text when an id is
    // missing or its view is another type. Assignments before the failure remain, and later ones
    // do not happen.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // The shift-show row is bound as three fields, its layout, icon and text, and each needs its
    // own id.
    target.layoutUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_update_customer_shift_show, "field 'layoutUpdateCustomerShiftShow'", LinearLayout.class);
    target.imgUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_update_customer_shift_show, "field 'imgUpdateCustomerShiftShow'", ImageView.class);
    target.tvUpdateCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_shift_show, "field 'tvUpdateCustomerShiftShow'", TextView.class);
    target.layoutUpdateCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_update_customer_show, "field 'layoutUpdateCustomerShow'", LinearLayout.class);
    target.etUpdateCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_update_customer_phone, "field 'etUpdateCustomerPhone'", EditText.class);
    target.etUpdateCustomerName = Utils.findRequiredViewAsType(source, R.id.et_update_customer_name, "field 'etUpdateCustomerName'", EditText.class);
    target.tvUpdateCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_adviser, "field 'tvUpdateCustomerAdviser'", TextView.class);
    // The personal and company radio buttons come before their group, which is bound further down;
    // the order only decides which failure is reported first.
    target.rbUpdateCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_update_customer_personal, "field 'rbUpdateCustomerPersonal'", RadioButton.class);
    target.rbUpdateCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_update_customer_company, "field 'rbUpdateCustomerCompany'", RadioButton.class);
    target.layoutUpdateCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_update_company_name, "field 'layoutUpdateCompanyName'", LinearLayout.class);
    target.tvUpdateCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_company_name, "field 'tvUpdateCustomerCompanyName'", TextView.class);
    target.tvUpdateCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_rank, "field 'tvUpdateCustomerRank'", TextView.class);
    target.tvUpdateCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_source, "field 'tvUpdateCustomerSource'", TextView.class);
    target.etUpdateCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_update_customer_credit, "field 'etUpdateCustomerCredit'", TextView.class);
    // The end-date and birthday texts have matching clear icons, bound a few lines later as
    // ImageView fields.
    target.tvUpdateCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_end_date, "field 'tvUpdateCustomerEndDate'", TextView.class);
    target.tvUpdateCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_update_customer_birthday, "field 'tvUpdateCustomerBirthday'", TextView.class);
    target.etUpdateCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_update_customer_remark, "field 'etUpdateCustomerRemark'", EditText.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.rgUpdateCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_update_customer_type, "field 'rgUpdateCustomerType'", RadioGroup.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    // customerimgsView must be found as the app's MyGridView or a subclass.
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.customer_imgs_view, "field 'customerimgsView'", MyGridView.class);
    // From here on the ids drop the update_ naming, as in area_txt and address_edt, so the layout
    // must keep these exact ids.
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.add_customer_store_txt, "field 'addCustomerStoreTxt'", TextView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.certificate_edt, "field 'certificateEdt'", EditText.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.staff_txt, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customer_txt, "field 'customerTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are.
    OperateUpdateCustomerActivity target = this.target;
    // A second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order, so a new binding needs
    // a line in both lists.
    target.titleBar = null;
    target.layoutUpdateCustomerShiftShow = null;
    target.imgUpdateCustomerShiftShow = null;
    target.tvUpdateCustomerShiftShow = null;
    target.layoutUpdateCustomerShow = null;
    target.etUpdateCustomerPhone = null;
    target.etUpdateCustomerName = null;
    target.tvUpdateCustomerAdviser = null;
    target.rbUpdateCustomerPersonal = null;
    target.rbUpdateCustomerCompany = null;
    target.layoutUpdateCompanyName = null;
    target.tvUpdateCustomerCompanyName = null;
    target.tvUpdateCustomerRank = null;
    target.tvUpdateCustomerSource = null;
    target.etUpdateCustomerCredit = null;
    target.tvUpdateCustomerEndDate = null;
    target.tvUpdateCustomerBirthday = null;
    target.etUpdateCustomerRemark = null;
    target.layoutBottom = null;
    target.rgUpdateCustomerType = null;
    target.imgClearContentEndDate = null;
    target.imgClearContentBirthday = null;
    target.customerimgsView = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.addCustomerStoreTxt = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.staffTxt = null;
    // After this last field, the activity holds no view references from this binding.
    target.customerTxt = null;
  }
}
