/*
 * Lets the user pick one or more stores from a server-filtered list and hands the picks back to
 * the caller. The left list shows provinces or regions, and the isProvince flag switches between
 * them. Tag rows filter by store level and by city. Each filter change rebuilds a parameter map
 * from the fields and calls the presenter, whose replies come back through loadData keyed by a
 * type string. shopSelectList keeps the selection across reloads, and freshly loaded rows are
 * ticked by matching their value against it. In multi-select mode a select-all row is put at the
 * top of the right list, and that row is never returned on save.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.SelectStoreLeftAdapter;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.SelectStoreRightAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopLevelObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopProvinceObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.BottomListDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity is handed to the presenter and receives each response in loadData; loadFail takes
 * no action.
 */
public class SelectStoreActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar title_bar;
    /*搜索*/
    @BindView(R.id.et_del_input)
    ClearEditText et_del_input;

    @BindView(R.id.left_recyclerview)
    RecyclerView left_recyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView right_recyclerview;
    /*等级*/
    @BindView(R.id.level_list)
    TagFlowLayout flowLayoutLevel;
    /*城市*/
    @BindView(R.id.city_list)
    TagFlowLayout flowLayoutCity;
    @BindView(R.id.txt_switch)
    TextView txt_switch;
    @BindView(R.id.txt_num)
    TextView txt_num;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * "0" means no city filter. It is sent as-is in getShopList and reset to "0" on every
     * left-list click and on a province/region switch.
     */
    private String city_id = "0";//二级id（0代表全部）
    /**
     * "0" means all levels. A level tag sets it, and the level_list response reads it to decide
     * which tag to preselect.
     */
    private String company_type = "0";//门店等级
    private String province_id = "0";//一级id（0代表全部）
    private String search_type = "1";//1：省 2：区域
    /**
     * Defaults to "1" unless the caller passes another value; it is forwarded unchanged in every
     * shop-list request.
     */
    private String check_shop_type = "1";
    private boolean isProvince = true;//用于左侧省份/区域的切换，默认是省，点击区域的时候isProvince=false
    /**
     * When false, a click replaces the whole selection with the clicked row, and no select-all row
     * is added to the right list.
     */
    private boolean isMultiple = true;//是否多选

    private SelectStoreLeftAdapter leftAdapter = new SelectStoreLeftAdapter(this);
    private SelectStoreRightAdapter rightAdapter = new SelectStoreRightAdapter(this);

    private ArrayList<ShopLevelObject> shopLevelObjects = new ArrayList<>(); // 店铺等级列表
    private ArrayList<CityListObject> cityListObjects = new ArrayList<>();
    private ArrayList<ShopListObject> shopList = new ArrayList<>(); // 门店列表 默认请求省
    /**
     * Can be seeded from the caller's extras. It outlives every list reload and filter change, so
     * it may hold shops that the current filter does not show.
     */
    private ArrayList<ShopListObject> shopSelectList = new ArrayList<>(); // 已选择列表
    /**
     * Rebuilt on each keyboard search from the currently loaded shopList, with no server request.
     */
    private ArrayList<ShopListObject> shopSearchList = new ArrayList<>(); // 搜索结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_store);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        et_del_input.setHint("请输入门店名称搜索");

        // Shows the badge only when the caller passed a preselected list; otherwise the badge is
        // hidden and holds "0".
        if (shopSelectList.size() > 0) {
            txt_num.setVisibility(View.VISIBLE);
            txt_num.setText(shopSelectList.size() + "");
        } else {
            txt_num.setVisibility(View.GONE);
            txt_num.setText("0");
        }

        left_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        left_recyclerview.setAdapter(leftAdapter);

        right_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        right_recyclerview.setAdapter(rightAdapter);

        // Both requests show the loading dialog. Their replies arrive in loadData as
        // "province_list", "level_list" and "shop_list".
        getShopProvince(true); // 一级列表
        getShopList(true); // 门店列表
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional, and a missing key keeps the field default. The selection list is
        // cast without a check, so the caller must put an ArrayList of ShopListObject under
        // "selectShop".
        if (extras.containsKey("selectShop")) {
            shopSelectList = (ArrayList<ShopListObject>) extras.getSerializable("selectShop");
        }
        if (extras.containsKey("multiple")) {
            isMultiple = extras.getBoolean("multiple");
        }
        if (extras.containsKey("check_shop_type")) {
            check_shop_type = extras.getString("check_shop_type");
        }
    }

    /**
     * 获取展示省或区域
     */
    private void getShopProvince(boolean isShowDialog) {
        Map<String, String> param = new HashMap<>();
        param.put("search_type", isProvince ? "1" : "2");
        mvpPresenter.getShopLevel(false);
        mvpPresenter.getShopProvince(param, isShowDialog);
    }
    /**
     * 获取门店列表
     */
    private void getShopList(boolean isShowDialog) {
        Map<String, String> param = new HashMap<>();
        param.put("city_id", city_id);                                      //点击的二级标签(默认为0)
        param.put("province_id", province_id);              //点击的一级标签(默认为0)
        param.put("company_type", company_type);            //等级
        param.put("check_shop_type", check_shop_type);
        param.put("search_type", isProvince ? "1" : "2");
        mvpPresenter.getShopList(param, isShowDialog);
    }

    /**
     * Uses the region id passed in rather than the province_id field. The left-list click passes
     * the clicked row's region id.
     */
    public void getCityList(String province_id, boolean isShowDialog) {
        Map<String, String> param = new HashMap<>();
        param.put("search_type", isProvince ? "1" : "2");
        param.put("province_id", province_id);
        mvpPresenter.getCityList(param, isShowDialog);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    public void loadData(Object object, String type) {
        switch (type) {
            case "province_list"://省级列表 区域列表
                ArrayList<ShopProvinceObject> results = (ArrayList<ShopProvinceObject>) object;
                // The first row is relabelled 全部 (all) and shown selected. The left-list click
                // treats position 0 as "no province", so it skips the city request.
                ShopProvinceObject shopObject = results.get(0);
                shopObject.setSelected(true);
                shopObject.setRegion_name("全部");
                leftAdapter.setNewData(results);
                break;
            case "level_list"://等级
                shopLevelObjects = (ArrayList<ShopLevelObject>) object;
                // initTag ends at the last index whose id equals company_type, or stays 0 when
                // nothing matches. Example: company_type "3" with ids ["1","2","3"] gives initTag
                // 2.
                int initTag = 0;
                for (int i = 0; i < shopLevelObjects.size(); i++) {
                    if (shopLevelObjects.get(i).getId().equals(company_type)) {
                        initTag = i;
                    }
                }
                TagAdapter<ShopLevelObject> levelAdapter = new TagAdapter<ShopLevelObject>(shopLevelObjects) {
                    @Override
                    public View getView(FlowLayout parent, int position, ShopLevelObject shopLevelObject) {
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_shop_level_bg, null);
                        tv.setText(shopLevelObject.getName());
                        return tv;
                    }
                };
                // The tag is preselected only for a real level, so the "all" state shows no tag
                // selected.
                if(!company_type.equals("0")){
                    levelAdapter.setSelectedList(initTag);
                }
                flowLayoutLevel.setAdapter(levelAdapter);
                break;
            case "shop_list"://门店
                shopList = (ArrayList<ShopListObject>) object;

                // The select-all row has an empty value, so value-based matching elsewhere skips
                // it. The count passed to the adapter excludes it: for example, 5 shops give a
                // list of 6 rows and a count of "5".
                if (shopList.size() > 0&&isMultiple) {
                    ShopListObject shopListObject = new ShopListObject();
                    shopListObject.setKey("全选");
                    shopListObject.setValue("");
                    shopListObject.setSuggest("");
                    shopListObject.setSelected(false);
                    shopList.add(0, shopListObject);
                    rightAdapter.setCount((shopList.size() - 1) + "");
                }
                // Rows whose value matches a shop already in the selection are ticked, so the
                // selection stays visible after any filter reload.
                if (shopSelectList.size() > 0) {
                    for (ShopListObject shop : shopSelectList) {
                        for (ShopListObject loadedShop : shopList) {
                            if (shop.getValue().equals(loadedShop.getValue())) {
                                loadedShop.setSelected(true);
                                loadedShop.setMallDisabled(loadedShop.isMallDisabled());
                                shop.setMallDisabled(loadedShop.isMallDisabled());
                            }
                        }
                    }
                }
                rightAdapter.setNewData(shopList);
                rightAdapter.notifyDataSetChanged();
                break;
            case "city_list"://城市
                cityListObjects = (ArrayList<CityListObject>) object;
                // A synthetic 全部 tag is put at index 0 and preselected. The city listener maps
                // index 0 back to city_id "0". An empty reply hides the city row instead.
                if (cityListObjects.size() > 0) {
                    flowLayoutCity.setVisibility(View.VISIBLE);
                    CityListObject cityListObject = new CityListObject();
                    cityListObject.setKey("全部");
                    cityListObjects.add(0, cityListObject);
                    TagAdapter<CityListObject> cityAdapter = new TagAdapter<CityListObject>(cityListObjects) {
                        @Override
                        public View getView(FlowLayout parent, int position, CityListObject cityListObject) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_shop_city_bg, null);
                            tv.setText(cityListObject.getKey());
                            return tv;
                        }
                    };
                    cityAdapter.setSelectedList(0);
                    flowLayoutCity.setAdapter(cityAdapter);
                } else {
                    flowLayoutCity.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void loadFail(String errorCode, String errorMsg) {

    }

    /**
     * Puts the base class's empty view into the right list. It is used only when a local search
     * finds nothing.
     */
    private void setEmptyLayout(){
        rightAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        super.setListener();
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /**
         * 搜索输入框内容变化
         */
        et_del_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the unfiltered list from the server with the current
                // filters. Typing does not search; that waits for the keyboard action.
                if (StringUtils.isEmpty(editable.toString()) ) {
                    getShopList(false);
                }
            }
        });

        /**
         * 搜索输入框 软键盘监听
         */
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(et_del_input);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Filters locally with a case-sensitive substring test on each row's suggest text.
                // The result list replaces the adapter data, so the select-all row appears only if
                // its empty suggest matches.
                shopSearchList.clear();
                String search = et_del_input.getText().toString();
                for (ShopListObject shopListBean : shopList) {
                    if (shopListBean.getSuggest().contains(search)) {
                        shopSearchList.add(shopListBean);
                    }
                }

                if(shopSearchList.size() < 1) {
                    setEmptyLayout();
                }
                rightAdapter.setNewData(shopSearchList);
            }
        });

        /**
         * 等级筛选
         */
        flowLayoutLevel.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With several tags selected, the last position in the set's iteration order wins.
                // An empty set means all levels ("0").
                if (selectPosSet.size() > 0) {
                    for (Integer pos : selectPosSet) {
                        company_type = shopLevelObjects.get(pos).getId();
                    }
                } else {
                    company_type = "0";
                }
                getShopList(false);
            }
        });

        /**
         * 城市筛选
         */
        flowLayoutCity.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    for (Integer pos : selectPosSet) {
                        // Position 0 is the prepended 全部 tag, which has no value of its own.
                        if (pos == 0) {
                            city_id = "0";
                        } else {
                            city_id = cityListObjects.get(pos).getValue();
                        }
                    }
                } else {
                    city_id = "0";
                }
                getShopList(false);
            }
        });

        /**
         * 左侧省-切换列表
         */
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Switches the province filter and clears the city filter. It reloads the shops
                // and hides the city row until a city_list reply shows it again.
                List<ShopProvinceObject> result = leftAdapter.getData();
                ShopProvinceObject shopProvinceObject = result.get(position);
                province_id = shopProvinceObject.getRegion_id();
                city_id = "0";
                for (int i = 0; i < result.size(); i++) {
                    ShopProvinceObject province = result.get(i);
                    province.setSelected(false);
                    if (position == i) {
                        province.setSelected(true);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                getShopList(true);
                flowLayoutCity.setVisibility(View.GONE);
                // Row 0 is the "all" entry, so no city list is requested.
                if (position == 0) {//点击的是全部（不请求二级）
                } else {
                    String region_id = shopProvinceObject.getRegion_id();
                    getCityList(region_id, true);
                }
            }
        });

        /**
         * 右侧-门店选择
         */
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In multi mode, row 0 is the select-all row whenever the list was non-empty on
                // load.
                List<ShopListObject> result = rightAdapter.getData();
                if (isMultiple) {
                    ShopListObject shop = result.get(position);
                    if ("全选".equals(shop.getKey())) {//全选 反选
                        // Deselect-all: every shown shop is removed from shopSelectList by value
                        // and unticked. Selected shops that the current filter does not show stay
                        // selected.
                        if (result.get(0).isSelected()) {//反选
                            for (int i = 0; i < result.size(); i++) {
                                ShopListObject shopSelectBean = result.get(i);
                                for (int j = 0; j < shopSelectList.size(); j++) {
                                    ShopListObject shopListBean = shopSelectList.get(j);
                                    if (!StringUtils.isEmpty(shopSelectBean.getValue())
                                            && shopSelectBean.getValue().equals(shopListBean.getValue())) {
                                        shopSelectList.remove(j);
                                    }
                                }
                                shopSelectBean.setSelected(false);
                            }
                        } else {//全选
                            // Select-all: shown shops not yet selected (matched by value) are
                            // collected, skipping the select-all row and rows with empty values,
                            // and appended after the scan. Every row, including row 0, is ticked.
                            ArrayList<ShopListObject> newlySelected = new ArrayList<>();
                            for (ShopListObject shopBean : result) {
                                if (shopSelectList.size() > 0) {
                                    boolean alreadySelected = false;
                                    for (int j = 0; j < shopSelectList.size(); j++) {
                                        ShopListObject shopListBean = shopSelectList.get(j);
                                        if (!StringUtils.isEmpty(shopBean.getValue())
                                                && shopBean.getValue().equals(shopListBean.getValue())) {
                                            alreadySelected = true;
                                        }
                                    }
                                    if (!StringUtils.isEmpty(shopBean.getValue()) && !shopBean.getKey().equals("全选") && !alreadySelected) {
                                        newlySelected.add(shopBean);
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(shopBean.getValue()) && !shopBean.getKey().equals("全选")) {
                                        newlySelected.add(shopBean);
                                    }
                                }
                                shopBean.setSelected(true);
                            }
                            shopSelectList.addAll(newlySelected);
                        }
                    } else {//正常切换
                        // Unticking a single shop also unticks the select-all row and removes the
                        // matching value from the selection.
                        if (shop.isSelected()) {
                            ShopListObject selectAllRow = result.get(0);
                            selectAllRow.setSelected(false);
                            for (int i = 0; i < shopSelectList.size(); i++) {
                                ShopListObject shopListBean = shopSelectList.get(i);
                                if (shop.getValue().equals(shopListBean.getValue())) {
                                    shopSelectList.remove(i);
                                }
                            }
                        } else {
                            shopSelectList.add(shop);
                        }
                        // The flag is flipped after the selection list is updated, so the branch
                        // above reads the state before the click.
                        shop.setSelected(!shop.isSelected());//不是全选
                    }
                } else {
                    // Single mode: all rows are unticked and the selection becomes just the
                    // clicked row.
                    shopSelectList.clear();
                    for (int i = 0; i < result.size(); i++) {
                        ShopListObject shopListBean = result.get(i);
                        shopListBean.setSelected(false);
                    }
                    result.get(position).setSelected(true);
                    shopSelectList.add(result.get(position));
                }
                // Removes earlier entries whose value matches a later entry, so a shop reached by
                // two paths is not counted twice.
                for (int i = 0; i < shopSelectList.size(); i++) {//去掉已选重复数据
                    for (int j = i + 1; j < shopSelectList.size(); j++) {
                        if (shopSelectList.get(i).getValue().equals(shopSelectList.get(j).getValue())) {
                            shopSelectList.remove(i);
                        }
                    }
                }
                // The badge counts selected entries other than any 全选 row and hides itself at
                // zero.
                if (shopSelectList.size() > 0) {
                    ArrayList<ShopListObject> chosenShops = new ArrayList<>();
                    for (int i = 0; i < shopSelectList.size(); i++) {
                        if (!shopSelectList.get(i).getKey().equals("全选"))
                            chosenShops.add(shopSelectList.get(i));
                    }
                    txt_num.setVisibility(View.VISIBLE);
                    txt_num.setText(chosenShops.size() + "");
                } else {
                    txt_num.setVisibility(View.GONE);
                    txt_num.setText("0");
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.layout_switch, R.id.layout_select, R.id.txt_save})
    public void onClick(View view) {
        // When NoDoubleClickUtils reports a repeat click on the same view id, the click is
        // dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // Filled by both the view-selection and save cases, each time without any 全选 entry.
        ArrayList<ShopListObject> chosenShops = new ArrayList<>();
        switch (view.getId()) {
            case R.id.layout_select://查看选定门店
                if (shopSelectList.size() < 1) {
                    Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < shopSelectList.size(); i++) {
                    if (!shopSelectList.get(i).getKey().equals("全选"))
                        chosenShops.add(shopSelectList.get(i));
                }
                // The dialog lists chosenShops and reports back a position, or -1. A position
                // removes that entry from shopSelectList and unticks rows with the same value; -1
                // clears the selection and unticks every row.
                new BottomListDialog(context, this, layout_bottom, chosenShops, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String to) {
                        int pos = (int) object;
                        String value = "";
                        if (pos != -1) {
                            value = shopSelectList.get(pos).getValue();
                            shopSelectList.remove(pos);
                        } else {
                            shopSelectList.clear();
                        }
                        for (ShopListObject shopBean : rightAdapter.getData()) {
                            if (pos != -1) {
                                if (!StringUtils.isEmpty(shopBean.getValue())
                                        && shopBean.getValue().equals(value)) {
                                    shopBean.setSelected(false);
                                }
                            } else {
                                shopBean.setSelected(false);
                            }
                        }
                        if (shopSelectList.size() > 0) {
                            txt_num.setVisibility(View.VISIBLE);
                            txt_num.setText(shopSelectList.size() + "");
                        } else {
                            txt_num.setVisibility(View.GONE);
                            txt_num.setText("0");
                        }
                        rightAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.layout_switch://切换省份/区域
                // Resets the province and city filters, flips province/region mode, hides the city
                // row and reloads both lists. The level filter and the selection are kept.
                province_id = "0";
                city_id = "0";
                isProvince = !isProvince;
                txt_switch.setText(isProvince ? "切换区域" : "切换省份");
                flowLayoutCity.setVisibility(View.GONE);
                getShopProvince(true);
                getShopList(true);
                break;
            case R.id.txt_save:
                if (shopSelectList.size() < 1) {
                    Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < shopSelectList.size(); i++) {
                    if (!shopSelectList.get(i).getKey().equals("全选"))
                        chosenShops.add(shopSelectList.get(i));
                }
                Intent intent = new Intent();
                intent.putExtra("selectShop", chosenShops);
                // Returns result code 200 with the selection, minus any 全选 row, under
                // "selectShop", the same key the caller uses to pass one in.
                setResult(200, intent);
                finish();
                break;
        }
    }
}
