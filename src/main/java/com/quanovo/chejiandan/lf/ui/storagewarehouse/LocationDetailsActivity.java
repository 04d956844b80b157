/*
 * Shows one storage space: its code and location label come from extras, and its sheet list comes
 * from the presenter's space-details request. initData sends that request, and the "info" result
 * in loadData fills the adapter. When the space's state is 2, it also reveals a line holding the
 * describe text. The title bar's back action and txt_back_location both close the screen.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.LocationDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.List;

public class LocationDetailsActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    MyTitleBar title_bar;
    RecyclerView recyclerview;
    TextView txt_back_location;
    TextView txt_location1;
    TextView txt_des;
    TextView txt_location;
    private LocationDetailsAdapter adapter = new LocationDetailsAdapter();
    private String spaceId;
    private String spaceCode = "";
    /**
     * The caller builds this label as area code, row and 1-based position joined by hyphens.
     */
    private String locationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("spaceId")) {
            spaceId = bundle.getString("spaceId");
        }
        if (bundle.containsKey("spaceCode")) {
            spaceCode = bundle.getString("spaceCode");
        }
        if (bundle.containsKey("locationId")) {
            locationId = bundle.getString("locationId");
        }
    }

    @Override
    protected void initData() {
        txt_location1.setText(spaceCode);
        txt_location.setText(locationId);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The request can go out before setAdapter, because the adapter already exists from field
        // initialisation and loadData writes to that same object.
        getSpaceDetails(true);
        recyclerview.setAdapter(adapter);

    }

    public void getSpaceDetails(boolean showDialog) {
        //查询货位详情
        mvpPresenter.getSpaceDetails(spaceId, true);
    }

    @Override
    public void loadData(Object object, String tag) {
        switch (tag) {
            case "info":
                LocationObject detail = (LocationObject) object;
                List<LocationObject.SheetList> list = detail.getSheetList();
                adapter.setNewData(list);
                // setNewData replaces the list, and notifyDataSetChanged redraws the rows.
                adapter.notifyDataSetChanged();

                LocationObject.SpaceInfo info = detail.getSpaceInfo();
                //状态为2时显示异常原因
                if (info.getState() == 2) {
                    txt_des.setVisibility(View.VISIBLE);
                    txt_des.setText("异常原因：" + info.getDescribe());
                }
        }
    }

    /**
     * Failures are ignored, leaving the extras-based labels and an empty list on screen.
     */
    @Override
    public void loadFail(String tag, String fail) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        title_bar.setLeftLayoutClickListener(v -> finish());
        // The text view gives a second way back that does the same as the title bar's back action.
        txt_back_location.setOnClickListener(v -> finish());
    }

}
