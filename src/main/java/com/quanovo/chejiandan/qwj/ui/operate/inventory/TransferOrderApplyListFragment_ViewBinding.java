/*
 * Binds the list fragment's views from a given root view into its fields and sends clicks on the
 * time, state and store-name areas to the fragment's onClick. unbind nulls those fields, removes
 * the three listeners and may run only once. After unbind the fragment's view fields are null,
 * which is why the fragment null-checks its refresh layout.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class TransferOrderApplyListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here makes a second unbind throw.
   */
  private TransferOrderApplyListFragment target;

  /**
   * These three fields are kept only so unbind can detach the listener from each clickable view.
   */
  private View timeLayoutView;

  private View stateLayoutView;

  private View storeNameLayoutView;

  @UiThread
  public TransferOrderApplyListFragment_ViewBinding(final TransferOrderApplyListFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup searches source and throws if the ID is missing or the view has a different
    // class.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // stateLayout is bound to the view with ID ll_goods_show, not layout_state. The fragment
    // passes it to the state dialog.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'stateLayout'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views that are also fields are found once, then cast, stored and wired.
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layoutState' and method 'onClick'");
    target.layoutState = Utils.castView(view, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    stateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The store-name area is only wired for clicks; tv_store_name is bound separately as the text
    // label.
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    storeNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOrderApplyListFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.stateLayout = null;
    target.tvState = null;
    target.tvTime = null;
    target.layoutTime = null;
    target.tvStoreName = null;
    target.layoutState = null;

    // Detaching the listeners drops their references to the fragment.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    stateLayoutView.setOnClickListener(null);
    stateLayoutView = null;
    storeNameLayoutView.setOnClickListener(null);
    storeNameLayoutView = null;
  }
}
