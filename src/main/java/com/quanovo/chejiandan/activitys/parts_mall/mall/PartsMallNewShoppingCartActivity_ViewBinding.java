/*
 * Assigns the view fields of PartsMallNewShoppingCartActivity from views looked up by id under a
 * root view, and sets every one of them back to null on unbind. The fields come in three blocks:
 * the title bar, refresh container, two goods lists and bottom select-all, amount, type-count and
 * pay views; a radio group with its three buttons; and the views whose ids name the invalid
 * section, plus the bottom layout.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class PartsMallNewShoppingCartActivity_ViewBinding implements Unbinder {
    private PartsMallNewShoppingCartActivity target;

    public PartsMallNewShoppingCartActivity_ViewBinding(PartsMallNewShoppingCartActivity target) {
        // When no root view is passed, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PartsMallNewShoppingCartActivity_ViewBinding(PartsMallNewShoppingCartActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing under the root
        // or the view is of another type. A layout change that drops or retypes any of these ids
        // therefore breaks screen startup.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        // The two lists are separate RecyclerViews bound to recyclerView_goods and
        // recyclerView_goods_invalid. Swapping the ids would swap which list each field drives.
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.recyclerViewGoodsInvalid = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_invalid, "field 'recyclerViewGoodsInvalid'", RecyclerView.class);
        target.cbPartsMallShoppingCartAll = Utils.findRequiredViewAsType(source, R.id.cb_parts_mall_shopping_cart_all, "field 'cbPartsMallShoppingCartAll'", CheckBox.class);
        target.tvPartsMallShoppingCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_amount, "field 'tvPartsMallShoppingCartAmount'", TextView.class);
        target.tvPartsMallShoppingCartTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_type_count, "field 'tvPartsMallShoppingCartTypeCount'", TextView.class);
        target.tvPartsMallShoppingCartPay = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_pay, "field 'tvPartsMallShoppingCartPay'", TextView.class);

        // rgState holds the group itself. rbAll, rbWarehouse and rbMall are bound by their own ids
        // rather than read from inside the group, so each of those ids must exist under the root.
        target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbWarehouse = Utils.findRequiredViewAsType(source, R.id.rb_warehouse, "field 'rbWarehouse'", RadioButton.class);
        target.rbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'rbMall'", RadioButton.class);

        // These three ids all carry the invalid-section prefix. The count and delete TextViews and
        // their LinearLayout container are bound separately, so hiding the container does not
        // clear the other two fields.
        target.tvPartsMallShoppingCartInvalidCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_count, "field 'tvPartsMallShoppingCartInvalidCount'", TextView.class);
        target.tvPartsMallShoppingCartInvalidDel = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_shopping_cart_invalid_del, "field 'tvPartsMallShoppingCartInvalidDel'", TextView.class);
        target.layoutPartsMallShoppingCartInvalid = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart_invalid, "field 'layoutPartsMallShoppingCartInvalid'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartsMallNewShoppingCartActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list mirrors the constructor field for field. A field added there also needs
        // clearing here, or the activity keeps a reference to that view after unbind.
        target.titleBar = null;
        target.refreshLayout = null;
        target.recyclerViewGoods = null;
        target.recyclerViewGoodsInvalid = null;
        target.cbPartsMallShoppingCartAll = null;
        target.tvPartsMallShoppingCartAmount = null;
        target.tvPartsMallShoppingCartTypeCount = null;
        target.tvPartsMallShoppingCartPay = null;

        target.rgState = null;
        target.rbAll = null;
        target.rbWarehouse = null;
        target.rbMall = null;

        target.tvPartsMallShoppingCartInvalidCount = null;
        target.tvPartsMallShoppingCartInvalidDel = null;
        target.layoutPartsMallShoppingCartInvalid = null;
        target.layoutBottom = null;
    }
}
