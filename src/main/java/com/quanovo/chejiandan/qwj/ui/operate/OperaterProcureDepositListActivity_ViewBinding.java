/*
 * Binds an OperaterProcureDepositListActivity's title bar, input field, refresh layout and list to
 * its fields by view id, and sets those fields back to null on unbind. It sets no listeners,
 * because the activity attaches its own in setListener.
 */
package com.quanovo.chejiandan.qwj.ui.operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperaterProcureDepositListActivity_ViewBinding implements Unbinder {
  private OperaterProcureDepositListActivity target;

  @UiThread
  public OperaterProcureDepositListActivity_ViewBinding(final OperaterProcureDepositListActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperaterProcureDepositListActivity_ViewBinding(OperaterProcureDepositListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperaterProcureDepositListActivity target = this.target;
    // unbind works once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
