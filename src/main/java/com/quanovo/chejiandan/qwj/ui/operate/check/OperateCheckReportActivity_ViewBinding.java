/*
 * Wires an OperateCheckReportActivity's view fields to the views in its layout. It also routes
 * clicks on the store-phone icon and the send text to the activity's onClick. The constructor
 * looks up each view by id in the source tree, checks it against the field's type and assigns it.
 * It keeps the two clickable views so unbind can detach their listeners and null every field. The
 * activity's fields are usable only between the constructor and unbind, and unbind may run once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateCheckReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls this, and the null is what marks the bindings as already
   * cleared.
   */
  private OperateCheckReportActivity target;

  /**
   * Store-phone icon, held only here so unbind can remove its click listener.
   */
  private View view2131297120;

  private View view2131300267;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public OperateCheckReportActivity_ViewBinding(OperateCheckReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckReportActivity_ViewBinding(final OperateCheckReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carKmTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_km, "field 'carKmTxt'", BorderTextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", TextView.class);
    target.storeNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTxt'", TextView.class);
    target.storeTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_store_tel, "field 'storeTelTxt'", TextView.class);
    target.urgentTxt = Utils.findRequiredViewAsType(source, R.id.txt_urgent, "field 'urgentTxt'", TextView.class);
    target.deeplyTxt = Utils.findRequiredViewAsType(source, R.id.txt_deeply, "field 'deeplyTxt'", TextView.class);
    target.goodTxt = Utils.findRequiredViewAsType(source, R.id.txt_good, "field 'goodTxt'", TextView.class);
    target.urgentCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_urgent_count, "field 'urgentCountTxt'", TextView.class);
    target.urgentImg = Utils.findRequiredViewAsType(source, R.id.img_urgent, "field 'urgentImg'", ImageView.class);
    target.urgentList = Utils.findRequiredViewAsType(source, R.id.list_urgent, "field 'urgentList'", RecyclerView.class);
    target.warningCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_warning_count, "field 'warningCountTxt'", TextView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'warningImg'", ImageView.class);
    target.warningList = Utils.findRequiredViewAsType(source, R.id.list_warning, "field 'warningList'", RecyclerView.class);
    target.fineCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_fine_count, "field 'fineCountTxt'", TextView.class);
    target.fineImg = Utils.findRequiredViewAsType(source, R.id.img_fine, "field 'fineImg'", ImageView.class);
    target.fineList = Utils.findRequiredViewAsType(source, R.id.list_fine, "field 'fineList'", RecyclerView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'sendLayout'", LinearLayout.class);
    // Only the click handler is bound for this id, so the view is kept in this class rather than
    // on the activity.
    view = Utils.findRequiredView(source, R.id.img_store_tel, "method 'onClick'");
    view2131297120 = view;
    // The debouncing listener filters out clicks that arrive in quick succession before
    // forwarding, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick and pass the clicked view, which lets the
        // activity tell the phone icon from the send text.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onClick'");
    view2131300267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local and then cleared before any field is touched, so a second unbind
    // hits the null check and throws instead of running again.
    OperateCheckReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.carImg = null;
    target.carNumberTxt = null;
    target.carKmTxt = null;
    target.carInfoTxt = null;
    target.storeNameTxt = null;
    target.storeTelTxt = null;
    target.urgentTxt = null;
    target.deeplyTxt = null;
    target.goodTxt = null;
    target.urgentCountTxt = null;
    target.urgentImg = null;
    target.urgentList = null;
    target.warningCountTxt = null;
    target.warningImg = null;
    target.warningList = null;
    target.fineCountTxt = null;
    target.fineImg = null;
    target.fineList = null;
    target.sendLayout = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer reach the activity through them.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131300267.setOnClickListener(null);
    view2131300267 = null;
  }
}
