/*
 * Binds the two views that the goods-replace screen reads, a back-button container and a list,
 * onto fields of the target activity, and clears them again on unbind. Each lookup is required, so
 * the layout must hold both ids.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class PartsMallGoodsReplaceActivity_ViewBinding implements Unbinder {
  private PartsMallGoodsReplaceActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public PartsMallGoodsReplaceActivity_ViewBinding(PartsMallGoodsReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallGoodsReplaceActivity_ViewBinding(PartsMallGoodsReplaceActivity target,
      View source) {
    this.target = target;

    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallGoodsReplaceActivity target = this.target;
    // A second unbind fails fast rather than silently nulling fields on a target that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBack = null;
    target.recyclerView = null;
  }
}
