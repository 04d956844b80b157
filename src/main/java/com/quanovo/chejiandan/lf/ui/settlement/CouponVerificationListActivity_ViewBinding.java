/*
 * Fills the activity's annotated view fields by looking each ID up in a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set. findRequiredViewAsType throws when an ID is missing or
 * its view has a different type. unbind sets the target to null first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class CouponVerificationListActivity_ViewBinding implements Unbinder {
  private CouponVerificationListActivity target;

  @UiThread
  public CouponVerificationListActivity_ViewBinding(CouponVerificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponVerificationListActivity_ViewBinding(CouponVerificationListActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view cannot be found or
    // cast.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvSave'", TextView.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", TextView.class);
    target.layoutScan = Utils.findRequiredViewAsType(source, R.id.layout_scan, "field 'layoutScan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponVerificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.list = null;
    target.tvSave = null;
    target.txtSelect = null;
    target.layoutScan = null;
  }
}
