/*
 * Assigns the 20 view fields of ZycPartsMallGoodsListActivity from views looked up by id under a
 * root view, and sets each of them back to null on unbind. Many field names match those in
 * ZycNewPartsMallGoodsListActivity_ViewBinding, but the ids differ; for example,
 * layoutTitleBarBack reads layoutTitleBarBack here and layout_titleBar_back there. Lines therefore
 * cannot be copied between the two bindings.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.MyTextView;
import com.quanovo.chejiandan.views.button.DraggableFloatingButton;

public class ZycPartsMallGoodsListActivity_ViewBinding implements Unbinder {
    private ZycPartsMallGoodsListActivity target;

    public ZycPartsMallGoodsListActivity_ViewBinding(ZycPartsMallGoodsListActivity target) {
        // When no root view is passed, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ZycPartsMallGoodsListActivity_ViewBinding(ZycPartsMallGoodsListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing under the root
        // or the view is not of the stated type. Ids here mix camel case and underscores, and they
        // must match the layout exactly.
        target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layoutTitleBarBack, "field 'layoutTitleBarBack'", LinearLayout.class);
        target.layoutTitleBarHome = Utils.findRequiredViewAsType(source, R.id.layoutTitleBarHome, "field 'layoutTitleBarHome'", LinearLayout.class);
        // tvPartsMallCount is typed as the app's MyTextView, so the view under tv_partsMall_count
        // must be of that type.
        target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_partsMall_count, "field 'tvPartsMallCount'", MyTextView.class);
        target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_partsMall_shoppingCart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
        target.imgGoodsListLogo = Utils.findRequiredViewAsType(source, R.id.img_goodsList_logo, "field 'imgGoodsListLogo'", ImageView.class);
        target.tvGoodsListCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goodsList_carModel, "field 'tvGoodsListCarModel'", TextView.class);
        target.tvGoodsListVin = Utils.findRequiredViewAsType(source, R.id.tv_goodsList_vin, "field 'tvGoodsListVin'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvGoodsListCarModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsList_carModelDetails, "field 'tvGoodsListCarModelDetails'", TextView.class);
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
        // recyclerViewCategory and recyclerViewBrand use ids spelled recyclerview_ with a
        // lower-case v, unlike recyclerView_left and recyclerView_goods around them. Java resource
        // names are case-sensitive, so each spelling must match the layout.
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerViewCategory'", RecyclerView.class);
        target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recyclerview_brand, "field 'recyclerViewBrand'", RecyclerView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvGoodsList4S = Utils.findRequiredViewAsType(source, R.id.tv_goodsList_4S, "field 'tvGoodsList4S'", TextView.class);
        target.tenanceTxt = Utils.findRequiredViewAsType(source, R.id.tenanceTxt, "field 'tenanceTxt'", TextView.class);
        // The three tvOrderBuType fields read tv_order_by_type, tv_order_by_type1 and
        // tv_order_by_type2. The field names say Bu where the ids say by.
        target.tvOrderBuType = Utils.findRequiredViewAsType(source, R.id.tv_order_by_type, "field 'tvOrderBuType'", TextView.class);
        target.tvOrderBuType1 = Utils.findRequiredViewAsType(source, R.id.tv_order_by_type1, "field 'tvOrderBuType1'", TextView.class);
        target.tvOrderBuType2 = Utils.findRequiredViewAsType(source, R.id.tv_order_by_type2, "field 'tvOrderBuType2'", TextView.class);
        target.layoutOrderBy = Utils.findRequiredViewAsType(source, R.id.layout_order_by, "field 'layoutOrderBy'", LinearLayout.class);
        // imageView is bound to the floatingButton id and typed as the app's
        // DraggableFloatingButton, so the view at that id must be of that type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.floatingButton, "field 'imageView'", DraggableFloatingButton.class);
    }

    @Override
    public void unbind() {
        ZycPartsMallGoodsListActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears the same 20 fields the constructor set, in the same order. A field added there
        // also needs clearing here, or the activity keeps that view after unbind.
        target.layoutTitleBarBack = null;
        target.layoutTitleBarHome = null;
        target.tvPartsMallCount = null;
        target.layoutPartsMallShoppingCart = null;
        target.imgGoodsListLogo = null;
        target.tvGoodsListCarModel = null;
        target.tvGoodsListVin = null;
        target.tvCopy = null;
        target.tvGoodsListCarModelDetails = null;
        target.recyclerViewLeft = null;
        target.recyclerViewCategory = null;
        target.recyclerViewBrand = null;
        target.recyclerViewGoods = null;
        target.tvGoodsList4S = null;
        target.tenanceTxt = null;
        target.tvOrderBuType = null;
        target.tvOrderBuType1 = null;
        target.tvOrderBuType2 = null;
        target.layoutOrderBy = null;
        target.imageView = null;
    }
}
