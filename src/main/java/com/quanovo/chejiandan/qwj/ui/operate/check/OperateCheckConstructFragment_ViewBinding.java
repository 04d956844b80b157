/*
 * Looks up the fragment's RecyclerView and its two buttons in the inflated view, sending clicks on
 * either button to the fragment's onClick, where a switch on the view id picks the action. unbind
 * clears the list field and detaches both listeners.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class OperateCheckConstructFragment_ViewBinding implements Unbinder {
  private OperateCheckConstructFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View view2131299908;

  private View view2131299909;

  public OperateCheckConstructFragment_ViewBinding(
      final OperateCheckConstructFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_click1, "method 'onClick'");
    view2131299908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "method 'onClick'");
    view2131299909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckConstructFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    view2131299908.setOnClickListener(null);
    view2131299908 = null;
    view2131299909.setOnClickListener(null);
    view2131299909 = null;
  }
}
