/*
 * Lists the shop's receiving addresses and hands the tapped one back to the calling screen.
 * initData builds an empty adapter, then fetches page 1 of up to 100 addresses on an IO thread and
 * fills the list on the main thread. setListener relies on the adapter already existing; it wires
 * the back button and the row tap that returns the row as a result.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.PartsMallReceivingGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 收货地址: the shop's delivery addresses; the one tapped goes back to the order being confirmed
 * (result code 260, extra "addressBean").
 */
public class MineReceivingGoodsAddressActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<PartsMallReceivingGoodsBean.ItemsBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_receiving_goods_address);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("收货地址");
        titleBar.setRightLayoutVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, which the adapter treats as an empty list until the request
        // returns.
        mAdapter = new BaseQuickAdapter<PartsMallReceivingGoodsBean.ItemsBean, BaseViewHolder>(R.layout.item_receiving_goods_address, null) {
            @Override
            protected void convert(BaseViewHolder helper, PartsMallReceivingGoodsBean.ItemsBean item) {
                // Name and phone are joined by a space; the two address parts are joined with
                // nothing between, so the second reads straight on from the first.
                helper.setText(R.id.txt_name, item.getName() + " " + item.getMobilePhone())
                        .setText(R.id.txt_address, item.getAddress() + item.getDAddress());
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Page 1 with size 100, so addresses beyond the first hundred are not fetched or shown.
        RetrofitUtil.getInstance().getApiService().queryPartsMallReceivingGoods(1, 100)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PartsMallReceivingGoodsBean>(this, true) {
                    @Override
                    public void onSuccess(PartsMallReceivingGoodsBean bean) {
                        // Replaces the whole list with the returned items.
                        mAdapter.setNewData(bean.getItems());
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Result code 260 is what the caller checks; putting the item into the Intent requires
            // ItemsBean to be Serializable or Parcelable.
            setResult(260, new Intent().putExtra("addressBean", mAdapter.getItem(position)));
            finish();
        });
    }
}
