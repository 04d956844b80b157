/*
 * Looks up the nine views of the return-success screen and stores them in the matching fields of
 * MaintenanceReturnOrderSucActivity. No listeners are attached here; the activity sets them
 * itself. unbind nulls the same fields and may be called only once.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class MaintenanceReturnOrderSucActivity_ViewBinding implements Unbinder {
  private MaintenanceReturnOrderSucActivity target;

  public MaintenanceReturnOrderSucActivity_ViewBinding(MaintenanceReturnOrderSucActivity target) {
    // The decor view is the search root, so ids are resolved within the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceReturnOrderSucActivity_ViewBinding(MaintenanceReturnOrderSucActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not of the given type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.layoutPrint = Utils.findRequiredViewAsType(source, R.id.layout_print, "field 'layoutPrint'", LinearLayout.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    // The field name differs from the id here: the txt_deposit_detail view becomes
    // tvDepositDetail.
    target.tvDepositDetail = Utils.findRequiredViewAsType(source, R.id.txt_deposit_detail, "field 'tvDepositDetail'", TextView.class);
    target.chMaintenancePrint = Utils.findRequiredViewAsType(source, R.id.ch_maintenance_print, "field 'chMaintenancePrint'", CheckBox.class);
    target.chDepositPrint = Utils.findRequiredViewAsType(source, R.id.ch_deposit_print, "field 'chDepositPrint'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MaintenanceReturnOrderSucActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDetail = null;
    target.tvSuccess = null;
    target.tvHome = null;
    target.layoutPrint = null;
    target.tvPrint = null;
    target.tvDepositDetail = null;
    target.chMaintenancePrint = null;
    target.chDepositPrint = null;
  }
}
