/*
 * Binds the view fields of TransferSheetGoodsListActivity to views looked up by id in a source
 * view, and releases them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the source, so it only finds the views once the activity's layout has been set.
 * Each ButterKnife lookup fails with an IllegalStateException if the id is absent or the view has
 * another type, and its quoted field name goes into that message. After unbind every bound field
 * is null again, so the activity must not touch them from then on.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class TransferSheetGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in, and is set to null by unbind to mark the
   * bindings as cleared.
   */
  private TransferSheetGoodsListActivity target;

  public TransferSheetGoodsListActivity_ViewBinding(TransferSheetGoodsListActivity target) {
    // Delegates to the two-argument constructor, searching the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TransferSheetGoodsListActivity_ViewBinding(TransferSheetGoodsListActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any one of these ids fails at binding time
    // rather than later with a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.transfer_sheet_title_bar, "field 'titleBar'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'showTxt'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
    target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // Bound as a plain View with no type check, so any view class under that id is accepted.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferSheetGoodsListActivity target = this.target;
    // A second call to unbind throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partially finished unbind
    // leaves this binding unusable.
    this.target = null;

    // Each field assigned in the constructor is reset here, so the activity keeps no references to
    // views after unbinding.
    target.titleBar = null;
    target.inputEdt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
    target.searchTxt = null;
    target.tvProcureSupplier = null;
    target.recyclerView = null;
    target.springView = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutCountRight = null;
    target.layoutBottomCount = null;
  }
}
