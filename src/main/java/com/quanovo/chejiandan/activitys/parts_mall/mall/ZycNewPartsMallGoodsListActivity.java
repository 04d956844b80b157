/*
 * Shows parts-mall goods for one vehicle handed in by intent. Category, brand, fitment-rule and
 * stock filters sit above a purchase-history list that is split into two radio tabs. Start-up
 * loads the ERP category tree, adds an "all" entry under each top category and opens the category
 * dialog. Each filter dialog or popup writes its own fields and calls queryZycGoodsList, which
 * sends every filter together; on success it rebuilds the sectioned goods list, keeps the returned
 * brands and rules for the next filter popups, and reloads the history of the checked tab. Pick
 * and return dialogs lower the quantities shown on a row locally and post a notice to the ERP
 * service, while the cart badge is refreshed on every resume.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.hutool.core.util.NumberUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.PartsBrandAdapter;
import com.quanovo.chejiandan.adapters.PartsMallGoods4SAdapter;
import com.quanovo.chejiandan.adapters.ZycPartsMallHistoryListAdapter;
import com.quanovo.chejiandan.adapters.ZycPartsMallListAdapter;
import com.quanovo.chejiandan.bean.EventCarInfoBean;
import com.quanovo.chejiandan.bean.GoodsList4SPrice;
import com.quanovo.chejiandan.bean.PartsCartGoodsCountBean;
import com.quanovo.chejiandan.bean.PartsMallVINMoreCarModelBean;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;
import com.quanovo.chejiandan.bean.ZycPartsHistorySectionBean;
import com.quanovo.chejiandan.bean.ZycPartsListSectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsBrandObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsCategoryObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsListObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsRulesObject;
import com.quanovo.chejiandan.bean.mall.ZycIntellNoticeGoodsObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.other.MaintenanceAdapter;
import com.quanovo.chejiandan.qwj.dialog.ErpGoodsPickDialog;
import com.quanovo.chejiandan.qwj.dialog.MallGoodsCategoryDialog;
import com.quanovo.chejiandan.qwj.dialog.MallRulesHintDialog;
import com.quanovo.chejiandan.qwj.dialog.PartMallGoodsRulesDialog;
import com.quanovo.chejiandan.qwj.dialog.ZycGoodsPickDialog;
import com.quanovo.chejiandan.qwj.dialog.ZycGoodsReturnDialog;
import com.quanovo.chejiandan.qwj.dialog.ZycMallGoodsStockDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.other.PartsMaintainActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.MyTextView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMoreCarModelPartsMallPopup;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZycNewPartsMallGoodsListActivity extends BaseActivity {

    LinearLayout layoutTitleBarBack;

    LinearLayout layoutTitleBarHome;

    ImageView imgGoodsListLogo;

    TextView tvGoodsList4S;

    TextView tvGoodsListCarModel;

    TextView tvGoodsListCarModelDetails;

    TextView tvGoodsListVin;

    LinearLayout otherLayout;

    LinearLayout rulesLayout;

    RelativeLayout layoutPartsMallShoppingCart;

    MyTextView tvPartsMallCount;

    TextView rulesTxt;

    LinearLayout stockLayout;

    TextView stockTxt;

    TextView tenanceTxt;

    SpringView springView;


    RecyclerView recyclerViewGoods;

    /**
     * Labels for the three maintenance topics, filled in initData and shown by
     * setMaintenancePopup; the index of the tapped label is forwarded to the maintenance screen as
     * "position".
     */
    ArrayList<String> list = new ArrayList<>();
    LinearLayout goodsCategoryLayout;
    TextView tvGoodsListPartsName;
    LinearLayout layoutGoodsQueryBrand;
    TextView tvGoodsListPartsBrand;
    LinearLayout layoutGoodsQueryOnlyWarehouse;

    private ZycPartsMallListAdapter mPartsMallListAdapter;
    private ZycPartsMallHistoryListAdapter mallHistoryListAdapter;
    RecyclerView historyList;
    RadioButton dmsView;
    RadioButton erpView;
    private MallGoodsCategoryDialog categoryDialog;
    private Intent mIntent;
    private EventCarInfoBean mCarInfo;
    private com.quanovo.chejiandan.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>> mPartsMallVINMoreCarModelObserver;
    /**
     * Request parameter map reused by every query method. Each method replaces it with a fresh
     * HashMap before building its request, so a new request never carries entries left by a
     * previous one.
     */
    private Map mMap;
    private String mVin;
    private String mIds ;
    private String mNLevelIds;
    private BaseObserver<List<GoodsList4SPrice>> m4SPriceObserver;
    private List<GoodsList4SPrice> mGoodsList4SPrices;
    private PopupWindow mPopupWindow;
    private boolean isShowCategory = true;
    /**
     * Category tree from the category query. After loading, every top-level entry has a synthetic
     * first child that covers all of its sub-categories.
     */
    private List<ZycMallCategoryAllBean> componentList = new ArrayList<>();
    /**
     * The filter fields from here down are what queryZycGoodsList sends. The category dialog sets
     * componentCode, componentName and dataCateId, while groupCate comes from the category
     * response.
     */
    private String componentCode = "";
    private String componentName = "";
    private String dataCateId = "";
    private String groupCate = "";
    /**
     * Index of the selected top-level category in componentList. It is reset to 0 on each category
     * load and taken back from the category dialog, so the dialog reopens on the same entry.
     */
    private int mOneComponent = 0;
    /**
     * Brands offered by the last non-empty goods response. Their check flags carry the brand
     * popup's selection from one opening to the next.
     */
    private List<ZycGoodsBrandObject> mPartsMallBrandList = new ArrayList<>();
    /**
     * Stock filter flags sent as is_store_stock and is_intell_stock. They are 0 after a category
     * change and otherwise hold whatever the stock dialog returned.
     */
    private int isStoreStock = 0;
    private int isIntellStock = 0;
    /**
     * Selected brand ids as one string, which setBrandPopup splits on commas; empty means no brand
     * filter.
     */
    private String selectBrandId = "";
    /**
     * Fitment rule signature built in showGoodsRuleDialog and cleared on each category change.
     */
    private String selectRuleSign = "";
    /**
     * Rule groups from the last goods response, handed to the rules dialog and replaced by what it
     * returns. rulesLayout is shown only when this list is non-empty.
     */
    private List<ZycGoodsRulesObject> rulesList = new ArrayList<>();
    private PartsBrandAdapter brandAdapter;
    /**
     * True until a non-empty goods list loads, and true again after each category confirmation.
     * While it is true, a goods response with rules opens the rules hint dialog, so the hint
     * appears once per category choice rather than on every filter change.
     */
    private boolean isCheckCategory = true;
    /**
     * Kept so that showStockDialog can ignore taps while a stock dialog is still showing.
     */
    private ZycMallGoodsStockDialog zycMallGoodsStockDialog;

    /**
     * Content view and ButterKnife binding come before super.onCreate, so any view access made
     * from inside the base onCreate finds the layout already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_zyc_parts_mall_goods_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the launch extras and fills the vehicle header. The "carInfo" extra is required,
     * because its logo, description and later its group id are read without a null check. The VIN,
     * ids and nLevelIds extras are kept for the model-details lookup and the maintenance screen.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mCarInfo = (EventCarInfoBean) mIntent.getSerializableExtra("carInfo");
        mVin = mIntent.getStringExtra("vin");
        mIds = mIntent.getStringExtra("ids");
        mNLevelIds = mIntent.getStringExtra("nLevelIds");
        RequestOptions options = new RequestOptions();
        // The logo is sized to 35dp, and the same default car icon serves as placeholder, as error
        // image and as the image for a null logo URL, so the header always shows something.
        options.override(ConvertUtils.dp2px(35f)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarInfo.getBrandLogo()).apply(options).into(imgGoodsListLogo);
        tvGoodsListCarModel.setText(mCarInfo.getContent());
        // With no VIN the text falls back to a fixed placeholder, and the model-details link is
        // shown only when a VIN is present.
        tvGoodsListVin.setText(StringUtils.isEmpty(mVin) ? "暂无" : mVin);
        if (!StringUtils.isEmpty(mVin)) {
            tvGoodsListCarModelDetails.setVisibility(View.VISIBLE);
        } else {
            tvGoodsListCarModelDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the cart badge each time the screen returns to the foreground, so counts changed
     * in the cart screen appear here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCartGoodsData();
    }

    /**
     * Sets up both lists with empty adapters, then starts the category load, which in turn opens
     * the category dialog. The goods list is first queried only after a category is confirmed in
     * that dialog.
     */
    @Override
    protected void initData() {
        list.add("变速箱");
        list.add("油液信息");
        list.add("正时系统/附件系统");
        // Pull-down only: the footer is disabled and onLoadmore does nothing, so the whole
        // filtered list comes back in one response. A pull re-runs the goods query with the
        // current filters and isLoad set to false.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryZycGoodsList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        //配件列表
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // Sectioned adapter with one layout for group-title headers and one for parts; it starts
        // with null data.
        mPartsMallListAdapter = new ZycPartsMallListAdapter(R.layout.item_zyc_parts_mall_list, R.layout.item_zyc_parts_mall_list_header, null);
        recyclerViewGoods.setAdapter(mPartsMallListAdapter);
        //历史购买
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        mallHistoryListAdapter = new ZycPartsMallHistoryListAdapter(R.layout.item_zyc_parts_mall_history, R.layout.item_parts_mall_history_list_header, null);
        historyList.setAdapter(mallHistoryListAdapter);
        queryZycGoodsCategoryList();
    }

    /**
     * Loads the category tree for the current ERP customer and prepares it for
     * MallGoodsCategoryDialog. Each top-level category gets a checked "全部" child prepended, whose
     * cate_id list is the union of all its real children's ids. For example, children with ids
     * [1,2] and [3] give the new first child [1,2,3], and a category with no children gets a
     * children list holding only that entry. The first top-level category is then marked selected
     * and the dialog opens.
     */
    private void queryZycGoodsCategoryList() {
        mMap = new HashMap();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<ZycGoodsCategoryObject> erpBaseObserver = new ErpBaseObserver<ZycGoodsCategoryObject>(this, true) {
            @Override
            public void onSuccess(ZycGoodsCategoryObject object) {
                groupCate = object.getGroup_cate();
                componentList = object.getData_cate();
                // Each load starts selection over at the first top-level category.
                mOneComponent = 0;
                if (componentList != null && componentList.size() != 0) {
                    for (ZycMallCategoryAllBean categoryBean : componentList) {
                        List<String> cateId = new ArrayList<>();
                        List<ZycMallCategoryAllBean> children = categoryBean.getChildren();
                        if (children != null && children.size() > 0) {
                            for (ZycMallCategoryAllBean childrenBean : children) {
                                cateId.addAll(childrenBean.getCate_id());
                            }
                        }
                        ZycMallCategoryAllBean zycMallCategoryAllBean = new ZycMallCategoryAllBean();
                        zycMallCategoryAllBean.setId(categoryBean.getData_cate_id());
                        zycMallCategoryAllBean.setName("全部");
                        zycMallCategoryAllBean.setParentName(categoryBean.getName());
                        zycMallCategoryAllBean.setCode(categoryBean.getCode());
                        zycMallCategoryAllBean.setCate_id(cateId);
                        zycMallCategoryAllBean.setCheck(true);
                        if (children != null && children.size() > 0) {
                            categoryBean.getChildren().add(0, zycMallCategoryAllBean);
                        } else {
                            List<ZycMallCategoryAllBean> zycMallCategoryAllBeans = new ArrayList<>();
                            zycMallCategoryAllBeans.add(zycMallCategoryAllBean);
                            categoryBean.setChildren(zycMallCategoryAllBeans);
                        }
                    }
                    // Marks the first child of every top-level category, which after the loop
                    // above is always the synthetic entry, so each category opens with that entry
                    // selected.
                    for (ZycMallCategoryAllBean bean : componentList) {
                        List<ZycMallCategoryAllBean> children = bean.getChildren();
                        if (children != null && children.size() > 0) {
                            children.get(0).setCheck(true);
                        }
                    }
                    //默认选中第一个一级品类
                    componentList.get(mOneComponent).setCheck(true);
                    showCategoryDialog();
                } else {
                    // An empty or null tree shows a toast and the type 0 empty view, whose error
                    // text starts mIntent again.
                    Toast.makeText(ZycNewPartsMallGoodsListActivity.this, "品类为空", Toast.LENGTH_SHORT).show();
                    mPartsMallListAdapter.setNewData(null);
                    setEmptyLayout(0);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsCategoryList(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(erpBaseObserver);
    }

    /**
     * Queries goods with every current filter field plus the customer id and the vehicle group id.
     * isLoad is handed to the observer: pull-to-refresh passes false and filter confirmations pass
     * true. On success the method does four things: it refreshes the history list, shows the rules
     * row only when rules came back, saves brands for the brand popup, and flattens the response
     * into rows for the sectioned adapter.
     */
    private void queryZycGoodsList(boolean isLoad) {
        isShowCategory = false;
        mMap = new HashMap();
        mMap.put("componentCode", componentCode);
        mMap.put("data_cate_id", dataCateId);
        mMap.put("group_cate", groupCate);
        mMap.put("is_store_stock", isStoreStock);
        mMap.put("is_intell_stock", isIntellStock);
        mMap.put("select_brand_id", selectBrandId);
        mMap.put("select_rule_sign", selectRuleSign);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("groupId", mCarInfo.getGroupId());
        ErpBaseObserver<ZycGoodsObject> erpBaseObserver = new ErpBaseObserver<ZycGoodsObject>(this, isLoad) {
            @Override
            public void onSuccess(ZycGoodsObject object) {
                otherLayout.setVisibility(View.VISIBLE);
                // Rules are cleared first, so an empty goods response also leaves the rules row
                // hidden and makes its click handler show the toast.
                rulesList = new ArrayList<>();
                // History follows the checked tab. The ERP history loads when erpView is checked;
                // otherwise the other service's history loads with its loading flag off.
                if (erpView.isChecked()) {
                    queryZncGoodsIntellHistory();
                } else {
                    queryZycGoodsIntellHistory(false);
                }
                // The null check tolerates a response that arrives after the spring view is gone;
                // the call ends the pull-down animation.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                rulesLayout.setVisibility(View.GONE);
                List<ZycGoodsListObject> goodsLists = object.getPartsInfo();
                if (goodsLists == null || goodsLists.size() == 0) {
                    mPartsMallListAdapter.setNewData(null);
                    setEmptyLayout(1);
                } else {
                    rulesList = object.getRulesList();
                    Log.i("json12",new Gson().toJson(rulesList));
                    if (rulesList == null || rulesList.size() <= 0) {
                        rulesLayout.setVisibility(View.GONE);
                    } else {
                        rulesLayout.setVisibility(View.VISIBLE);
                        if (isCheckCategory) {
                            new MallRulesHintDialog(ZycNewPartsMallGoodsListActivity.this,rulesLayout);
                        }
                    }
                    mPartsMallBrandList = object.getBrandList();
                    List<ZycPartsListSectionBean> list = new ArrayList<>();
                    // Flattens groups into header and item rows, and a group with an empty
                    // parts_list adds nothing, not even its header. For example, group X with two
                    // parts and group Y with none give three rows: header X, then two items. If
                    // every group is empty the adapter ends up empty and the "no match" view is
                    // shown.
                    for (ZycGoodsListObject goodsListBean : goodsLists) {
                        if (goodsListBean.getParts_list().size() > 0) {
                            list.add(new ZycPartsListSectionBean(true, goodsListBean.getTitle()));
                            for (ZycGoodsItemObject goodsItemObject : goodsListBean.getParts_list()) {
                                list.add(new ZycPartsListSectionBean(goodsItemObject));
                            }
                        }
                    }
                    mPartsMallListAdapter.setNewData(list);
                    if (mPartsMallListAdapter.getData().isEmpty()) {
                        setEmptyLayout(1);
                    }
                    // Reset only after a non-empty load, so the hint dialog shows for the first
                    // rule-bearing result after a category choice and not on later brand, rule or
                    // stock changes.
                    isCheckCategory = false;
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsList(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(erpBaseObserver);
    }


    /**
     * Splits on commas and drops empty pieces, so "a,,b," gives [a, b] and "" gives an empty list;
     * a null argument throws NullPointerException from split.
     */
    public static List<String> stringToList(String stringForArray) {
        List<String> list = new ArrayList<>();
        String[] stringArray = stringForArray.split(",");
        for (int i = 0; i < stringArray.length; i++) {
            //获取字符串数组中的数据
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(stringArray[i])) {
                //向List集合中添加数据
                list.add(stringArray[i]);
            }
        }
        return list;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applied to this activity's window while the 4S and maintenance popups are open. Showing
        // a popup sets 0.5, and each popup's dismiss listener restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 配件列表暂无数据
     */
    private void setEmptyLayout(int type) {
        // Type 1, used after a goods query finds nothing, uses the base activity's stock empty
        // view. Any other type, used when the category tree is empty, inflates the VIN empty
        // layout with a clickable error text.
        if (type == 1) {
            mPartsMallListAdapter.setEmptyView(showEmptyView("暂无匹配商品"));
        } else {
            View noDateView = LinearLayout.inflate(this, R.layout.vin_data_empty_layout, null);
            ImageView iv_DataEmpty = (ImageView) noDateView.findViewById(R.id.img_dataEmpty);
            iv_DataEmpty.setBackgroundResource(R.mipmap.search_pic_empty);
            TextView tv_Empty_content = (TextView) noDateView.findViewById(R.id.tv_Empty_content);
            TextView tv_ShopVINEmpty_error = (TextView) noDateView.findViewById(R.id.tv_vinEmpty_error);
            tv_Empty_content.setText("暂无匹配商品");
            mPartsMallListAdapter.setEmptyView(noDateView);
            tv_ShopVINEmpty_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                        return;
                    }
                    // Starts whatever mIntent holds at click time. That is the intent this screen
                    // was launched with, unless a model-details or maintenance navigation has
                    // since replaced it.
                    startActivity(mIntent);
                }
            });
        }
    }

    /**
     * Asks for the cart count with type 0 and shows the badge unless the count string is exactly
     * "0": "3" shows 3, while "0" hides the badge. postInvalidate asks the custom text view to
     * redraw with the new text.
     */
    private void setCartGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        BaseObserver<PartsCartGoodsCountBean> mGoodsCountObserver = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean partsCartGoodsCountBean) {
                if (!partsCartGoodsCountBean.getCount().equals("0")) {
                    tvPartsMallCount.setText(partsCartGoodsCountBean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else {
                    tvPartsMallCount.setVisibility(View.GONE);
                }
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mGoodsCountObserver);
    }


    /**
     * Resolves model entries from ids and nLevelIDs (the map key's casing differs from the
     * parameter's) through the second network package. More than one result opens a picker popup,
     * and the chosen model's nLevelIDs opens the details screen. Exactly one result opens that
     * screen directly, and an empty list does nothing.
     */
    private void setVInMoreCarModel(String Ids, final String nLevelIds) {
        mMap = new HashMap();
        mMap.put("ids", Ids);
        mMap.put("nLevelIDs", nLevelIds);
        Log.i("json1", new Gson().toJson(mMap));
        mPartsMallVINMoreCarModelObserver = new com.quanovo.chejiandan.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallVINMoreCarModelBean> modelBeans) {
                //如果是多个则需要弹出popup
                if (modelBeans.size() > 1) {
                    MyMoreCarModelPartsMallPopup popup = new MyMoreCarModelPartsMallPopup(ZycNewPartsMallGoodsListActivity.this, null, modelBeans);
                    popup.setClickListener(new MyMoreCarModelPartsMallPopup.PopupCallBack() {
                        @Override
                        public void data(PartsMallVINMoreCarModelBean modelBean) {
                            mIntent = new Intent(ZycNewPartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                            mIntent.putExtra("nLevelIds", modelBean.getNLevelIDs());
                            startActivity(mIntent);
                        }
                    });
                    popup.showPopupWindow();
                } else if (modelBeans.size() > 0) {
                    mIntent = new Intent(ZycNewPartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                    mIntent.putExtra("nLevelIds", modelBeans.get(0).getNLevelIDs());
                    startActivity(mIntent);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // onError keeps the base behaviour; onFailure does too and also logs the message.
                super.onError(throwable);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                Log.i("json1", new Gson().toJson(errorMsg));
            }
        };
        com.quanovo.chejiandan.httputils_data.RetrofitUtil.getInstance().getApiService().queryPartsMallVINMoreCarModel(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mPartsMallVINMoreCarModelObserver);
    }

    /**
     * Fetches 4S prices for the vehicle's group id. Only the success callback stores them and
     * shows the price popup.
     */
    private void set4SData() {
        mMap = new HashMap();
        mMap.put("groupIds", mCarInfo.getGroupId());
        m4SPriceObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> goodsList4SPrices) {
                mGoodsList4SPrices = goodsList4SPrices;
                set4SPricePopup();
            }
        };
        com.quanovo.chejiandan.httputils_data.RetrofitUtil.getInstance().getApiService().query4SPrice(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(m4SPriceObserver);
    }

    /**
     * Shows the stored 4S prices in a centred popup, 96% of screen width by 70% of screen height,
     * with a three-column grid. The popup is a local variable that hides the mPopupWindow field,
     * so the brand popup kept in that field is not affected. The window is dimmed on show and
     * restored by the dismiss listener, so any way of closing the popup undoes the dimming.
     */
    private void set4SPricePopup() {
        backgroundAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) (0.96 * ScreenUtils.getScreenWidth()), (int) (0.7 * ScreenUtils.getScreenHeight()));
        Drawable dw = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        LinearLayout closeLayout = view.findViewById(R.id.layout_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter goods4SAdapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, mGoodsList4SPrices);
        recyclerView.setAdapter(goods4SAdapter);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    protected void setListener() {
        // Home finishes every activity in the stack, this one included, except those whose local
        // class name contains ChangeModuleActivity or PartsMallMainActivity.
        layoutTitleBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                List<Activity> activityList = ActivityUtils.getActivityList();
                for (Activity activity : activityList) {
                    if (!activity.getLocalClassName().contains("ChangeModuleActivity")
                            && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });
        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                finish();
            }
        });
        // This link is visible only when a VIN was passed; it looks up model entries with the ids
        // from the launch intent.
        tvGoodsListCarModelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setVInMoreCarModel(mIds, mNLevelIds);
            }
        });
        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                startActivity(new Intent(ZycNewPartsMallGoodsListActivity.this, PartsMallShoppingCartActivity.class));
            }
        });
        tenanceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setMaintenancePopup();
            }
        });
        tvGoodsList4S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                set4SData();
            }
        });
        // Row buttons on a goods item. The two pick buttons open the pick dialog with type "1" or
        // "2", which decides the stock field to reduce, and the shop button opens the ERP pick
        // dialog. position indexes the flattened header-and-item list.
        mPartsMallListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ZycPartsListSectionBean listSectionBean = mPartsMallListAdapter.getItem(position);
                ZycGoodsItemObject partsListBean = listSectionBean.t;
                switch (view.getId()) {
                    case R.id.txt_dms_pick:
                        showPickDialog(partsListBean, position, "1");
                        break;
                    case R.id.txt_erp_pick:
                        showPickDialog(partsListBean, position, "2");
                        break;
                    case R.id.txt_shop:
                        showErpPickDialog(partsListBean, position);
                    default:
                        break;
                }
            }
        });
        // Return flow for a history row. A return_count that parses to zero or less is blocked
        // with a toast; otherwise the return dialog opens with type "1" for the DMS tab and "2"
        // for the ERP tab. On confirm, the checked tab's history reloads and a notice is sent with
        // the type the dialog reports, which hides the outer type variable.
        mallHistoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZycPartsHistorySectionBean listSectionBean = mallHistoryListAdapter.getItem(position);
                ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject historyListBean = listSectionBean.t;
                if (Double.parseDouble(historyListBean.getReturn_count()) <= 0) {
                    Toast.makeText(context, "该商品可退数量为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                String type = dmsView.isChecked() ? "1" : "2";
                IDialogInterface iDialogInterface = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String type) {
                        //退货后信息刷新
                        if (dmsView.isChecked()) {
                            queryZycGoodsIntellHistory(false);
                        }
                        if (erpView.isChecked()) {
                            queryZncGoodsIntellHistory();
                        }
                        ZycIntellNoticeGoodsObject intellNoticeGoodsBean = (ZycIntellNoticeGoodsObject) data;
                        intellSendMessage(intellNoticeGoodsBean, type);
                    }
                };
                new ZycGoodsReturnDialog(ZycNewPartsMallGoodsListActivity.this, historyListBean, type, iDialogInterface);
            }
        });
        dmsView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button that becomes checked triggers a query, so a tab switch loads
                // once rather than once per button.
                if (b) {
                    //DMS商品查询
                    queryZycGoodsIntellHistory(true);
                }
            }
        });
        erpView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    queryZncGoodsIntellHistory();
                }
            }
        });
        //筛选
        goodsCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening and closing are both decided by showCategoryDialog's open-state check.
                showCategoryDialog();
            }
        });
        layoutGoodsQueryBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The brand list is filled only by a non-empty goods response. An open category
                // dialog is closed first so the two do not overlap.
                if (mPartsMallBrandList.size() > 0) {
                    if (categoryDialog != null && categoryDialog.isShow()) {
                        categoryDialog.dismiss();
                    }
                    setBrandPopup();
                } else {
                    showTextDialog("暂无品牌");
                }

            }
        });
        rulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rulesList is empty after an empty goods response, so in that case this falls
                // back to a toast.
                if (rulesList != null && rulesList.size() != 0) {
                    showGoodsRuleDialog();
                } else {
                    Toast.makeText(context, "适配可能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        stockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStockDialog();
            }
        });

    }

    /**
     * Posts a pick or return notice to the ERP service. The single goods object is wrapped in a
     * one-element list and sent as JSON under partsList, along with the type, the customer id and
     * the order number converted by getNullOrString. The response is ignored.
     */
    public void intellSendMessage(ZycIntellNoticeGoodsObject object, String type) {
        List<ZycIntellNoticeGoodsObject> goodsObjects = new ArrayList<>();
        goodsObjects.add(object);
        Map<String, Object> map = new HashMap<>();
        map.put("partsList", new Gson().toJson(goodsObjects));
        map.put("type", type);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_sn", StringUtils.getNullOrString(object.getOrder_sn()));
        ErpBaseObserver baseObserver = new ErpBaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object o) {
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().intellSendMessage(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Opens the rules dialog on the current rules and takes back its edited list. The signature
     * comes from the last checked entry across all groups, because later matches overwrite earlier
     * ones. It joins versionvalue, componentname and version with no separator, so "A", "B" and
     * "C" give "ABC". With nothing checked the previous signature is kept, and the goods list
     * reloads either way.
     */
    public void showGoodsRuleDialog() {
        new PartMallGoodsRulesDialog(this, rulesList, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                rulesList = (List<ZycGoodsRulesObject>) data;
                ZycGoodsRulesObject rulesBean = null;
                for (ZycGoodsRulesObject bean : rulesList) {
                    for (ZycGoodsRulesObject listBean : bean.getList()) {
                        if (listBean.isCheck()) {
                            rulesBean = listBean;
                        }
                    }
                }
                if (rulesBean != null) {
                    selectRuleSign = rulesBean.getVersionvalue() + rulesBean.getComponentname() + rulesBean.getVersion();
                }
                queryZycGoodsList(true);
            }
        });
    }

    /**
     * A second tap while the stock dialog is open is ignored. The dialog starts from both current
     * flags and returns a map keyed isStoreStock and isIntellStock. Both keys must be present,
     * since their values are unboxed into the int fields before the reload.
     */
    private void showStockDialog() {
        if (zycMallGoodsStockDialog != null && zycMallGoodsStockDialog.isShow()) {
            return;
        }
        zycMallGoodsStockDialog = new ZycMallGoodsStockDialog(this, stockLayout, isStoreStock, isIntellStock, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                Map<String, Integer> map = (Map<String, Integer>) data;
                isStoreStock = map.get("isStoreStock");
                isIntellStock = map.get("isIntellStock");
                queryZycGoodsList(true);
            }
        });
    }

    /**
     * When the dialog is already open, a tap closes it only once a category has been chosen, that
     * is, once the label no longer reads "品类"; before the first choice the dialog stays up.
     * Confirming sets the category fields from the returned map and parses mOneComponent as an
     * int. It also clears the brand, stock and rule filters, which came from the previous
     * category's results, then reloads with the rules hint re-armed.
     */
    private void showCategoryDialog() {
        if (categoryDialog != null && categoryDialog.isShow()) {
            if (!tvGoodsListPartsName.getText().toString().equals("品类")) {
                categoryDialog.dismiss();
            }
            return;
        }
        categoryDialog = new MallGoodsCategoryDialog(this, goodsCategoryLayout, componentList, mOneComponent, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String types) {
                isCheckCategory = true;
                Map<String, String> map = (Map<String, String>) data;
                dataCateId = map.get("dateCateId");
                componentName = map.get("componentName");
                componentCode = map.get("componentCode");
                mOneComponent = Integer.parseInt(map.get("mOneComponent"));
                tvGoodsListPartsName.setText(componentName);
                selectBrandId = "";
                tvGoodsListPartsBrand.setText("品牌");
                isIntellStock = 0;
                isStoreStock = 0;
                selectRuleSign = "";
                queryZycGoodsList(true);
            }
        });
    }

    /**
     * Brand multi-select popup dropped below the brand row at full screen width and stored in
     * mPopupWindow. Check flags live on the brand objects themselves, and selectBrandId is split
     * on commas to re-mark them: "12,15" checks the brands with ids 12 and 15.
     */
    private void setBrandPopup() {
        View view = View.inflate(this, R.layout.item_zyc_popup_parts_mall_brand, null);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        Drawable dw = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(layoutGoodsQueryBrand);
        // This step only adds checks; flags still set on the objects from earlier toggles that
        // were not submitted stay set.
        if (!StringUtils.isEmpty(selectBrandId)) {
            List<String> brands = CommonUtils.stringToList(selectBrandId, ",");
            for (String brand : brands) {
                for (ZycGoodsBrandObject bean : mPartsMallBrandList) {
                    if (brand.equals(bean.getBrand_id())) {
                        bean.setCheck(true);
                    }
                }
            }
        }
        brandAdapter = new PartsBrandAdapter(R.layout.item_zyc_parts_component, mPartsMallBrandList);
        RecyclerView componentRecyclerView = view.findViewById(R.id.recyclerView);
        componentRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        componentRecyclerView.setAdapter(brandAdapter);
        // Tapping a brand cell toggles its flag; nothing is sent until submit or clear.
        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPartsMallBrandList = brandAdapter.getData();
                if (view.getId() == R.id.layout) {
                    ZycGoodsBrandObject componentBean = mPartsMallBrandList.get(position);
                    componentBean.setCheck(!componentBean.isCheck());
                    brandAdapter.notifyDataSetChanged();
                }
            }
        });
        // Clear unchecks every brand, resets the label and the filter, and reloads at once while
        // the popup stays open.
        view.findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPartsMallBrandList = brandAdapter.getData();
                //清除进行状态为false
                for (ZycGoodsBrandObject bean : mPartsMallBrandList) {
                    bean.setCheck(false);
                }
                brandAdapter.notifyDataSetChanged();
                tvGoodsListPartsBrand.setText("品牌");
                selectBrandId = "";
                queryZycGoodsList(true);
            }
        });
        //确定按钮
        view.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit collects the ids and names of every checked brand; the locals named
                // componentCode and componentName hide the fields of the same name and hold
                // brands. With no selection the label and filter go back to their defaults;
                // otherwise both lists are joined by CommonUtils.listToString, one for the filter
                // and one for the label.
                mPopupWindow.dismiss();
                List<String> componentCode = new ArrayList<>();
                List<String> componentName = new ArrayList<>();
                mPartsMallBrandList = brandAdapter.getData();
                for (ZycGoodsBrandObject bean : mPartsMallBrandList) {
                    if (bean.isCheck()) {
                        componentCode.add(bean.getBrand_id());
                        componentName.add(bean.getBrand_name());
                    }
                }
                if (componentCode.size() == 0) {
                    selectBrandId = "";
                    tvGoodsListPartsBrand.setText("品牌");
                } else {
                    selectBrandId = CommonUtils.listToString(componentCode);
                    tvGoodsListPartsBrand.setText(CommonUtils.listToString(componentName));
                }
                queryZycGoodsList(true);
            }
        });
        // The view with id layout in the popup dismisses it without applying any change.
        view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Applies an ERP pick to the row at position, taking the dialog's result, as a string, as the
     * picked count. Only a numeric erpQty is changed. Above zero it becomes erpQty minus the
     * count, so "5" and "2" give "3"; otherwise it is set to "0". The row is re-read from the
     * adapter and redrawn; unlike showPickDialog, no history reload or notice follows.
     */
    public void showErpPickDialog(final ZycGoodsItemObject itemObject, final int position) {
        new ErpGoodsPickDialog(this, itemObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                String shopCount = data.toString();
                ZycGoodsItemObject goodsBean = mPartsMallListAdapter.getItem(position).t;
                if (NumberUtil.isNumber(goodsBean.getErpQty())){
                    BigDecimal currentCount = new BigDecimal(goodsBean.getErpQty()).subtract(new BigDecimal(shopCount));
                    if (new BigDecimal(goodsBean.getErpQty()).compareTo(BigDecimal.ZERO) > 0) {
                        goodsBean.setErpQty(currentCount.toString());
                    } else {
                        goodsBean.setErpQty("0");
                    }
                    mPartsMallListAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    /**
     * Applies a pick from ZycGoodsPickDialog. Type "1" subtracts the confirmed count from shopQty,
     * which is parsed without a numeric check. Type "2" subtracts from dmsQty only when it is
     * numeric, so "10" minus "4" gives "6". The row is then redrawn, the checked tab's history
     * reloads, and a notice is sent with the type the dialog reports.
     */
    public void showPickDialog(final ZycGoodsItemObject itemObject, final int position, final String intentType) {
        new ZycGoodsPickDialog(this, itemObject, intentType, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                ZycIntellNoticeGoodsObject intellNoticeGoodsBean = (ZycIntellNoticeGoodsObject) data;
                String confirmNum = intellNoticeGoodsBean.getCount();
                ZycGoodsItemObject goodsBean = mPartsMallListAdapter.getItem(position).t;
                //判断类型进行库存减少
                if (intentType.equals("1")) {
                    BigDecimal stockQty = new BigDecimal(goodsBean.getShopQty());
                    BigDecimal remainingQty = stockQty.subtract(new BigDecimal(confirmNum));
                    goodsBean.setShopQty(remainingQty.toString());
                } else if (intentType.equals("2") && NumberUtil.isNumber(goodsBean.getDmsQty())) {
                    BigDecimal stockQty = new BigDecimal(goodsBean.getDmsQty());
                    BigDecimal remainingQty = stockQty.subtract(new BigDecimal(confirmNum));
                    goodsBean.setDmsQty(remainingQty.toString());
                }
                mPartsMallListAdapter.notifyItemChanged(position);
                if (dmsView.isChecked()) {
                    //DMS商品查询
                    queryZycGoodsIntellHistory(false);
                }
                if (erpView.isChecked()) {
                    queryZncGoodsIntellHistory();
                }
                intellSendMessage(intellNoticeGoodsBean, type);
            }
        });
    }

    /**
     * History from the non-ERP service, with isLoad passed to the observer: true when the DMS tab
     * is selected, false for refreshes after goods loads, picks and returns. Unlike
     * queryZncGoodsIntellHistory, every date group adds its header even when its parts_list is
     * empty. The empty view therefore appears only when no groups come back at all.
     */
    public void queryZycGoodsIntellHistory(boolean isLoad) {
        mMap = new HashMap();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("user_id", ShareUtils.getUserId());
        BaseObserver<List<ZycGoodsHistoryListObject>> erpBaseObserver = new BaseObserver<List<ZycGoodsHistoryListObject>>(ZycNewPartsMallGoodsListActivity.this, isLoad) {
            @Override
            public void onSuccess(List<ZycGoodsHistoryListObject> historyListBeen) {
                List<ZycPartsHistorySectionBean> list = new ArrayList<>();
                for (ZycGoodsHistoryListObject bean : historyListBeen) {
                    list.add(new ZycPartsHistorySectionBean(true, bean.getDate()));
                    for (ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject partsListBean : bean.getParts_list()) {
                        list.add(new ZycPartsHistorySectionBean(partsListBean));
                    }
                }
                mallHistoryListAdapter.setNewData(list);
                if (list.size() == 0) {
                    mallHistoryListAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryZycGoodsIntellHistory(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(erpBaseObserver);
    }

    /**
     * ERP history for the same customer and user, always with the loading flag on. Date groups
     * with no parts are skipped entirely, so an all-empty response shows the empty view.
     */
    public void queryZncGoodsIntellHistory() {
        mMap = new HashMap();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("user_id", ShareUtils.getUserId());
        ErpBaseObserver<List<ZycGoodsHistoryListObject>> erpBaseObserver = new ErpBaseObserver<List<ZycGoodsHistoryListObject>>(ZycNewPartsMallGoodsListActivity.this, true) {
            @Override
            public void onSuccess(List<ZycGoodsHistoryListObject> historyListObjects) {
                List<ZycPartsHistorySectionBean> list = new ArrayList<>();
                for (ZycGoodsHistoryListObject historyListObject : historyListObjects) {
                    if (historyListObject.getParts_list().size() > 0) {
                        list.add(new ZycPartsHistorySectionBean(true, historyListObject.getDate()));
                        for (ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemObject : historyListObject.getParts_list()) {
                            list.add(new ZycPartsHistorySectionBean(itemObject));
                        }
                    }
                }
                mallHistoryListAdapter.setNewData(list);
                if (list.size() == 0) {
                    mallHistoryListAdapter.setEmptyView(showEmptyView());
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryZncGoodsIntellHistory(mMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(erpBaseObserver);
    }

    /**
     * Reuses the 4S popup layout under a new title, at 96% of screen width and a fixed dimension
     * for height, listing the three topics from initData in a three-column grid. A tap replaces
     * mIntent, opens PartsMaintainActivity with the vehicle extras and the tapped index, then
     * dismisses. The dismiss listener undoes the dimming as in set4SPricePopup.
     */
    private void setMaintenancePopup() {
        backgroundAlpha(0.5f);
        View view = View.inflate(this, R.layout.item_popup_parts_4s, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) (0.96 * ScreenUtils.getScreenWidth()),
                this.getResources().getDimensionPixelOffset(R.dimen.text_220dp));
        Drawable dw = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView tvTitle = view.findViewById(R.id.txt_title);
        tvTitle.setText("养护资料");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MaintenanceAdapter goods4SAdapter = new MaintenanceAdapter(list);
        recyclerView.setAdapter(goods4SAdapter);
        goods4SAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(ZycNewPartsMallGoodsListActivity.this, PartsMaintainActivity.class);
                mIntent.putExtra("carInfo", mCarInfo);
                mIntent.putExtra("vin", mVin);
                mIntent.putExtra("ids", mIds);
                mIntent.putExtra("nLevelIds",mNLevelIds);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
                mPopupWindow.dismiss();
            }
        });
        LinearLayout closeLayout = view.findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
