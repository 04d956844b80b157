/*
 * Loads the shop's insurers once in initData and shows only their names in a plain ListView. The
 * full beans are kept in insurers, in the same order as the names. A tapped row is looked up in
 * insurers by its position, and its id and name go back to the caller with result code 100.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateInsurerBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择保险公司: lists the shop's insurers and gives the tapped one back to the caller (result code
 * 100, "insurerId" and "insurerName").
 */
public class OperateSelectInsurerActivity extends BaseActivity {
    private MyTitleBar titleBar;
    private ListView listView;
    /**
     * insurers holds the beans behind the visible names. Row position i in the ListView is
     * insurers.get(i), because both lists are filled from the same response in the same order.
     */
    private final List<OperateInsurerBean> insurers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen reuses the customer-selection layout; the list widget it shows is
        // R.id.list_customer.
        setContentView(R.layout.activity_operate_select_customer);
        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_customer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择保险公司");
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        RetrofitUtil.getInstance().getApiService().queryOperateInsurer(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateInsurerBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateInsurerBean> list) {
                        // insurers is cleared before it is refilled, so a repeated response
                        // replaces the old rows instead of appending to them.
                        insurers.clear();
                        insurers.addAll(list);
                        // The ArrayAdapter gets only the names. The ids stay in insurers, which is
                        // why the tap handler reads from insurers and not from the adapter.
                        List<String> names = new ArrayList<>();
                        for (OperateInsurerBean insurer : list) {
                            names.add(insurer.getName());
                        }
                        // A new adapter is set on each success rather than updating the old one.
                        // Until the first success the list has no adapter and shows nothing.
                        listView.setAdapter(new ArrayAdapter<>(OperateSelectInsurerActivity.this, android.R.layout.simple_list_item_1, names));
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tap position indexes insurers directly. This stays correct only while
                // insurers and the adapter's names come from the same list.
                intent.putExtra("insurerId", insurers.get(position).getId());
                intent.putExtra("insurerName", insurers.get(position).getName());
                setResult(100, intent);
                finish();
            }
        });
    }
}
