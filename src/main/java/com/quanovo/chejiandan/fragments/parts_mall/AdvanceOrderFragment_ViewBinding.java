/*
 * Binds the SpringView and RecyclerView of an AdvanceOrderFragment from its layout and nulls both
 * on unbind; findRequiredViewAsType throws if either id is missing or has another type.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class AdvanceOrderFragment_ViewBinding implements Unbinder {
  private AdvanceOrderFragment target;

  public AdvanceOrderFragment_ViewBinding(AdvanceOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvanceOrderFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
  }
}
