/*
 * Connects AddGoodsAreaActivity's annotated fields to views in its layout and routes taps on the
 * save text and the two shop rows to its onClick. The constructor looks each view up by id under a
 * root view, casts it to the field's type, and keeps the three clickable views so unbind can
 * detach their listeners. unbind nulls every field and listener and may succeed only once per
 * binding.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.lf.views.NumberView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class AddGoodsAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddGoodsAreaActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed here.
   */
  private View txtSaveView;
  private View layoutAreaShopView;
  private View layoutUseAreaShopView;

  /**
   * With no root given, the activity window's decor view is searched, which contains the whole
   * content layout.
   */
  public AddGoodsAreaActivity_ViewBinding(AddGoodsAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsAreaActivity_ViewBinding(final AddGoodsAreaActivity target, View source) {
    this.target = target;

    // Throws naming the field when the id is absent or the view has the wrong type, so a layout
    // lacking any of these ids fails at bind time rather than on first use.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
    target.et_input_code = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'et_input_code'", ClearEditText.class);
    target.txt_warehouse_name = Utils.findRequiredViewAsType(source, R.id.txt_warehouse_name, "field 'txt_warehouse_name'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txt_save' and method 'onClick'");
    target.txt_save = Utils.castView(view, R.id.txt_save, "field 'txt_save'", TextView.class);
    txtSaveView = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession before
    // onClick, in addition to the NoDoubleClickUtils check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_use_area_shop = Utils.findRequiredViewAsType(source, R.id.txt_use_area_shop, "field 'txt_use_area_shop'", TextView.class);
    target.txt_area_shop = Utils.findRequiredViewAsType(source, R.id.txt_area_shop, "field 'txt_area_shop'", TextView.class);
    target.num_rows = Utils.findRequiredViewAsType(source, R.id.num_rows, "field 'num_rows'", NumberView.class);
    target.num_cols = Utils.findRequiredViewAsType(source, R.id.num_cols, "field 'num_cols'", NumberView.class);
    target.num_colRows = Utils.findRequiredViewAsType(source, R.id.num_colRows, "field 'num_colRows'", NumberView.class);
    target.num_colCols = Utils.findRequiredViewAsType(source, R.id.num_colCols, "field 'num_colCols'", NumberView.class);
    view = Utils.findRequiredView(source, R.id.layout_area_shop, "field 'layout_area_shop' and method 'onClick'");
    target.layout_area_shop = Utils.castView(view, R.id.layout_area_shop, "field 'layout_area_shop'", LinearLayout.class);
    layoutAreaShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_use_area_shop, "field 'layout_use_area_shop' and method 'onClick'");
    target.layout_use_area_shop = Utils.castView(view, R.id.layout_use_area_shop, "field 'layout_use_area_shop'", LinearLayout.class);
    layoutUseAreaShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_use_shop = Utils.findRequiredViewAsType(source, R.id.iv_use_shop, "field 'iv_use_shop'", ImageView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddGoodsAreaActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.et_input_code = null;
    target.txt_warehouse_name = null;
    target.txt_save = null;
    target.txt_use_area_shop = null;
    target.txt_area_shop = null;
    target.num_rows = null;
    target.num_cols = null;
    target.num_colRows = null;
    target.num_colCols = null;
    target.layout_area_shop = null;
    target.layout_use_area_shop = null;
    target.iv_use_shop = null;
    target.iv_shop = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable after unbinding.
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    layoutAreaShopView.setOnClickListener(null);
    layoutAreaShopView = null;
    layoutUseAreaShopView.setOnClickListener(null);
    layoutUseAreaShopView = null;
  }
}
