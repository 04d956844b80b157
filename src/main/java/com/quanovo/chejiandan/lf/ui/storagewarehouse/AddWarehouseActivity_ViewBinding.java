/*
 * ButterKnife view binding for AddWarehouseActivity. The constructor looks up each view by id
 * under the source view, assigns it to the activity's fields, and attaches listeners that forward
 * clicks on the five clickable views to the activity's onClick. The clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the fields and listeners once, and a
 * second call throws.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.views.MyTitleBar;

public class AddWarehouseActivity_ViewBinding implements Unbinder {
  private AddWarehouseActivity target;

  /**
   * Saved only so unbind can remove click listeners; the city row and save button have no field in
   * the activity.
   */
  private View llProvinceView;
  private View llWarehouseTypeView;
  private View llStoreView;
  private View llCityView;
  private View txtSaveView;

  public AddWarehouseActivity_ViewBinding(AddWarehouseActivity target) {
    // The window's decor view serves as the search root, so the layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddWarehouseActivity_ViewBinding(final AddWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province' and method 'onClick'");
    target.ll_province = Utils.castView(view, R.id.ll_province, "field 'll_province'", LinearLayout.class);
    llProvinceView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_province = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txt_province'", TextView.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse_type, "field 'll_warehouse_type' and method 'onClick'");
    target.ll_warehouse_type = Utils.castView(view, R.id.ll_warehouse_type, "field 'll_warehouse_type'", LinearLayout.class);
    llWarehouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_warehouse_type = Utils.findRequiredViewAsType(source, R.id.txt_warehouse_type, "field 'txt_warehouse_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'll_store' and method 'onClick'");
    target.ll_store = Utils.castView(view, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_store = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txt_store'", TextView.class);
    // The city row is looked up only to attach the click handler; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWarehouseActivity target = this.target;
    // Nulling target first makes any later call fail here instead of clearing a detached activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.et_input = null;
    target.ll_province = null;
    target.txt_province = null;
    target.txt_city = null;
    target.ll_warehouse_type = null;
    target.txt_warehouse_type = null;
    target.ll_store = null;
    target.txt_store = null;

    // Removing the listeners stops clicks on these views from reaching the released activity.
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llWarehouseTypeView.setOnClickListener(null);
    llWarehouseTypeView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
