/*
 * Shows the change history for the record whose id arrives in the "id" extra. initData attaches
 * the adapter and asks the presenter for the history once. The "list" result in loadData then
 * replaces the adapter's data.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.LocationChangeHistoryAdapter;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class LocationChangeHistoryActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    RecyclerView recyclerView;

    /**
     * The adapter is created when the activity object is, before onCreate, so initData can attach
     * it at once.
     */
    private LocationChangeHistoryAdapter adapter = new LocationChangeHistoryAdapter(this);
    /**
     * Stays null when the "id" extra is absent, and is passed to the presenter as it is.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_change_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The history is requested only here, so returning to this screen does not refresh it.
        mvpPresenter.getLocationChangeHistory(id);

    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "list":
                // This raw cast trusts the presenter to deliver an ArrayList for the "list" tag;
                // other tags are ignored.
                ArrayList list = (ArrayList) object;
                adapter.setNewData(list);
        }
    }

    @Override
    public void loadFail(String tag, String fail) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Tapping the back view closes the screen.
        findViewById(R.id.layout_goods_back).setOnClickListener(v -> finish());
    }

    public void onClick(View v) {
        // Repeated taps on the same view id are dropped when the helper reports a double click.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        // The switch has no cases, so a click that passes the check does nothing more.
        switch (v.getId()) {
        }
    }

    @Override
    protected void onResume() {
        // No reload happens here.
        super.onResume();
    }


}
