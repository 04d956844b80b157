/*
 * Searches mall goods by one keyword taken from the launching intent and lists the result:
 * getExtras picks the keyword, initData sends it to queryPartsMallGoods on the ERP service, and
 * the reply is wrapped item by item into section beans for the adapter. The adapter is built with
 * the field, so onCreate can attach it to the list before any data arrives.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.ZycPartsMallListAdapter;
import com.quanovo.chejiandan.bean.ZycPartsListSectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品查询: 按条码 (barCode) 或输入的文字 (input) 查询商城商品 (名称、编码或条码含此文字)
 */
public class PartsMallGoodsQueryActivity extends BaseActivity {

    private MyTitleBar titleBar;
    /**
     * Created with no data; rows come only from a successful query.
     */
    private ZycPartsMallListAdapter mAdapter = new ZycPartsMallListAdapter(R.layout.item_zyc_parts_mall_list, R.layout.item_zyc_parts_mall_list_header, null);
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_receiving_goods_address);
        titleBar = findViewById(R.id.title_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        // barCode wins whenever that key is present, even if its value is null; only without it is
        // input used, e.g. extras with just input set to ABC give the keyword ABC.
        query = bundle.containsKey("barCode") ? bundle.getString("barCode") : bundle.getString("input");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("商品查询");
        Map<String, Object> map = new HashMap<>();
        // The chosen text is sent unchanged as keyword; it may be null if neither extra holds a
        // value.
        map.put("keyword", query);
        ErpRetrofitUtil.getInstance().getApiService().queryPartsMallGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<List<ZycGoodsItemObject>>(this, true) {
                    @Override
                    public void onSuccess(List<ZycGoodsItemObject> goods) {
                        List<ZycPartsListSectionBean> rows = new ArrayList<>();
                        // Each goods item becomes exactly one row, in the server's order.
                        for (ZycGoodsItemObject bean : goods) {
                            rows.add(new ZycPartsListSectionBean(bean));
                        }
                        // Replaces any earlier rows with the new result.
                        mAdapter.setNewData(rows);
                        // Set after the data, so an empty reply shows the 暂无匹配商品 view in place of
                        // the list.
                        mAdapter.setEmptyView(showEmptyView("暂无匹配商品"));
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}
