/*
 * Binds the views of a customer-reminder screen into fields of the activity and sends clicks on
 * four layout rows to the activity's single onClick method. The constructor finds each view by id
 * under a root view and assigns it to the activity's field. The four clickable views are also kept
 * here so that unbind can take their listeners off again. unbind clears every field and listener
 * and may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class CustomerRemindActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private CustomerRemindActivity target;

  /**
   * The four click targets are kept here so that unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View careLayoutView;
  private View carLayoutView;
  private View checkLayoutView;
  private View customerLayoutView;

  public CustomerRemindActivity_ViewBinding(CustomerRemindActivity target) {
    // With no root view given, the window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerRemindActivity_ViewBinding(final CustomerRemindActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    // findRequiredView fails with an error naming the quoted field if the id is absent, and
    // castView does the same if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_care, "field 'careLayout' and method 'onClick'");
    target.careLayout = Utils.castView(view, R.id.layout_care, "field 'careLayout'", LinearLayout.class);
    careLayoutView = view;
    // Each row passes the clicked view to target.onClick, which must tell the rows apart by id.
    // The debouncing wrapper drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.careCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_care_count, "field 'careCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'carLayout' and method 'onClick'");
    target.carLayout = Utils.castView(view, R.id.layout_car, "field 'carLayout'", LinearLayout.class);
    carLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_count, "field 'carCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_check, "field 'checkLayout' and method 'onClick'");
    target.checkLayout = Utils.castView(view, R.id.layout_check, "field 'checkLayout'", LinearLayout.class);
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_count, "field 'checkCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer, "field 'customerLayout' and method 'onClick'");
    target.customerLayout = Utils.castView(view, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);
    customerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_count, "field 'customerCountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerRemindActivity target = this.target;
    // A second call throws rather than running on cleared fields, and target is nulled first so
    // that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.careLayout = null;
    target.careCountTxt = null;
    target.carLayout = null;
    target.carCountTxt = null;
    target.checkLayout = null;
    target.checkCountTxt = null;
    target.customerLayout = null;
    target.customerCountTxt = null;

    // Listeners are removed through the stored views, not through target's fields, since those
    // were nulled just above.
    careLayoutView.setOnClickListener(null);
    careLayoutView = null;
    carLayoutView.setOnClickListener(null);
    carLayoutView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    customerLayoutView.setOnClickListener(null);
    customerLayoutView = null;
  }
}
