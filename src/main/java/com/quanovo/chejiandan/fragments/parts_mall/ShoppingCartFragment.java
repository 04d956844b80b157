/*
 * Shows the server cart, lets the user tick rows and change counts, and sends the ticked rows to
 * PartsMallConfirmOrderActivity. Tick state and edited counts live in two maps keyed by goods ID.
 * Row callbacks and the all box change these maps and then call setTotal, which reads both to show
 * the sum and the number of kinds. setCartData reloads on every onResume and every filter change,
 * and it clears both maps first, so ticks and edits never outlast a reload.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.quanovo.chejiandan.adapters.NewPartsMallCartGoodsAdapter;
import com.quanovo.chejiandan.bean.PartsCartGoodsListBean;
import com.quanovo.chejiandan.bean.ShoppingCartSubmitBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件商城标签: 购物车 (also the screen of PartsMallShoppingCartActivity). The ticked goods are paid
 * through the confirm order, as a cart order ("cartIn"). 全部 / 智能仓 / 商城 list all goods, those the smart warehouse
 * holds (DmsQty above 0) or the others.
 */
public class ShoppingCartFragment extends Fragment {

    private NewPartsMallCartGoodsAdapter mAdapter = new NewPartsMallCartGoodsAdapter(R.layout.item_parts_mall_cart_goods, null);
    /** Ticked state and changed count of each goods ID. */
    private Map<String, Boolean> mCheckMap = new HashMap<>();
    /**
     * Holds only counts the user edited. getCount falls back to the bean's Qty for any goods ID
     * missing here.
     */
    private Map<String, Integer> mCountMap = new HashMap<>();
    private CheckBox cbAll;
    private TextView tvAmount;
    private TextView tvTypeCount;
    private RadioGroup rgState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_parts_mall_shopping_cart, container, false);
        MyTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitle("购物车");
        titleBar.setRightLayoutVisibility(View.GONE);
        titleBar.setLeftLayoutClickListener(v -> getActivity().onBackPressed());
        cbAll = view.findViewById(R.id.cb_parts_mall_shopping_cart_all);
        tvAmount = view.findViewById(R.id.tv_parts_mall_shopping_cart_amount);
        tvTypeCount = view.findViewById(R.id.tv_parts_mall_shopping_cart_type_count);
        rgState = view.findViewById(R.id.rg_state);
        // A filter change sends a fresh request instead of filtering the rows already loaded, so
        // it also drops all ticks and edited counts.
        rgState.setOnCheckedChangeListener((group, checkedId) -> setCartData());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setCheckMap(mCheckMap);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.layout_check_goods) {
                String id = mAdapter.getItem(position).getGoodsID();
                // The get unboxes the current tick and throws if the ID has no entry. setCartData
                // puts every shown ID into the map, so loaded rows always have one. Rows that
                // share a goods ID share one entry and toggle together.
                mCheckMap.put(id, !mCheckMap.get(id));
                // Ticked in place: a rebind would show the row's saved count again.
                ((CheckBox) v.findViewById(R.id.cb_parts_mall_shopping_cart_all)).setChecked(mCheckMap.get(id));
                setTotal();
            }
        });
        mAdapter.setPartsMallCartGoodsCount(new NewPartsMallCartGoodsAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int goodCount) {
                // The count is stored by goods ID, not by position, so the edit still applies
                // after other rows are removed. Both setTotal and readyGoConfirmOrder read it.
                mCountMap.put(mAdapter.getItem(position).getGoodsID(), goodCount);
                setTotal();
            }

            @Override
            public void setPartsCartGoodsRemoveListener(int position, com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeMenuLayout) {
                // The swipe menu is reset before the row goes. The ID leaves mCheckMap, but its
                // edited count stays in mCountMap until the next reload clears it.
                swipeMenuLayout.resetStatus();
                mCheckMap.remove(mAdapter.getItem(position).getGoodsID());
                mAdapter.remove(position);
                setTotal();
            }
        });
        cbAll.setOnClickListener(v -> {
            // Only IDs already in mCheckMap change; after a reload these are exactly the rows on
            // screen. notifyDataSetChanged then redraws every row with its new tick.
            for (String id : mCheckMap.keySet()) {
                mCheckMap.put(id, cbAll.isChecked());
            }
            mAdapter.notifyDataSetChanged();
            setTotal();
        });
        view.findViewById(R.id.tv_parts_mall_shopping_cart_pay).setOnClickListener(v -> readyGoConfirmOrder());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setCartData();
    }

    private void setCartData() {
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsList(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PartsCartGoodsListBean>>(getContext(), false) {
                    @Override
                    public void onSuccess(List<PartsCartGoodsListBean> list) {
                        mCheckMap.clear();
                        mCountMap.clear();
                        List<PartsCartGoodsListBean> shown = new ArrayList<>();
                        for (PartsCartGoodsListBean bean : list) {
                            // A row counts as warehouse goods only when DmsQty parses to a value
                            // above 0, so 0 or a negative value puts it under 商城.
                            boolean warehouse = Double.parseDouble(StringUtils.getNullOrStringNum(bean.getDmsQty())) > 0;
                            // rb_all lets every row through. Otherwise a row passes when its
                            // warehouse flag equals whether rb_warehouse is checked. Example:
                            // DmsQty 5 with rb_warehouse gives true == true and is shown; DmsQty 0
                            // with the other button gives false == false and is shown.
                            if (rgState.getCheckedRadioButtonId() == R.id.rb_all || warehouse == (rgState.getCheckedRadioButtonId() == R.id.rb_warehouse)) {
                                mCheckMap.put(bean.getGoodsID(), false);
                                shown.add(bean);
                            }
                        }
                        cbAll.setChecked(false);
                        mAdapter.setNewData(shown);
                        setTotal();
                    }
                });
    }

    private int getCount(PartsCartGoodsListBean bean) {
        // Example: server Qty 3 and an edit to 5 give 5; with no edit the result is 3.
        return mCountMap.containsKey(bean.getGoodsID()) ? mCountMap.get(bean.getGoodsID()) : bean.getQty();
    }

    /** Sum and number of kinds of the ticked goods. */
    private void setTotal() {
        double amount = 0;
        int kinds = 0;
        for (PartsCartGoodsListBean bean : mAdapter.getData()) {
            if (mCheckMap.get(bean.getGoodsID())) {
                // Example: count 2 at price 12.5 adds 25.0 and one kind. The price text goes
                // through getNullOrStringNum before parseDouble.
                amount += getCount(bean) * Double.parseDouble(StringUtils.getNullOrStringNum(bean.getGoodsInfo().getPrice()));
                kinds++;
            }
        }
        // The box is ticked only when at least one ID exists and none is false, so an empty cart
        // leaves it unticked.
        cbAll.setChecked(!mCheckMap.isEmpty() && !mCheckMap.containsValue(false));
        // The amount always shows two decimals, so 25 shows as 25.00, using the default locale's
        // decimal separator.
        tvAmount.setText("合计: ¥" + new DecimalFormat("0.00").format(amount));
        tvTypeCount.setText("共" + kinds + "种");
    }

    private void readyGoConfirmOrder() {
        // Declared as ArrayList so that the Serializable overload of putExtra takes it. When
        // nothing is ticked, an empty list is still sent.
        ArrayList<ShoppingCartSubmitBean> list = new ArrayList<>();
        for (PartsCartGoodsListBean bean : mAdapter.getData()) {
            if (mCheckMap.get(bean.getGoodsID())) {
                ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                item.setParts_id(bean.getGoodsID());
                item.setCount(getCount(bean) + "");
                item.setPrice(bean.getGoodsInfo().getPrice());
                list.add(item);
            }
        }
        Intent intent = new Intent(getContext(), PartsMallConfirmOrderActivity.class);
        intent.putExtra("orderType", "cartIn");
        intent.putExtra("goodsPaymentList", list);
        startActivity(intent);
    }
}
