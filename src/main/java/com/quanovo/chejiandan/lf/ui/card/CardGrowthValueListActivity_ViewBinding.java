/*
 * Looks up the activity's number text and list views in a given view tree and assigns them to its
 * fields, and unbind clears them again; the one-argument constructor uses the window's decor view
 * as that tree.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class CardGrowthValueListActivity_ViewBinding implements Unbinder {
  private CardGrowthValueListActivity target;

  public CardGrowthValueListActivity_ViewBinding(CardGrowthValueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardGrowthValueListActivity_ViewBinding(CardGrowthValueListActivity target, View source) {
    this.target = target;

    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardGrowthValueListActivity target = this.target;
    // A second unbind call finds target already null and throws, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNum = null;
    target.recycler = null;
  }
}
