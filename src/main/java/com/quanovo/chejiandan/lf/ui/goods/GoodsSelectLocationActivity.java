/*
 * Lists goods with their storage locations so the user can tick several rows and assign them a
 * location. A search box, four extra text fields, a filter dialog, a scanned code, a warehouse
 * pop-up and an enable-state pop-up all feed shared filter state: goodsSiftObject, mBizTagId,
 * isEnableId and the text fields. Every change to that state resets pageNo to 1 and calls
 * getGoods, which builds the query map and hands it to GoodsPresenter. Presenter results come back
 * through loadData keyed by tag, and failures through loadFail. Ticked rows collect in
 * locationList, and the save button checks a permission and a same-warehouse rule, opens
 * GoodsFindLocationDialog and sends the chosen location with the joined ids.
 */
package com.quanovo.chejiandan.lf.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.SelectPopupTypeBean;
import com.quanovo.chejiandan.lf.adapter.goods.GoodsSelectLocationAdapter;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsLocationBean;
import com.quanovo.chejiandan.lf.bean.goods.GoodsSelectLocationBean;
import com.quanovo.chejiandan.lf.dialog.goods.GoodsDownPopupWindow;
import com.quanovo.chejiandan.lf.dialog.goods.GoodsFindLocationDialog;
import com.quanovo.chejiandan.lf.dialog.goods.GoodsLeftDialog;
import com.quanovo.chejiandan.lf.persenter.GoodsPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.PullDownMultipleChooseDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 选择商品库位
 */
public class GoodsSelectLocationActivity extends BaseMvpActivity<GoodsPresenter> implements ILoadView {

    @BindView(R.id.et_input)
    EditText inputEdt;
    @BindView(R.id.txt_show)
    TextView showTxt;
    @BindView(R.id.layout_search)
    LinearLayout searchLayout;
    @BindView(R.id.edt_name)
    EditText nameEdt;
    @BindView(R.id.edt_code)
    EditText codeEdt;
    @BindView(R.id.edt_factory)
    EditText factoryEdt;
    @BindView(R.id.edt_brand)
    EditText brandEdt;

    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerView;
    @BindView(R.id.springView_goods)
    SpringView springView;


    /**
     * Created with the activity itself; its rows are replaced on each "list" result, and the item
     * click listener in setListener toggles their selected flag.
     */
    private GoodsSelectLocationAdapter adapter = new GoodsSelectLocationAdapter(this);
    private GoodsSiftObject goodsSiftObject = new GoodsSiftObject();
    /**
     * pageNo is 1-based and every filter change resets it to 1; load-more increments it and
     * loadFail rolls it back.
     */
    private int pageNo = 1, pageSize = 10;
    @BindView(R.id.ll_goods_show)
    LinearLayout ll_goods_show;
    @BindView(R.id.tv_storage_name)
    TextView tv_storage_name;
    @BindView(R.id.img_storage_name)
    ImageView img_storage_name;
    @BindView(R.id.layout_storage_name)
    LinearLayout layout_storage_name;
    @BindView(R.id.tv_goods_enable)
    TextView tv_goods_enable;
    @BindView(R.id.img_goods_enable)
    ImageView img_goods_enable;
    @BindView(R.id.layout_goods_enable)
    LinearLayout layout_goods_enable;
    @BindView(R.id.ll_visit_save)
    LinearLayout ll_visit_save;
    @BindView(R.id.view_popup_goods_bg)
    View view_popup_goods_bg;

    /**
     * Warehouse choices for the storage pop-up, filled once the "warehouse" result arrives and
     * empty until then.
     */
    private List<SelectPopupTypeBean> storageBeanList = new ArrayList<>();
    private ArrayList<GoodsFindLocationBean> findLocationList = new ArrayList<>();
    /**
     * Rows the user has ticked, kept in step with each bean's selected flag by the item click
     * listener and cleared when a location is submitted.
     */
    private ArrayList<GoodsLocationBean> locationList = new ArrayList<>();
    /**
     * mBizTagId is the chosen warehouse id sent as storageID, where empty matches the "全部" entry;
     * isEnableId is the comma-joined list of checked indices into states.
     */
    private String mBizTagId = "", isEnableId = "0,2,3";
    private String[] states = {"正常采销", "停用", "售完即止", "停止销售"};
    private List<SelectPopupTypeBean> stateData = new ArrayList<>();


