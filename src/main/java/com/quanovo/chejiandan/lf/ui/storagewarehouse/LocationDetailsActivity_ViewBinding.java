/*
 * Looks up six views of the location details screen inside a given root view and stores them in
 * the activity's fields, failing if any is missing or has the wrong type; unbind clears them
 * again. The one-argument constructor uses the window's decor view as that root, so it must run
 * after the activity's content view is set.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
    target.txt_location1 = Utils.findRequiredViewAsType(source, R.id.txt_location1, "field 'txt_location1'", TextView.class);
    target.txt_des = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txt_des'", TextView.class);
    target.txt_back_location = Utils.findRequiredViewAsType(source, R.id.txt_back_location, "field 'txt_back_location'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again; target is nulled first, so
    // every later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.recyclerview = null;
    target.txt_location = null;
    target.txt_location1 = null;
    target.txt_des = null;
    target.txt_back_location = null;
  }
}
