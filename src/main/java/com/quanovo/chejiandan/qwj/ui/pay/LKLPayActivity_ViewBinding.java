/*
 * Finds the title bar and frame layout of an LKLPayActivity by id in a root view and stores them
 * in its fields; unbind clears them again, and the one-argument constructor uses the window's
 * decor view as root.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class LKLPayActivity_ViewBinding implements Unbinder {
  private LKLPayActivity target;

  public LKLPayActivity_ViewBinding(LKLPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LKLPayActivity_ViewBinding(LKLPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LKLPayActivity target = this.target;
    // Target is nulled right after this check, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.layout = null;
  }
}
