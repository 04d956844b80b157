/*
 * Assigns the 25 view fields of ZycNewPartsMallGoodsListActivity from views looked up by id under
 * a root view, and sets each of them back to null on unbind. The single-argument constructor uses
 * the activity window's decor view as that root. Most ids follow their field names in snake case,
 * but several do not, so the id on each line is the one that counts when tracing a view back to
 * the layout.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.MyTextView;
import com.liaoinstan.springview.widget.SpringView;

public class ZycNewPartsMallGoodsListActivity_ViewBinding implements Unbinder {
    private ZycNewPartsMallGoodsListActivity target;

    public ZycNewPartsMallGoodsListActivity_ViewBinding(ZycNewPartsMallGoodsListActivity target) {
        // When no root view is passed, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ZycNewPartsMallGoodsListActivity_ViewBinding(ZycNewPartsMallGoodsListActivity target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing under the root
        // or the view is not of the stated type.
        target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
        target.layoutTitleBarHome = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_home, "field 'layoutTitleBarHome'", LinearLayout.class);
        // tvPartsMallCount is typed as the app's MyTextView, so the view under tv_parts_mall_count
        // must be of that type. A plain TextView at that id fails the lookup.
        target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
        target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
        target.imgGoodsListLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_list_logo, "field 'imgGoodsListLogo'", ImageView.class);
        target.tvGoodsListCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_car_model, "field 'tvGoodsListCarModel'", TextView.class);
        target.tvGoodsListVin = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_vin, "field 'tvGoodsListVin'", TextView.class);
        target.tvGoodsListCarModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_carModel_details, "field 'tvGoodsListCarModelDetails'", TextView.class);
        // The field and id are both springView here, unlike the snake-case ids around it, so
        // renaming the id in the layout must change this line too.
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.layoutGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_only_warehouse, "field 'layoutGoodsQueryOnlyWarehouse'", LinearLayout.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvGoodsList4S = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_4S, "field 'tvGoodsList4S'", TextView.class);
        // From here on, several fields are named differently from their ids. tenanceTxt reads
        // txt_tenance, and dmsView and erpView are RadioButtons found under view_dms and view_erp.
        target.tenanceTxt = Utils.findRequiredViewAsType(source, R.id.txt_tenance, "field 'tenanceTxt'", TextView.class);
        target.dmsView = Utils.findRequiredViewAsType(source, R.id.view_dms, "field 'dmsView'", RadioButton.class);
        target.erpView = Utils.findRequiredViewAsType(source, R.id.view_erp, "field 'erpView'", RadioButton.class);
        // historyList is a second RecyclerView, separate from recyclerViewGoods, bound under
        // list_history.
        target.historyList = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'historyList'", RecyclerView.class);
        // goodsCategoryLayout reads layout_goods_query_type. tvGoodsListPartsName and
        // tvGoodsListPartsBrand read tv_goods_query_type and tv_goods_query_brand, so search by
        // id, not by field name, when editing the layout.
        target.goodsCategoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_type, "field 'goodsCategoryLayout'", LinearLayout.class);
        target.tvGoodsListPartsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_type, "field 'tvGoodsListPartsName'", TextView.class);
        target.tvGoodsListPartsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_brand, "field 'tvGoodsListPartsBrand'", TextView.class);
        target.layoutGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_brand, "field 'layoutGoodsQueryBrand'", LinearLayout.class);
        // The stock, rules and other blocks each bind a LinearLayout, and stock and rules also
        // bind a TextView, each under its own id.
        target.stockTxt = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'stockTxt'", TextView.class);
        target.stockLayout = Utils.findRequiredViewAsType(source, R.id.layout_stock, "field 'stockLayout'", LinearLayout.class);
        target.rulesTxt = Utils.findRequiredViewAsType(source, R.id.txt_rules, "field 'rulesTxt'", TextView.class);
        target.rulesLayout = Utils.findRequiredViewAsType(source, R.id.layout_rules, "field 'rulesLayout'", LinearLayout.class);
        target.otherLayout = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'otherLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZycNewPartsMallGoodsListActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 25 fields the constructor set, in the same order. A field added there
        // also needs clearing here, or the activity keeps that view after unbind.
        target.layoutTitleBarBack = null;
        target.layoutTitleBarHome = null;
        target.tvPartsMallCount = null;
        target.layoutPartsMallShoppingCart = null;
        target.imgGoodsListLogo = null;
        target.tvGoodsListCarModel = null;
        target.tvGoodsListVin = null;
        target.tvGoodsListCarModelDetails = null;
        target.springView = null;
        target.layoutGoodsQueryOnlyWarehouse = null;
        target.recyclerViewGoods = null;
        target.tvGoodsList4S = null;
        target.tenanceTxt = null;
        target.dmsView = null;
        target.erpView = null;
        target.historyList = null;
        target.goodsCategoryLayout = null;
        target.tvGoodsListPartsName = null;
        target.tvGoodsListPartsBrand = null;
        target.layoutGoodsQueryBrand = null;
        target.stockTxt = null;
        target.stockLayout = null;
        target.rulesTxt = null;
        target.rulesLayout = null;
        target.otherLayout = null;
    }
}
