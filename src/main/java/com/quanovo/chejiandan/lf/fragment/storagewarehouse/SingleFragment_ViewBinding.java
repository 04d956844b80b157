/*
 * Binds SingleFragment's six view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class SingleFragment_ViewBinding implements Unbinder {
  private SingleFragment target;

  /**
   * Each lookup throws if the view is missing or is not of the expected type, naming the field in
   * the message.
   */
  public SingleFragment_ViewBinding(SingleFragment target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.single_order_info, "field 'info'", TextView.class);
    target.brandLayout = Utils.findRequiredViewAsType(source, R.id.single_brand_layout, "field 'brandLayout'", LinearLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'input'", EditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.single_desc, "field 'desc'", TextView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    target.layout_scan = Utils.findRequiredViewAsType(source, R.id.layout_scan, "field 'layout_scan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.brandLayout = null;
    target.input = null;
    target.desc = null;
    target.ll_del = null;
    target.layout_scan = null;
  }
}
