/*
 * Connects TireInspectionFragment's view fields to the views in an inflated layout and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up eleven views by
 * resource id and assigns them straight into the fragment's package-visible fields. unbind nulls
 * the same fields so the fragment stops holding the views.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TireInspectionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private TireInspectionFragment target;

  public TireInspectionFragment_ViewBinding(TireInspectionFragment target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws when the id is absent from
    // source or the view has another type, and the quoted field name goes into that error message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.tyre_title = Utils.findRequiredViewAsType(source, R.id.tyre_title, "field 'tyre_title'", TextView.class);
    target.tyre_brand = Utils.findRequiredViewAsType(source, R.id.tyre_brand, "field 'tyre_brand'", TextView.class);
    target.tyre_img_size = Utils.findRequiredViewAsType(source, R.id.tyre_img_size, "field 'tyre_img_size'", TextView.class);
    target.et_size = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'et_size'", EditText.class);
    target.et_size1 = Utils.findRequiredViewAsType(source, R.id.et_size1, "field 'et_size1'", EditText.class);
    target.et_size2 = Utils.findRequiredViewAsType(source, R.id.et_size2, "field 'et_size2'", EditText.class);
    target.ed_time = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'ed_time'", EditText.class);
    // The field name and the layout id differ here: flowLayout is bound to R.id.tyre_wound.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tyre_wound, "field 'flowLayout'", TagFlowLayout.class);
    target.ll_brand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TireInspectionFragment target = this.target;
    // unbind works only once per binding; once target has been cleared, any further call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tyre_title = null;
    target.tyre_brand = null;
    target.tyre_img_size = null;
    target.et_size = null;
    target.et_size1 = null;
    target.et_size2 = null;
    target.ed_time = null;
    target.flowLayout = null;
    target.ll_brand = null;
    target.ll_size = null;
  }
}
