/*
 * Connects the recyclerView and springView fields of PartMallMessageOperateFragment to views with
 * those ids in a root view, and sets them back to null in unbind. Calling unbind a second time
 * throws. The lookups fail when either id is missing or has a different view type.
 */
package com.quanovo.chejiandan.fragments.parts_mall.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class PartMallMessageOperateFragment_ViewBinding implements Unbinder {
  private PartMallMessageOperateFragment target;

  public PartMallMessageOperateFragment_ViewBinding(PartMallMessageOperateFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    PartMallMessageOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
