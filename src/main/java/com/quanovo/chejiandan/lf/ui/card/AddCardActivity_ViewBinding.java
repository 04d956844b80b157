/*
 * Finds the four views AddCardActivity needs by id, either under a given root or under the
 * activity's decor view, and writes them into its package-visible fields. unbind nulls those
 * fields and can run only once. No listeners are attached here; the activity adds its own in
 * setListener.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has the wrong class, so a
   * layout without ll_empty or ll_create fails during binding.
   */
  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'layoutCreate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // The target field is cleared first, so a repeated unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_del_input = null;
    target.layoutEmpty = null;
    target.layoutCreate = null;
  }
}
