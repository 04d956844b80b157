/*
 * Binds the activity's titleBar and layout fields to the views with ids title_bar and layout,
 * found under the window's decor view unless another root is passed, and clears both fields again
 * on unbind.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IndustrialBankPayActivity_ViewBinding implements Unbinder {
  private IndustrialBankPayActivity target;

  public IndustrialBankPayActivity_ViewBinding(IndustrialBankPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndustrialBankPayActivity_ViewBinding(IndustrialBankPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IndustrialBankPayActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layout = null;
  }
}
