/*
 * Connects the signature screen's annotated view fields to its layout and clears them again. Each
 * field is looked up by id in a source view and cast to its declared type. The field's name
 * appears in the error message. The one-argument constructor uses the window's decor view as the
 * source, so setContentView must have run before binding.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.sign.HandwritingBoardView;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class MaintenanceCustomerSignActivity_ViewBinding implements Unbinder {
  private MaintenanceCustomerSignActivity target;

  public MaintenanceCustomerSignActivity_ViewBinding(MaintenanceCustomerSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceCustomerSignActivity_ViewBinding(MaintenanceCustomerSignActivity target,
      View source) {
    this.target = target;

    // Every lookup here is required: the first view that is absent or of the wrong type stops
    // binding with an exception naming that field, and the fields after it stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.signBoardView = Utils.findRequiredViewAsType(source, R.id.signBoardView, "field 'signBoardView'", HandwritingBoardView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", BorderTextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", BorderTextView.class);
    target.layoutSign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layoutSign'", LinearLayout.class);
    target.relativeSign = Utils.findRequiredViewAsType(source, R.id.relative_sign, "field 'relativeSign'", LinearLayout.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceCustomerSignActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.signBoardView = null;
    target.tvClear = null;
    target.tvOk = null;
    target.layoutSign = null;
    target.relativeSign = null;
    target.layoutButton = null;
    target.txtTime = null;
    target.txtTitle = null;
  }
}
