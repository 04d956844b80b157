/*
 * Lists storage locations for the warehouse id passed in "storageID". The location search text
 * filters the list and is re-sent on the search key. initData builds the adapter and makes the
 * first query. setListener then wires back navigation, search and the row tap. The tap returns the
 * location text and id together with the caller's own "position" extra, under result code 29.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择货位: lists the locations of the warehouse "storageID" (searchable); a tapped location goes
 * back with result code 29 as "location" and "locationID", with the row "position" the caller
 * passed.
 */
public class OperateSelectLocationActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText searchEdt;
    RecyclerView recyclerView;

    /**
     * storageID is overwritten in getExtras with whatever the Intent holds, possibly null, which
     * queryLocation maps back to an empty string.
     */
    private String storageID = "";
    /**
     * position is the index the caller sent, defaulting to 0, and is echoed back unchanged. It
     * lets the caller tell which of its own rows the chosen location belongs to.
     */
    private int position;
    private BaseQuickAdapter<FindLocationBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The supplier-selection layout is reused. The fields read from it are a title bar, a
        // search box and a RecyclerView.
        setContentView(R.layout.activity_operate_select_supplier);
        titleBar = findViewById(R.id.title_bar);
        searchEdt = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        storageID = getIntent().getStringExtra("storageID");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择货位");
        // Each row is the platform's one-line list item showing only the location text.
        adapter = new BaseQuickAdapter<FindLocationBean, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, FindLocationBean item) {
                helper.setText(android.R.id.text1, item.getLocation());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        queryLocation();
    }

    private void queryLocation() {
        Map<String, Object> map = new HashMap<>();
        map.put("storageID", storageID == null ? "" : storageID);
        // The location text is sent as typed, without trimming, unlike the pick lists in this
        // package.
        map.put("location", searchEdt.getText().toString());
        RetrofitUtil.getInstance().getApiService().findLocationList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindLocationBean>>(this, true) {
                    @Override
                    public void onSuccess(List<FindLocationBean> list) {
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // The search action reruns the whole query with the current text, and setNewData then
        // replaces the rows.
        new KeyboardSearchUtils(searchEdt).setEditorAction(this::queryLocation);
        // adapter exists only after initData, so this must run after it. The lambda's pos is the
        // tapped row, while position is the caller's index, which goes into the result.
        adapter.setOnItemClickListener((a, view, pos) -> {
            FindLocationBean item = adapter.getItem(pos);
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("location", item.getLocation());
            data.putExtra("locationID", item.getId());
            // The location text and its id both come from the tapped bean.
            setResult(29, data);
            finish();
        });
    }
}
