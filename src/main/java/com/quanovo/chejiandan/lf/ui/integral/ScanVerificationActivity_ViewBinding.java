/*
 * Binds ScanVerificationActivity's title bar, tab strip and ViewPager by id, using the decor view
 * as the root when no other is given, and clears them again in unbind. Each lookup requires the
 * view to exist with the stated type.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class ScanVerificationActivity_ViewBinding implements Unbinder {
  private ScanVerificationActivity target;

  public ScanVerificationActivity_ViewBinding(ScanVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanVerificationActivity_ViewBinding(ScanVerificationActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_title, "field 'titleView'", MyTitleBar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_tab, "field 'tabView'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.scan_verification_view_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScanVerificationActivity target = this.target;
    // unbind is single-use: the target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabView = null;
    target.viewPager = null;
  }
}
