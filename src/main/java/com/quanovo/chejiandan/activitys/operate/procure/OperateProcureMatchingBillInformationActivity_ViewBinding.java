/*
 * Binds the eight views of the template matching screen to the fields of
 * OperateProcureMatchingBillInformationActivity; that activity reaches this class through
 * ButterKnife.bind(this) in onCreate, and unbind() clears the fields again.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateProcureMatchingBillInformationActivity_ViewBinding implements Unbinder {
  private OperateProcureMatchingBillInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must come first, as it does
   * in the activity's onCreate.
   */
  public OperateProcureMatchingBillInformationActivity_ViewBinding(
      OperateProcureMatchingBillInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateProcureMatchingBillInformationActivity_ViewBinding(
      OperateProcureMatchingBillInformationActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated type, or Utils throws an
    // IllegalStateException naming the field; note that recyclerView is found under
    // recyclerView_goods.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView'", RecyclerView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.chBillNo = Utils.findRequiredViewAsType(source, R.id.ch_bill_no, "field 'chBillNo'", CheckBox.class);
    target.chBillDate = Utils.findRequiredViewAsType(source, R.id.ch_bill_date, "field 'chBillDate'", CheckBox.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateProcureMatchingBillInformationActivity target = this.target;
    // A second call throws because target is already null; after the first call, all of the
    // activity's bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvSupplierName = null;
    target.chBillNo = null;
    target.chBillDate = null;
    target.tvCancel = null;
    target.tvSave = null;
  }
}
