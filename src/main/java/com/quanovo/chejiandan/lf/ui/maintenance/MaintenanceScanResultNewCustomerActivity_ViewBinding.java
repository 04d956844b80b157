/*
 * Assigns each view field of MaintenanceScanResultNewCustomerActivity by looking up its id under a
 * root view, and clears all of them again on unbind. Construction must happen after the layout is
 * set, because every lookup is required.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

public class MaintenanceScanResultNewCustomerActivity_ViewBinding implements Unbinder {
  private MaintenanceScanResultNewCustomerActivity target;

  public MaintenanceScanResultNewCustomerActivity_ViewBinding(
      MaintenanceScanResultNewCustomerActivity target) {
    // Without an explicit root, the lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceScanResultNewCustomerActivity_ViewBinding(
      MaintenanceScanResultNewCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong class. The quoted
    // field name appears in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
    target.txt_create = Utils.findRequiredViewAsType(source, R.id.txt_create, "field 'txt_create'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.bt_change_ok = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'bt_change_ok'", Button.class);
    target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    MaintenanceScanResultNewCustomerActivity target = this.target;
    // Calling unbind a second time throws. target is cleared first so that any later call detects
    // the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds these views after
    // unbinding.
    target.titleBar = null;
    target.mInputView = null;
    target.btChangeCar = null;
    target.txt_create = null;
    target.iv_scan = null;
    target.bt_change_ok = null;
    target.layoutCarNumber = null;
    target.edtCarNumber = null;
  }
}
