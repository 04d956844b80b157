/*
 * ButterKnife binding for MixedFragment. The constructor finds the RecyclerView with id recycler
 * and the TextView with id mixed_desc in the given view and assigns them to the fragment's fields.
 * unbind sets both fields back to null.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class MixedFragment_ViewBinding implements Unbinder {
  private MixedFragment target;

  public MixedFragment_ViewBinding(MixedFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.mixed_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    MixedFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.desc = null;
  }
}
