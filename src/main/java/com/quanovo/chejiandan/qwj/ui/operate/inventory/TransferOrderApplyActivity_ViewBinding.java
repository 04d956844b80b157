/*
 * Looks up the apply screen's views by resource ID and puts them into the activity's fields, then
 * sends clicks on five views to the activity's single onClick. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails on a missing or
 * wrongly typed view. unbind undoes all of this: it nulls the activity fields, removes each click
 * listener and drops its own references. It may be called only once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class TransferOrderApplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private TransferOrderApplyActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener. Apart
   * from submit, none of these views is also stored in the activity.
   */
  private View submitTxtView;

  private View storeLayoutView;

  private View addGoodsTxtView;

  private View scanGoodsLayoutView;

  private View saveTxtView;

  @UiThread
  public TransferOrderApplyActivity_ViewBinding(TransferOrderApplyActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOrderApplyActivity_ViewBinding(final TransferOrderApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.handlerTxt = Utils.findRequiredViewAsType(source, R.id.txt_handler, "field 'handlerTxt'", TextView.class);
    target.instoreTxt = Utils.findRequiredViewAsType(source, R.id.txt_instore, "field 'instoreTxt'", TextView.class);
    target.storeTxt = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'storeTxt'", TextView.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarks_edt, "field 'remarksEdt'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The submit view is both stored in a field and wired for clicks, so it is found untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitTxt' and method 'onClick'");
    target.submitTxt = Utils.castView(view, R.id.txt_submit, "field 'submitTxt'", TextView.class);
    submitTxtView = view;
    // The debouncing listener drops rapid repeat clicks. Every wired view calls the same
    // target.onClick, which must tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining four views are only wired for clicks, not stored in the activity.
    view = Utils.findRequiredView(source, R.id.layout_store, "method 'onClick'");
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onClick'");
    addGoodsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
    scanGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveTxtView = view;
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
    TransferOrderApplyActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.timeTxt = null;
    target.handlerTxt = null;
    target.instoreTxt = null;
    target.storeTxt = null;
    target.remarksEdt = null;
    target.list = null;
    target.submitTxt = null;

    // Removing the listeners means the anonymous listeners, which hold the activity, no longer
    // stay reachable through the views.
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    addGoodsTxtView.setOnClickListener(null);
    addGoodsTxtView = null;
    scanGoodsLayoutView.setOnClickListener(null);
    scanGoodsLayoutView = null;
    saveTxtView.setOnClickListener(null);
    saveTxtView = null;
  }
}
