/*
 * Fetches customer records from the server with no search parameters and shows one row per
 * customer name, letting the user pick one. initData sends the request on an io thread and handles
 * the reply on the main thread, where onSuccess refills customers and builds the row names from it
 * in the same order. setListener's row tap then reads customers by row position, so the two lists
 * must stay in step; the title bar's left area closes the screen without a result.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择推广客户: lists the customers who can be named as promoter and gives the tapped one back to
 * the caller (result code 999, the customer under "item").
 */
public class OperateSelectCustomerActivity extends BaseActivity {
    private MyTitleBar titleBar;
    private ListView listView;
    /**
     * Records in the same order as the rows on screen, so a row position indexes straight into
     * this list; it stays empty until the first reply arrives.
     */
    private final List<OperateCustomerSaleUsersObject> customers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_customer);
        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_customer);
        // The layout is set and both views are found before super.onCreate, because initData and
        // setListener read titleBar and listView.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择推广客户");
        // An empty map sends the search with no parameters; subscribeOn and unsubscribeOn keep the
        // network work off the main thread, and observeOn brings onSuccess back to the main thread
        // so it can touch listView.
        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                        // Clearing before addAll replaces the records instead of appending, so a
                        // second reply cannot leave old entries that shift positions away from the
                        // rows.
                        customers.clear();
                        customers.addAll(list);
                        // Names come from the same list, one per record in order, so row i shows
                        // record i; with records [A, B], a tap on row 1 returns B.
                        List<String> names = new ArrayList<>();
                        for (OperateCustomerSaleUsersObject customer : list) {
                            names.add(customer.getCustomerName());
                        }
                        listView.setAdapter(new ArrayAdapter<>(OperateSelectCustomerActivity.this, android.R.layout.simple_list_item_1, names));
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
                // The position indexes customers directly, which holds only because the adapter's
                // names were built from this list in the same order.
                intent.putExtra("item", customers.get(position));
                setResult(999, intent);
                finish();
            }
        });
    }
}
