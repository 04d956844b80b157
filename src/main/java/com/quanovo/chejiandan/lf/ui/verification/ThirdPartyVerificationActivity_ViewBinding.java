/*
 * Looks up the title bar, the tab layout and the view pager by id and stores them in the
 * activity's fields; unbind clears those fields again. Each lookup is required, so a layout
 * without one of these ids fails at bind time instead of leaving a null field.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class ThirdPartyVerificationActivity_ViewBinding implements Unbinder {
  private ThirdPartyVerificationActivity target;

  public ThirdPartyVerificationActivity_ViewBinding(ThirdPartyVerificationActivity target) {
    // With no explicit source view, the search starts at the window's decor view, so it covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyVerificationActivity_ViewBinding(ThirdPartyVerificationActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThirdPartyVerificationActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
