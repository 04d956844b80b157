/*
 * Binds the fragment container and the bottom tab bar of the parts-mall main screen onto the
 * activity's fields, and clears them on unbind. Both lookups are required, so the layout must
 * contain both ids.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quanovo.chejiandan.R;

public class PartsMallMainActivity_ViewBinding implements Unbinder {
  private PartsMallMainActivity target;

  @UiThread
  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target) {
    // Searches from the window's decor view, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallMainActivity_ViewBinding(PartsMallMainActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallMainActivity target = this.target;
    // Unbinding twice throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.commonTabLayout = null;
  }
}
