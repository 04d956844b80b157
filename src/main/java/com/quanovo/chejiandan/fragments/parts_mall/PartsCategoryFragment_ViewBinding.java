/*
 * Butter Knife binding for PartsCategoryFragment: the constructor looks up five views in the
 * source view and assigns them to the fragment's fields, and unbind nulls those fields again. Each
 * instance can be unbound once, since unbind clears its own target reference first.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class PartsCategoryFragment_ViewBinding implements Unbinder {
  private PartsCategoryFragment target;

  @UiThread
  public PartsCategoryFragment_ViewBinding(PartsCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, with the
    // field name in the message.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'scanImg'", ImageView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsCategoryFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.etInput = null;
    target.scanImg = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;
  }
}
