/*
 * Shows warehouses as a two-column grid that can be filtered by province, city and a typed name,
 * and opens the add or detail screen from a tapped cell. Every filter change, pull-to-refresh,
 * keyboard search and resume rebuilds the request from the shared provinceCode, cityCode and
 * search text in getStorageList and hands it to the presenter. Results come back through loadData,
 * keyed by an action string: province lists are cached, city lists open a picker at once, and
 * storage lists are shown with a placeholder cell in front. A city can only be chosen after a
 * province, and choosing or clearing a province resets the city.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.StorageManagementAdapter;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.CityListDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.utils.PopupWindowUtil;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 仓库管理
 */
public class StorageWarehouseManagementActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_del_input;
    TextView tv_province;
    ImageView img_province;
    LinearLayout layout_province;
    TextView tv_city;
    ImageView img_city;
    LinearLayout layout_city;
    private StorageManagementAdapter adapter = new StorageManagementAdapter(this);
    /**
     * Holds the last storage result with a blank StorageObject inserted at index 0, so adapter
     * positions map straight onto indexes here; item clicks read names and ids from this list.
     */
    private ArrayList<StorageObject> storageList;
    private ArrayList<GoodsLocationBean> locationList = new ArrayList<>();
    /**
     * Filled by the "province_list" result and reused each time the province picker opens, without
     * a new request.
     */
    private ArrayList<CityObject> provinceList;
    private ArrayList<CityObject> cityList;
    private PopupWindowUtil popupWindow;
    /**
     * Empty string means no province filter; it is still sent as the "province" parameter, and it
     * decides whether the city picker may open.
     */
    private String provinceCode = "";//省份
    /**
     * Empty string means no city filter; it is reset whenever the province is picked or cleared.
     */
    private String cityCode = "";//城市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the base onCreate runs.
        setContentView(R.layout.activity_storage_warehouse_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        et_del_input.setHint("请输入仓库名称搜索");

        // The decoration is added once here; calling setItemSpace again would add a second
        // decoration whose offsets sum with the first and double the gaps.
        setItemSpace();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setType("list");
        adapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.item_limit_footer, null));

        springView.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is used; the footer is disabled, which is why onLoadmore does
        // nothing.
        springView.setEnableFooter(false);
        // The first loads show the progress dialog; onResume then repeats both requests without
        // one.
        getStorageList(true);

        // Level 1 with no code asks for the province list; "province_list" is the action name
        // loadData switches on for this result.
        getDistrictList(1, "", "province_list", true);
    }

    public void setItemSpace() {
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two columns, even positions sit on the left and odd positions on the right.
                // Raw pixels: left item gets 30 on its left and 15 on its right, right item gets
                // 15 on its left and 30 on its right.
                // That gives 30 | item | 30 | item | 30, so all three gaps and both widths are equal.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 30;
                    outRect.right = 15;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    outRect.left = 15;
                    outRect.right = 30;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    /**
     * 请求地区list
     *
     * @param level       {int}         等级
     * @param code        {String}      区号
     * @param type        {String}      类型
     */
    private void getDistrictList(int level, String code, String type, boolean isShowDialog) {
        // Only a non-empty code is sent, so the province request goes out with an empty map while
        // a city request carries the chosen province code.
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(code))
            map.put("code", code);

        // The level travels as a string, for example 2 becomes "2"; the type matches the action
        // names handled in loadData.
        mvpPresenter.getDistrictList(level + "", map, type, isShowDialog);
    }

    @Override
    public void loadFail(String action, String message) {
        // springView is nulled when the view bindings are cleared, hence the check; finishing here
        // stops the pull-down spinner even when the request failed.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void loadData(Object data, String action) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }

        // The action string selects how data is cast; any other action is ignored.
        switch (action) {
            case "province_list":
                provinceList = (ArrayList<CityObject>) data;
                break;
            case "city_list":
                cityList = (ArrayList<CityObject>) data;
                // City results are only requested from the city filter tap, so the picker is
                // opened right here with the fresh list.
                new CityListDialog(context, this, cityList, "选择城市", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String action) {
                        // The arrow turns back whether a city was chosen or not; any action other
                        // than "select" clears the city filter.
                        img_city.setRotation(0);
                        if (action.equals("select")) {
                            CityObject city = (CityObject) data;
                            cityCode = city.getCode();
                            tv_city.setText(city.getName());
                        } else {
                            tv_city.setText("城市筛选");
                            cityCode = "";
                        }

                        // Reloads with the new city while keeping the current province and search
                        // text.
                        getStorageList(true);
                    }
                });
                break;
            case "list":
                storageList = (ArrayList<StorageObject>) data;
                // A blank StorageObject goes first so position 0 becomes the add-warehouse cell;
                // with three warehouses returned the grid shows four cells and position 1 is the
                // first warehouse.
                storageList.add(0, new StorageObject());
                adapter.setNewData(storageList);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current filters and no dialog.
                getStorageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the inserted placeholder and opens the add screen; other positions
                // index storageList directly because the placeholder keeps them aligned.
                if (position == 0) {
                    readyGo(AddWarehouseActivity.class);
                } else {
                    String id = storageList.get(position).getId();
                    Bundle bundle = new Bundle();
                    // The keys "tireStorageId" and "storageName" carry the chosen warehouse to the
                    // detail screen.
                    bundle.putString("tireStorageId", id);
                    bundle.putString("storageName", storageList.get(position).getStorageName());
                    readyGo(WarehouseDetailsActivity.class, bundle);
                }
            }
        });
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action reloads with the typed text together with the current
                // province and city.
                getStorageList(true);
            }
        });
    }

    private void getStorageList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        // All three parameters are always sent, so an unused filter goes out as an empty string
        // rather than being left out.
        map.put("province", provinceCode);
        map.put("city", cityCode);
        map.put("storageName", et_del_input.getText().toString().trim());

        mvpPresenter.getStorageList(map, isShowDialog);
    }

    /**
     * Handles the province and city filter taps; a repeated tap on the same view id returns before
     * any work starts.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.layout_city:
                // Cities are fetched for one province, so without a province code a toast asks for
                // a province first and nothing is requested.
                if (StringUtils.isEmpty(provinceCode)) {
                    Toast.makeText(context, "请先选择省份", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The arrow points up while the picker is open; the city callback in loadData
                // turns it back.
                img_city.setRotation(180);
                // Level 2 with the province code asks for that province's cities.
                getDistrictList(2, provinceCode, "city_list", true);
                break;
            case R.id.layout_province:
                img_province.setRotation(180);
                // Uses the cached province list instead of making a new request.
                new CityListDialog(context, this, provinceList, "选择省份", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String action) {
                        if (action.equals("select")) {
                            CityObject province = (CityObject) data;
                            img_province.setRotation(0);
                            // Picking a province drops any city filter, since a city is chosen
                            // within a province.
                            provinceCode = province.getCode();
                            tv_province.setText(province.getName());
                            tv_city.setText("城市筛选");
                            cityCode = "";

                            getStorageList(true);
                        } else {
                            // Any other action clears both filters and restores the default
                            // labels.
                            img_province.setRotation(0);
                            tv_city.setText("城市筛选");
                            cityCode = "";
                            provinceCode = "";
                            tv_province.setText("省份筛选");

                            getStorageList(true);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front refreshes both lists without a dialog, for example after a
        // warehouse was added.
        getStorageList(false);
        getDistrictList(1, "", "province_list", false);
    }
}
