/*
 * Connects MultiFragment's four view fields to views found by id in the inflated layout, failing
 * if a required view is missing, and clears them again on unbind.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class MultiFragment_ViewBinding implements Unbinder {
  private MultiFragment target;

  @UiThread
  public MultiFragment_ViewBinding(MultiFragment target, View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.multi_order_info, "field 'info'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.multi_desc, "field 'desc'", TextView.class);
    target.tyres = Utils.findRequiredViewAsType(source, R.id.multi_tyres, "field 'tyres'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.recycler = null;
    target.desc = null;
    target.tyres = null;
  }
}
