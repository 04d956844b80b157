/*
 * Shows the shopping cart by replacing the whole content area with a ShoppingCartFragment, so the
 * views bound from activity_parts_mall_shopping_cart are inflated but taken off screen. The layout
 * is set and bound before super.onCreate, and the three overridden hooks supply no extras, the
 * fragment swap, and no listeners.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.fragments.parts_mall.ShoppingCartFragment;
import com.quanovo.chejiandan.views.MyTitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 购物车
 */
public class PartsMallShoppingCartActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recyclerView_goods_invalid)
    RecyclerView recyclerViewGoodsInvalid;
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;
    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;
    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_pay)
    TextView tvPartsMallShoppingCartPay;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_warehouse)
    RadioButton rbWarehouse;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_count)
    TextView tvPartsMallShoppingCartInvalidCount;
    @BindView(R.id.tv_parts_mall_shopping_cart_invalid_del)
    TextView tvPartsMallShoppingCartInvalidDel;
    @BindView(R.id.layout_parts_mall_shopping_cart_invalid)
    LinearLayout layoutPartsMallShoppingCartInvalid;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings come first so that anything the base class's onCreate does with this
        // activity's views finds them already set.
        setContentView(R.layout.activity_parts_mall_shopping_cart);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    /**
     * The cart is the parts mall's cart tab (ShoppingCartFragment), in place of the views bound above.
     */
    @Override
    protected void initData() {
        ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
        // Adds the fragment only when the container holds none, for example when the fragment
        // manager has already restored one after the activity was recreated, so a second cart is
        // not stacked on top.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShoppingCartFragment()).commit();
        }
    }

    @Override
    protected void setListener() {
    }
}