    /**
     * The layout is installed before super.onCreate, so any view lookup done during the
     * superclass's creation step finds these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_location_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request so the "list" result has a place to
        // land. The goods list, the warehouse list and the find-location list are then requested
        // together, and each answers through loadData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getGoods(true);
        queryGoodsWarehouse();
        mvpPresenter.goodsFindLocationList(new HashMap());

        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        inputEdt.setHint("支持名称、编码、助记码、品牌、OE等组合查询");
        factoryEdt.setHint("规格型号");
        brandEdt.setHint("出厂编码");

        // Each state is checked when its index appears in isEnableId, using a substring test on
        // the text. With "0,2,3", indices 0, 2 and 3 are checked and index 1 ("停用") is not, which
        // is why the label set below names the other three.
        for (int i = 0; i < states.length; i++) {
            SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
            selectPopupTypeBean.setCheck(isEnableId.contains(i + ""));
            selectPopupTypeBean.setId(i + "");
            selectPopupTypeBean.setName(states[i]);
            stateData.add(selectPopupTypeBean);
        }
        tv_goods_enable.setText("正常采销, 售完即止, 停止销售");
    }

    //获取商品列表
    public void getGoods(boolean isLoading) {
        // Every filter source is read at call time, so a reload always reflects what the fields
        // and pop-ups hold now. brandEdt supplies factoryCode and factoryEdt supplies spec,
        // matching the hints set in initData. The map is logged as JSON and then passed with
        // pageNo to the presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("brand", "");
        map.put("categoryID", goodsSiftObject.getCategoryID());
        map.put("appParams", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("factoryCode", StringUtils.getNullOrString(brandEdt.getText().toString()));
        map.put("goodsName", StringUtils.getNullOrString(nameEdt.getText().toString()));
        map.put("goodsCode", StringUtils.getNullOrString(codeEdt.getText().toString()));
        map.put("spec", StringUtils.getNullOrString(factoryEdt.getText().toString()));
        map.put("location", goodsSiftObject.getLocation());
        map.put("matchCarModel", goodsSiftObject.getMatchCarModel());
        map.put("scanCode", goodsSiftObject.getScanCode());
        map.put("storageID", mBizTagId);
        map.put("isEnable", StringUtils.getNullOrString(isEnableId));
        Log.i("json", new Gson().toJson(map));

        mvpPresenter.getGoodsLocationList(pageNo, map, isLoading);
    }

    //查询仓库
    public void queryGoodsWarehouse() {
        mvpPresenter.queryGoodsWarehouse();
    }

    @Override
    protected void setListener() {
        super.setListener();

        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSelectLocationActivity.this.finish();
            }
        });

        //筛选
        findViewById(R.id.layout_goods_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current sift object; its confirm callback swaps in the
                // returned object and reloads from page 1.
                GoodsSiftObject siftObject = goodsSiftObject;
                IDialogInterface iDialogInterface = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        goodsSiftObject = (GoodsSiftObject) o;
                        pageNo = 1;
                        getGoods(true);
                    }
                };
                GoodsLeftDialog sheetScreenDialog = new GoodsLeftDialog(GoodsSelectLocationActivity.this, GoodsSelectLocationActivity.this, siftObject, iDialogInterface);
            }
        });

        //扫码
        findViewById(R.id.layout_goods_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is launched from the callback handed to the permission helper, and
                // its result returns through onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)//显示闪光灯按钮
                            .setShowGalary(false)//显示打开相册按钮
                            .setNeedRing(true);//扫码完成是否需要声音提醒
                    ZBarCaptureActivity.launch(GoodsSelectLocationActivity.this, config);
                });
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action reruns the query from page 1.
                pageNo = 1;
                getGoods(true);
            }
        });

        //刷新加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 without the loading indicator. The footer is
                // disabled because paging is driven by the adapter's load-more listener instead.
                pageNo = 1;
                getGoods(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the row and mirrors the change in locationList: a newly selected bean is
                // appended, and a deselected one is removed by matching id. With an empty list the
                // bean is appended directly.
                GoodsLocationBean goodsLocationBean = (GoodsLocationBean) adapter.getItem(position);
                goodsLocationBean.setSelected(!goodsLocationBean.isSelected());
                adapter.notifyItemChanged(position);
                Log.i("json", "" + goodsLocationBean.isSelected());
                if (locationList.size() == 0) {
                    locationList.add(goodsLocationBean);
                } else {
                    if (goodsLocationBean.isSelected()) {
                        locationList.add(goodsLocationBean);
                    } else {
                        for (int i = 0; i < locationList.size(); i++) {
                            if (locationList.get(i).getId() == goodsLocationBean.getId()) {
                                locationList.remove(i);
                            }
                        }
                    }
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page; if that request fails, loadFail steps pageNo back so
                // the next attempt asks for the same page.
                pageNo++;
                getGoods(false);
            }
        }, recyclerView);
    }

    @Override
    public void loadData(Object object, String tag) {
        // Stops the refresh animation for every result, whatever its tag. springView becomes null
        // once the view binding is unbound, hence the check.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                GoodsSelectLocationBean locationPage = (GoodsSelectLocationBean) object;
                ArrayList<GoodsLocationBean> list = locationPage.getItems();
                // The page's items replace the adapter contents, and a null or empty page shows
                // the empty view.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // totalSize passes through CommonUtils.getNumber before parsing. When it equals
                // the number of items returned, loadMoreEnd stops further load-more requests;
                // otherwise loadMoreComplete lets the next page be asked for. Example: totalSize
                // 10 with 10 items returned ends paging.
                if (Integer.parseInt(CommonUtils.getNumber(String.valueOf(locationPage.getTotalSize()))) == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "warehouse":
                List<OperateProcureWarehouseBean> warehouseLists = (List<OperateProcureWarehouseBean>) object;
                if (warehouseLists != null && warehouseLists.size() > 0) {
                    // A "全部" entry with an empty id heads the list, so picking it sends an empty
                    // storageID, the same as the initial mBizTagId. Nothing is added when the
                    // warehouse list is null or empty.
                    SelectPopupTypeBean selectPopupTypeBean = new SelectPopupTypeBean();
                    selectPopupTypeBean.setId("");
                    selectPopupTypeBean.setName("全部");
                    storageBeanList.add(selectPopupTypeBean);
                    for (OperateProcureWarehouseBean operateProcureWarehouseBean : warehouseLists) {
                        SelectPopupTypeBean storageBean = new SelectPopupTypeBean();
                        storageBean.setId(operateProcureWarehouseBean.getId());
                        storageBean.setName(operateProcureWarehouseBean.getStorageName());
                        storageBeanList.add(storageBean);
                    }
                }
                break;
            case "find_goods":
                findLocationList = (ArrayList<GoodsFindLocationBean>) object;
                break;
            // An "edit" result reloads using the current pageNo and filters.
            case "edit":
                getGoods(true);
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Only a failed list page after the first is rolled back; a failure on page 1 leaves
        // pageNo at 1.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    private void setStockPopupWindow() {
        // On confirm, data becomes the new isEnableId and tag becomes the label text, then the
        // list reloads from page 1.
        PullDownMultipleChooseDialog pullDown = new PullDownMultipleChooseDialog(GoodsSelectLocationActivity.this, ll_goods_show, stateData, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                isEnableId = data.toString();
                tv_goods_enable.setText(tag);
                pageNo = 1;
                getGoods(true);
            }
        });
    }

    private void setStoragePopupWindow() {
        // The pop-up is given the current mBizTagId. Its callback always restores the save bar and
        // hides the dim background, and for any tag other than "cancel" it takes data as the new
        // warehouse id and reloads page 1.
        new GoodsDownPopupWindow(GoodsSelectLocationActivity.this, GoodsSelectLocationActivity.this, ll_goods_show, img_storage_name, tv_storage_name, mBizTagId, "storage", storageBeanList, ll_visit_save, view_popup_goods_bg, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String tag) {
                ll_visit_save.setVisibility(View.VISIBLE);
                view_popup_goods_bg.setVisibility(View.GONE);
                if (tag != "cancel") {
                    mBizTagId = (String) data;
                    pageNo = 1;
                    getGoods(true);
                }
            }
        });
    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped by the double-click guard before any
        // branch runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_storage_name:
                setStoragePopupWindow();//选择仓库
                break;
            case R.id.layout_goods_enable:
                setStockPopupWindow();//选择启用
                break;
            case R.id.ll_visit_save:
                // The save button requires the "D068" operate permission; without it, only a toast
                // is shown.
                if (!CheckPermission.getOperatePermission("D068")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectGoodsLocation();
                break;
            case R.id.txt_show:
                // Collapses or expands the extra search fields, and the label shows the action the
                // next tap will perform.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    showTxt.setText("展开");
                    searchLayout.setVisibility(View.GONE);
                } else {
                    showTxt.setText("收起");
                    searchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_search:
                pageNo = 1;
                getGoods(true);
                break;
        }
    }

    private void selectGoodsLocation() {
        // Submitting needs at least one ticked row, and every ticked row must share the first
        // row's storageId. Either failure shows a toast and returns before the dialog opens.
        if (locationList.size() == 0) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locationList.size() > 1) {
            String storageId = locationList.get(0).getStorageId();
            for (int i = 0; i < locationList.size(); i++) {
                if (!storageId.equals(locationList.get(i).getStorageId())) {
                    Toast.makeText(context, "选择商品必须属于同一仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        GoodsFindLocationDialog findLocationListDialog = new GoodsFindLocationDialog(this, GoodsSelectLocationActivity.this, locationList,
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        // Joins the ids, each followed by a comma, and trims the last comma, so
                        // ids 5 and 9 give "5,9". storageId is taken from the final row, which the
                        // earlier check made equal to all the others.
                        String ids = "";
                        String storageId = "";
                        for (GoodsLocationBean locationBean : locationList) {
                            ids += (locationBean.getId() + ",");
                            storageId = locationBean.getStorageId();
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("ids", ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "");
                        map.put("storageID", storageId);
                        // For "add_location" the object is the location text; for
                        // "select_location" it is "location,id", split into location and
                        // locationID.
                        if (tag == "add_location") {
                            map.put("location", (String) object);
                        }
                        if (tag == "select_location") {
                            String[] locationAndId = ((String) object).split(",");
                            map.put("location", locationAndId[0]);
                            map.put("locationID", locationAndId[1]);
                        }
                        // The selection is cleared before the request is sent, so the next submit
                        // starts empty.
                        if (locationList.size() > 0)
                            locationList.clear();
                        addGoodsFindLocationList(map, false);
                    }
                }
        );
    }

    /**
     * Sends the request without a loading indicator; the response arrives through loadData or
     * loadFail.
     */
    private void addGoodsFindLocationList(Map<String, Object> map, boolean isLoading) {
        mvpPresenter.addGoodsFindLocationList(map, isLoading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8721) {//扫码界面的回调
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    if (data != null) {
                        // The scanned text is stored in goodsSiftObject as scanCode, so it stays
                        // part of every later query until the sift object is changed or replaced.
                        String result = data.getExtras().getString("extra_string");
                        goodsSiftObject.setScanCode(result);
                        pageNo = 1;
                        getGoods(true);
                    }
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
