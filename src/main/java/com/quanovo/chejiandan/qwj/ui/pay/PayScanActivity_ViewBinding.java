/*
 * Binds the title bar and amount text to PayScanActivity's fields, and routes debounced clicks on
 * the scan area to its no-argument onClick. unbind clears both fields and the listener, and throws
 * if called a second time.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PayScanActivity_ViewBinding implements Unbinder {
  private PayScanActivity target;

  private View layoutScanView;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public PayScanActivity_ViewBinding(PayScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayScanActivity_ViewBinding(final PayScanActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
    layoutScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.titleView = null;
    target.moneyTxt = null;

    layoutScanView.setOnClickListener(null);
    layoutScanView = null;
  }
}
