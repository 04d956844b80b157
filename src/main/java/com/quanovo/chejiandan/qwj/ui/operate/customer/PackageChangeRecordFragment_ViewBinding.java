/*
 * Binds the fragment's four view fields to the views with matching ids under the given root view,
 * and nulls them again on unbind.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class PackageChangeRecordFragment_ViewBinding implements Unbinder {
  private PackageChangeRecordFragment target;

  public PackageChangeRecordFragment_ViewBinding(PackageChangeRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.siftImg = Utils.findRequiredViewAsType(source, R.id.img_sift, "field 'siftImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageChangeRecordFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdt = null;
    target.siftImg = null;
    target.refreshLayout = null;
    target.list = null;
  }
}
