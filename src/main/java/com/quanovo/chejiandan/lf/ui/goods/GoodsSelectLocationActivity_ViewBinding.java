/*
 * Connects GoodsSelectLocationActivity to its layout. Each bound field is looked up by id in a
 * root view and cast to its type, and five views get click listeners that forward to the
 * activity's onClick. References to those five views are kept so unbind can detach their
 * listeners. unbind nulls every field and the target, and a second call throws, so it must run at
 * most once.
 */
package com.quanovo.chejiandan.lf.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Holds the target activity only until unbind clears it.
 */
public class GoodsSelectLocationActivity_ViewBinding implements Unbinder {
  private GoodsSelectLocationActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View view2131301388;
  private View view2131298521;
  private View view2131298163;
  private View view2131298818;
  private View view2131301354;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public GoodsSelectLocationActivity_ViewBinding(GoodsSelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectLocationActivity_ViewBinding(final GoodsSelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw, and the quoted description
    // names the field in the message.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    // A view with a click binding is first fetched as a plain View, then cast for the field,
    // remembered, and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_show, "field 'showTxt' and method 'onClick'");
    target.showTxt = Utils.castView(view, R.id.txt_show, "field 'showTxt'", TextView.class);
    view2131301388 = view;
    // The debouncing listener forwards to the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView_goods, "field 'springView'", SpringView.class);
    target.ll_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_goods_show, "field 'll_goods_show'", LinearLayout.class);
    target.tv_storage_name = Utils.findRequiredViewAsType(source, R.id.tv_storage_name, "field 'tv_storage_name'", TextView.class);
    target.img_storage_name = Utils.findRequiredViewAsType(source, R.id.img_storage_name, "field 'img_storage_name'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_storage_name, "field 'layout_storage_name' and method 'onClick'");
    target.layout_storage_name = Utils.castView(view, R.id.layout_storage_name, "field 'layout_storage_name'", LinearLayout.class);
    view2131298521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_enable = Utils.findRequiredViewAsType(source, R.id.tv_goods_enable, "field 'tv_goods_enable'", TextView.class);
    target.img_goods_enable = Utils.findRequiredViewAsType(source, R.id.img_goods_enable, "field 'img_goods_enable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_goods_enable, "field 'layout_goods_enable' and method 'onClick'");
    target.layout_goods_enable = Utils.castView(view, R.id.layout_goods_enable, "field 'layout_goods_enable'", LinearLayout.class);
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_save, "field 'll_visit_save' and method 'onClick'");
    target.ll_visit_save = Utils.castView(view, R.id.ll_visit_save, "field 'll_visit_save'", LinearLayout.class);
    view2131298818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.view_popup_goods_bg = Utils.findRequiredView(source, R.id.view_popup_goods_bg, "field 'view_popup_goods_bg'");
    // txt_search has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onClick'");
    view2131301354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSelectLocationActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the activity's null check
    // on springView depends on this.
    target.inputEdt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
    target.recyclerView = null;
    target.springView = null;
    target.ll_goods_show = null;
    target.tv_storage_name = null;
    target.img_storage_name = null;
    target.layout_storage_name = null;
    target.tv_goods_enable = null;
    target.img_goods_enable = null;
    target.layout_goods_enable = null;
    target.ll_visit_save = null;
    target.view_popup_goods_bg = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131301388.setOnClickListener(null);
    view2131301388 = null;
    view2131298521.setOnClickListener(null);
    view2131298521 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131298818.setOnClickListener(null);
    view2131298818 = null;
    view2131301354.setOnClickListener(null);
    view2131301354 = null;
  }
}
