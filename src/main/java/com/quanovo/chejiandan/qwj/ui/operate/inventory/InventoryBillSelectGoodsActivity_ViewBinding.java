/*
 * Fills the selection screen's view fields by looking up ids under a source view, and sets them
 * back to null on unbind. The single-argument constructor uses the activity's decor view as the
 * source. unbind may run only once: it clears the stored target first and throws if it finds it
 * already cleared.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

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

public class InventoryBillSelectGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null on unbind to mark the bindings as
     * cleared.
     */
    private InventoryBillSelectGoodsActivity target;

    /**
     * Using the window's decor view makes every id lookup cover the activity's whole layout.
     */
    public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails when an id is missing or its view has another type, and puts
     * the quoted field name in the error, so each of these ids must stay in the layout with a
     * matching view type.
     */
    public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
        target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
        target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
        target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
        target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        // viewBottomTop is a plain View field, so its view is looked up without a type check.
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
        InventoryBillSelectGoodsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.titleBar = null;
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
