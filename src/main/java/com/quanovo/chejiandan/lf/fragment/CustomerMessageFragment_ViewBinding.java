/*
 * Connects CustomerMessageFragment's annotated text fields to the views of its inflated layout and
 * clears them again. The constructor looks up each id in the source view and assigns the view to
 * the matching field, failing if a view is absent or is not a TextView. unbind nulls all eleven
 * fields and the stored target, so a second call throws. customViewPager is not touched by the
 * binding.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class CustomerMessageFragment_ViewBinding implements Unbinder {
  private CustomerMessageFragment target;

  public CustomerMessageFragment_ViewBinding(CustomerMessageFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing or the view
    // has the wrong type.
    target.txt_customer_name = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txt_customer_name'", TextView.class);
    target.txt_mobile_phone = Utils.findRequiredViewAsType(source, R.id.txt_mobile_phone, "field 'txt_mobile_phone'", TextView.class);
    target.txt_plate_number = Utils.findRequiredViewAsType(source, R.id.txt_plate_number, "field 'txt_plate_number'", TextView.class);
    target.txt_biz_car_model = Utils.findRequiredViewAsType(source, R.id.txt_biz_car_model, "field 'txt_biz_car_model'", TextView.class);
    target.txt_pick_name = Utils.findRequiredViewAsType(source, R.id.txt_pick_name, "field 'txt_pick_name'", TextView.class);
    target.txt_level_name = Utils.findRequiredViewAsType(source, R.id.txt_level_name, "field 'txt_level_name'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_label_name = Utils.findRequiredViewAsType(source, R.id.txt_label_name, "field 'txt_label_name'", TextView.class);
    target.txt_birthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txt_birthday'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
    target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerMessageFragment target = this.target;
    // Clearing target makes the binder single-use, because the next unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_customer_name = null;
    target.txt_mobile_phone = null;
    target.txt_plate_number = null;
    target.txt_biz_car_model = null;
    target.txt_pick_name = null;
    target.txt_level_name = null;
    target.txt_name = null;
    target.txt_label_name = null;
    target.txt_birthday = null;
    target.txt_comment = null;
    target.txt_shop_name = null;
  }
}
