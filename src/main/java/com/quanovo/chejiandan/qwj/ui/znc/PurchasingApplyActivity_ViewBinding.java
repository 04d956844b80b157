/*
 * Binds the title bar, tab layout and pager of PurchasingApplyActivity by id, failing with the
 * field name if a view is missing, and clears them in unbind. Unlike
 * PurchaseLaidActivity_ViewBinding, it attaches no click listeners.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class PurchasingApplyActivity_ViewBinding implements Unbinder {
  private PurchasingApplyActivity target;

  public PurchasingApplyActivity_ViewBinding(PurchasingApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchasingApplyActivity_ViewBinding(PurchasingApplyActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * A second call throws IllegalStateException because target is already cleared.
   */
  @Override
  public void unbind() {
    PurchasingApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
