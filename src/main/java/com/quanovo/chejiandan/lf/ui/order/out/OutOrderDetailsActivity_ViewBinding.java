/*
 * Connects OutOrderDetailsActivity's annotated fields to views in its layout, and routes clicks on
 * the edit button to the activity's onClick. The constructor looks up each view by id, requires
 * that it exists with the expected type, and assigns it to the matching field. unbind reverses
 * this: it clears every field and removes the edit button's listener, and can run only once per
 * binding.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OutOrderDetailsActivity_ViewBinding implements Unbinder {
  private OutOrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View orderEditView;

  @UiThread
  public OutOrderDetailsActivity_ViewBinding(OutOrderDetailsActivity target) {
    // Without an explicit root, views are searched under the window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOrderDetailsActivity_ViewBinding(final OutOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type. Binding stops at the first such failure.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
    target.txt_order_num = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txt_order_num'", TextView.class);
    target.txt_supplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'txt_supplier'", TextView.class);
    target.txt_in_out_type = Utils.findRequiredViewAsType(source, R.id.txt_in_out_type, "field 'txt_in_out_type'", TextView.class);
    target.txt_shop = Utils.findRequiredViewAsType(source, R.id.txt_shop, "field 'txt_shop'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_create_time = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
    target.txt_relevant_person = Utils.findRequiredViewAsType(source, R.id.txt_relevant_person, "field 'txt_relevant_person'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.txt_order_delete = Utils.findRequiredViewAsType(source, R.id.txt_order_delete, "field 'txt_order_delete'", BorderTextView.class);
    target.txt_order = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'txt_order'", BorderTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_order_edit, "method 'onClick'");
    orderEditView = view;
    // The debouncing listener drops clicks that come in quick succession. The activity's onClick
    // also has its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOrderDetailsActivity target = this.target;
    // A second call fails loudly instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.orderStateTxt = null;
    target.txt_order_num = null;
    target.txt_supplier = null;
    target.txt_in_out_type = null;
    target.txt_shop = null;
    target.txt_name = null;
    target.txt_create_time = null;
    target.txt_time = null;
    target.txt_comment = null;
    target.txt_relevant_person = null;
    target.list = null;
    target.bottomLayout = null;
    target.txt_order_delete = null;
    target.txt_order = null;

    // The listener captures the activity, so removing it stops the view from holding on to the
    // activity after unbind.
    orderEditView.setOnClickListener(null);
    orderEditView = null;
  }
}
