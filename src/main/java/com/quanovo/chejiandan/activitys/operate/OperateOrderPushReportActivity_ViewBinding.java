/*
 * Binds the activity's five view fields by resource id, searching the window's decor view or a
 * given root, and routes clicks on the WeChat layout to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener again.
 */
package com.quanovo.chejiandan.activitys.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class OperateOrderPushReportActivity_ViewBinding implements Unbinder {
  private OperateOrderPushReportActivity target;

  private View layoutWechatView;

  @UiThread
  public OperateOrderPushReportActivity_ViewBinding(OperateOrderPushReportActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateOrderPushReportActivity_ViewBinding(final OperateOrderPushReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view type, and the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MyTitleBar.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", BorderTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateOrderPushReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.titleView = null;
    target.carImg = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.img = null;

    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
  }
}
