/*
 * Binds PurchasSearchActivity's input field, refresh container and list by id, and makes the back
 * layout call the activity's no-argument onClick(), which closes it. Only the back layout gets a
 * listener, so view7f0a0132 is the one view kept for unbind to detach.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasSearchActivity_ViewBinding implements Unbinder {
  private PurchasSearchActivity target;

  private View view7f0a0132;

  public PurchasSearchActivity_ViewBinding(PurchasSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has another type, so
   * the activity's fields are non-null once this constructor returns.
   */
  public PurchasSearchActivity_ViewBinding(final PurchasSearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchasSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;

    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
