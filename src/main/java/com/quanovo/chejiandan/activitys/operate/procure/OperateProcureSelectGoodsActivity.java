/*
 * The search results and the marked set are kept apart. The adapter holds the filtered rows of the
 * last search, while checks holds the marked beans; every row binding consults checks, and each
 * new search empties it. goodsData is read once from the intent and used only to filter search
 * results.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择商品 for a purchase order: finds goods by code or name (the same lookup as a scan), a tap
 * marks or unmarks a row, and the title's right button returns the marked goods (count 1 where
 * none is set) under "goods_data" with result code 300. Goods already on the order ("goodsData")
 * are left out.
 */
public class OperateProcureSelectGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText inputEdt;
    /**
     * Starts empty, so filtering still works when the caller passes no list; getExtras replaces it
     * with the caller's list.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
    /**
     * Marked beans in tap order. Membership goes by the bean's equals, and this same list object
     * is put into the result intent.
     */
    private final ArrayList<OperateProcureSelectGoodsBean.ItemsBean> checks = new ArrayList<>();
    private BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder>(R.layout.item_deposit_choose) {
                @Override
                protected void convert(BaseViewHolder helper, OperateProcureSelectGoodsBean.ItemsBean item) {
                    // Joins code and name with a space through getNullOrString, and shows "已选"
                    // while the bean is in checks; that is why a tap must call notifyItemChanged.
                    helper.setText(R.id.txt_money, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                            .setText(R.id.txt_choose, checks.contains(item) ? "已选" : "");
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list and the search box are wired before super.onCreate, so they exist before the
        // base class's onCreate runs.
        setContentView(R.layout.activity_repair_stored_value_card);
        titleBar = findViewById(R.id.titleBar);
        inputEdt = findViewById(R.id.edt_input);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        // A missing extra leaves the empty list. Otherwise the list is cast unchecked, so its
        // elements must be ItemsBean.
        Serializable data = getIntent().getSerializableExtra("goodsData");
        if (data != null) goodsData = (List<OperateProcureSelectGoodsBean.ItemsBean>) data;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择商品");
        inputEdt.setHint("请输入商品编码或名称");
    }

    /**
     * Sends typeFlag 1 and the trimmed box text as scanCode.
     */
    private void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("typeFlag", 1);
        map.put("scanCode", inputEdt.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().urgentGoodByCode(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> result) {
                        List<OperateProcureSelectGoodsBean.ItemsBean> rows = new ArrayList<>();
                        // Keeps a result only if its id equals no id in goodsData. For example,
                        // results A, B and C, with B already on the order, show A and C.
                        for (OperateProcureSelectGoodsBean.ItemsBean bean : result) {
                            boolean onOrder = false;
                            for (OperateProcureSelectGoodsBean.ItemsBean had : goodsData) {
                                onOrder |= had.getId().equals(bean.getId());
                            }
                            if (!onOrder) rows.add(bean);
                        }
                        // Marks on the previous results are dropped, so checks never holds a bean
                        // that is no longer listed.
                        checks.clear();
                        adapter.setNewData(rows);
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // The search is tied to the keyboard action that KeyboardSearchUtils sets up; initData
        // makes no request, so the list stays empty until that action fires.
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::request);
        adapter.setOnItemClickListener((a, view, position) -> {
            OperateProcureSelectGoodsBean.ItemsBean item = adapter.getItem(position);
            // remove returns false when the bean was not marked, so one call toggles it: the first
            // tap adds the bean, and a second tap removes it.
            if (!checks.remove(item)) checks.add(item);
            adapter.notifyItemChanged(position);
        });
        titleBar.setRightLayoutClickListener(v -> {
            // With nothing marked, a toast asks the user to choose first, and the screen stays
            // open with no result set.
            if (checks.isEmpty()) {
                Toast.makeText(this, "请先选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            for (OperateProcureSelectGoodsBean.ItemsBean bean : checks) {
                // Writes the count onto the marked beans themselves. A bean whose count
                // StringUtils.isEmpty accepts goes back with "1"; any other count is kept.
                if (StringUtils.isEmpty(bean.getCount())) bean.setCount("1");
            }
            Intent intent = new Intent();
            // Puts checks itself into the intent as the Serializable list, together with result
            // code 300.
            intent.putExtra("goods_data", checks);
            setResult(300, intent);
            finish();
        });
    }
}
