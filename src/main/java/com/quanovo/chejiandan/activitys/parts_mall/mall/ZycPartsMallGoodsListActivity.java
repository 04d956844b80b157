/*
 * Shows the parts-mall goods list for the one vehicle passed in the launching intent. It also
 * handles sorting, filtering, cart and picking actions on that list. getExtras fills the vehicle
 * header. initData builds four lists, fetches the category tree, selects its first group and then
 * loads goods. Taps on groups, category chips, brand chips, sort headers and the rule dialog
 * change shared filter fields, then call queryZycGoodsList, which builds each request from those
 * fields. Each goods response sets which sort headers show, the brand chips and the sectioned
 * goods list. Row actions open add-to-cart or pick dialogs that lower quantities locally and
 * report the pick to the server.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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
import com.quanovo.chejiandan.adapters.PartsMallGoods4SAdapter;
import com.quanovo.chejiandan.adapters.ZycNewPartsMallBrandAdapter;
import com.quanovo.chejiandan.adapters.ZycNewPartsMallCategoryAdapter;
import com.quanovo.chejiandan.adapters.ZycNewPartsMallCategoryAllLeftAdapter;
import com.quanovo.chejiandan.adapters.ZycPartsMallListAdapter;
import com.quanovo.chejiandan.bean.EventCarInfoBean;
import com.quanovo.chejiandan.bean.GoodsList4SPrice;
import com.quanovo.chejiandan.bean.PartsCartGoodsCountBean;
import com.quanovo.chejiandan.bean.PartsMallVINMoreCarModelBean;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;
import com.quanovo.chejiandan.bean.ZycPartsListSectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsBrandObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsCategoryObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsListObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsObject;
import com.quanovo.chejiandan.bean.mall.ZycGoodsRulesObject;
import com.quanovo.chejiandan.bean.mall.ZycIntellNoticeGoodsObject;
import com.quanovo.chejiandan.bean.mall.ZycStatusInfoObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.other.MaintenanceAdapter;
import com.quanovo.chejiandan.qwj.dialog.ErpGoodsPickDialog;
import com.quanovo.chejiandan.qwj.dialog.PartMallGoodsRulesDialog;
import com.quanovo.chejiandan.qwj.dialog.PartsMallHistoryDialog;
import com.quanovo.chejiandan.qwj.dialog.ZycGoodsPickDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.other.PartsMaintainActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.MyTextView;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMoreCarModelPartsMallPopup;
import com.quanovo.chejiandan.views.NewPartsMallGoodsAddShopPopup;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.quanovo.chejiandan.views.button.DraggableFloatingButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overridden hooks (getExtras, initData, setListener) are run by BaseActivity. getExtras has
 * to set mCarInfo before any goods query succeeds, because queryZycGoodsList, set4SData and
 * setAddCartData all read it.
 */
public class ZycPartsMallGoodsListActivity extends BaseActivity {
    @BindView(R.id.layoutTitleBarHome)
    LinearLayout layoutTitleBarHome;
    @BindView(R.id.layoutTitleBarBack)
    LinearLayout layoutTitleBarBack;
    @BindView(R.id.img_goodsList_logo)
    ImageView imgGoodsListLogo;
    @BindView(R.id.tv_goodsList_carModel)
    TextView tvGoodsListCarModel;
    @BindView(R.id.tv_goodsList_vin)
    TextView tvGoodsListVin;
    @BindView(R.id.tv_goodsList_carModelDetails)
    TextView tvGoodsListCarModelDetails;
    @BindView(R.id.tv_goodsList_4S)
    TextView tvGoodsList4S;
    @BindView(R.id.tenanceTxt)
    TextView tenanceTxt;
    @BindView(R.id.layout_partsMall_shoppingCart)
    RelativeLayout layoutPartsMallShoppingCart;
    @BindView(R.id.tv_partsMall_count)
    MyTextView tvPartsMallCount;
    @BindView(R.id.tv_order_by_type)
    TextView tvOrderBuType;
    @BindView(R.id.tv_order_by_type1)
    TextView tvOrderBuType1;
    @BindView(R.id.tv_order_by_type2)
    TextView tvOrderBuType2;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerview_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.layout_order_by)
    LinearLayout layoutOrderBy;
    @BindView(R.id.recyclerview_brand)
    RecyclerView recyclerViewBrand;
    @BindView(R.id.floatingButton)
    DraggableFloatingButton imageView;
    /**
     * Three maintenance-topic labels added in initData and shown as a grid in setMaintenancePopup;
     * the index of the tapped label is passed to the next screen.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Request map shared by every request builder; each builder assigns a fresh HashMap before
     * filling it, so the map passed to one API call is not changed by a later request.
     */
    private Map mMap;
    /**
     * Vehicle from the "carInfo" extra; getExtras dereferences it at once, so the launching intent
     * must supply it.
     */
    private EventCarInfoBean mCarInfo;
    /**
     * Holds the launching intent at first, then is overwritten with each intent this screen
     * starts, so it is not a reliable way to re-read the original extras.
     */
    private Intent mIntent;
    private String mVin;
    private String mIds;
    private String mNLevelIds;
    private ZycPartsMallListAdapter mPartsMallListAdapter;
    /**
     * Observers kept in fields are replaced on every call of their request method.
     */
    private BaseObserver<List<GoodsList4SPrice>> m4SPriceObserver;
    private com.quanovo.chejiandan.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>> mPartsMallVINMoreCarModelObserver;

    private ZycNewPartsMallCategoryAllLeftAdapter mPartsMallCategoryAllLeftAdapter;
    private ZycNewPartsMallCategoryAdapter mZycNewPartsMallCategoryAdapter;
    private ZycNewPartsMallBrandAdapter mZycNewPartsMallBrandAdapter;
    /**
     * Top-level category groups from the category response; after processing, each group's
     * children list starts with a synthetic "all" entry.
     */
    private List<ZycMallCategoryAllBean> componentList = new ArrayList<>();
    /**
     * Comma-joined component codes sent as componentCode; set from the selected group or from the
     * checked category chips.
     */
    private String componentCode = "";
    /**
     * Comma-joined category ids sent as data_cate_id, set together with componentCode.
     */
    private String dataCateId = "";
    /**
     * Taken once from the category response and sent unchanged with every goods query.
     */
    private String groupCate = "";
    /**
     * Index of the group selected after the category tree loads; reset to 0 on each response.
     */
    private int mOneComponent = 0;
    private List<GoodsList4SPrice> mGoodsList4SPrices;
    private List<ZycGoodsBrandObject> mPartsMallBrandList = new ArrayList<>();
    /**
     * Both stock flags are sent with each goods query; the shown code keeps them at their initial
     * 0.
     */
    private int isStoreStock = 0;
    private int isIntellStock = 0;//是智能匹配库存
    /**
     * Which sort header is active: 1, 2 or 3 for tvOrderBuType, tvOrderBuType1 and tvOrderBuType2,
     * -1 for none. It is sent only when positive.
     */
    private int order_by_type = -1;
    /**
     * Sort direction: 1 with the down arrow, 2 with the up arrow, -1 for none. It is sent only
     * when positive.
     */
    private int order_by_value = -1;
    /**
     * Brand ids of the checked brand chips joined by CommonUtils.listToString; cleared when
     * another group is chosen.
     */
    private String selectBrandId = "";
    /**
     * Rule filter built from the selected rule in showGoodsRuleDialog; cleared on a group or
     * category chip change.
     */
    private String selectRuleSign = "";
    /**
     * Rules from the last non-empty goods response; used to mark section headers and to fill the
     * rule dialog.
     */
    private List<ZycGoodsRulesObject> rulesList = new ArrayList<>();
    /**
     * Display flag for the history dialog; starts as "1" and is replaced when getGoodsDisplay
     * returns.
     */
    private String isLocationDisplay = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and bound before super.onCreate, so any hook BaseActivity runs from
        // there already finds the @BindView fields set.
        setContentView(R.layout.activity_zyc_new_parts_mall_goods_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Reads the vehicle, VIN and the two id strings that are later passed to the VIN-model
        // query and the maintenance screen.
        mIntent = getIntent();
        mCarInfo = (EventCarInfoBean) mIntent.getSerializableExtra("carInfo");
        mVin = mIntent.getStringExtra("vin");
        mIds = mIntent.getStringExtra("ids");
        mNLevelIds = mIntent.getStringExtra("nLevelIds");

        RequestOptions options = new RequestOptions();
        // The logo is sized to 35dp, and the same default car image covers loading, load errors
        // and a null logo URL.
        options.override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(mCarInfo.getBrandLogo()).apply(options).into(imgGoodsListLogo);
        tvGoodsListCarModel.setText(mCarInfo.getContent());
        // With no VIN a placeholder text is shown instead. setAddCartData reads the VIN back from
        // this view, so in that case it sends the placeholder.
        tvGoodsListVin.setText(StringUtils.isEmpty(mVin) ? "暂无" : mVin);
        // Model details and copy only make sense with a VIN, so both are hidden without one.
        if (!StringUtils.isEmpty(mVin)) {
            tvGoodsListCarModelDetails.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvGoodsListCarModelDetails.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns to the front, for example after
        // the cart screen opened from here is closed.
        setCartGoodsData();
    }

    @Override
    protected void initData() {
        // Order matters: the position of the tapped label is what setMaintenancePopup passes on.
        list.add("变速箱");
        list.add("油液信息");
        list.add("正时系统/附件系统");
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
        // Starts with no data; the second layout is used for the section header rows that
        // queryZycGoodsList inserts.
        mPartsMallListAdapter = new ZycPartsMallListAdapter(R.layout.item_zyc_parts_mall_list, R.layout.item_zyc_parts_mall_list_header, null);
        recyclerViewGoods.setAdapter(mPartsMallListAdapter);

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(this));
        mPartsMallCategoryAllLeftAdapter = new ZycNewPartsMallCategoryAllLeftAdapter(R.layout.item_zyc_parts_mall_category_all_left, null);
        recyclerViewLeft.setAdapter(mPartsMallCategoryAllLeftAdapter);

        // Category chips scroll horizontally, and so do the brand chips below.
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mZycNewPartsMallCategoryAdapter = new ZycNewPartsMallCategoryAdapter(R.layout.item_zyc_parts_mall_category, null);
        recyclerViewCategory.setAdapter(mZycNewPartsMallCategoryAdapter);

        recyclerViewBrand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mZycNewPartsMallBrandAdapter = new ZycNewPartsMallBrandAdapter(R.layout.item_zyc_parts_mall_category_brand, null);
        recyclerViewBrand.setAdapter(mZycNewPartsMallBrandAdapter);
        // The category and display-flag requests run independently; the first goods query waits
        // for the category response.
        queryZycGoodsCategoryList();
        getGoodsDisplay();
    }

    /**
     * Fetches the flag passed to PartsMallHistoryDialog; the observer only stores the value.
     */
    private void getGoodsDisplay() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());

        ErpBaseObserver<String> observer = new ErpBaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String display) {
                isLocationDisplay = display;
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().getGoodsDisplay(mMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * Loads the category tree and gives every group an "all" child that covers all of its
     * children. It then selects the first group and its "all" child and starts the first goods
     * query.
     */
    private void queryZycGoodsCategoryList() {
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<ZycGoodsCategoryObject> mGroupObserver = new ErpBaseObserver<ZycGoodsCategoryObject>(this, true) {
            @Override
            public void onSuccess(ZycGoodsCategoryObject categoryObject) {
                groupCate = categoryObject.getGroup_cate();
                componentList = categoryObject.getData_cate();
                mOneComponent = 0;
                // With no groups, a toast is shown, the goods list is cleared and no goods query
                // runs.
                if (componentList == null || componentList.size() == 0) {
                    Toast.makeText(ZycPartsMallGoodsListActivity.this, "品类为空", Toast.LENGTH_SHORT).show();
                    mPartsMallListAdapter.setNewData(null);
                } else {
                    // For each group, the cate_id lists of all its children are merged so that the
                    // synthetic "all" entry stands for every child at once.
                    for (ZycMallCategoryAllBean groupBean : componentList) {
                        List<String> categoryIds = new ArrayList<>();
                        List<ZycMallCategoryAllBean> mCategorys = groupBean.getChildren();
                        if (mCategorys != null && mCategorys.size() > 0) {
                            for (ZycMallCategoryAllBean bean : mCategorys) {
                                categoryIds.addAll(bean.getCate_id());
                            }
                        }

                        // The "all" entry takes the group's data_cate_id as its id, so choosing it
                        // filters by the whole group.
                        ZycMallCategoryAllBean mBean = new ZycMallCategoryAllBean();
                        mBean.setId(groupBean.getData_cate_id());
                        mBean.setName("全部");
                        mBean.setParentName(groupBean.getName());
                        mBean.setCode(groupBean.getCode());
                        mBean.setCate_id(categoryIds);
                        mBean.setCheck(true);
                        // Prepends "all" to existing children, or gives a childless group a list
                        // that holds only the "all" entry.
                        if (mCategorys != null && mCategorys.size() > 0) {
                            groupBean.getChildren().add(0, mBean);
                        } else {
                            List<ZycMallCategoryAllBean> mList = new ArrayList<>();
                            mList.add(mBean);
                            groupBean.setChildren(mList);
                        }
                    }
                    // After the first loop, index 0 of every group is the synthetic entry, so this
                    // re-marks "all" as selected in each group.
                    for (ZycMallCategoryAllBean groupBean : componentList) {
                        List<ZycMallCategoryAllBean> mCategorys = groupBean.getChildren();
                        if (mCategorys != null && mCategorys.size() > 0) {
                            mCategorys.get(0).setCheck(true);
                        }
                    }
                    // Only the group at mOneComponent is marked here; the other groups keep the
                    // check state from the response.
                    componentList.get(mOneComponent).setCheck(true);
                    mPartsMallCategoryAllLeftAdapter.setNewData(componentList);
                    // Index 0 is used directly, which matches mOneComponent being reset to 0
                    // above.
                    mZycNewPartsMallCategoryAdapter.setNewData(componentList.get(0).getChildren());
                    recyclerViewCategory.smoothScrollToPosition(0);
                    // The first query filters by the group's own data_cate_id and componentCode,
                    // not by the merged child lists.
                    dataCateId = componentList.get(mOneComponent).getData_cate_id();
                    componentCode = componentList.get(mOneComponent).getComponentCode();
                    queryZycGoodsList(true);
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsCategoryList(mMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mGroupObserver);
    }

    /**
     * Builds the goods request from the current filter fields, then applies the response. The
     * response sets the sort headers and the brand chips and rebuilds the sectioned goods list.
     * showDialog is passed to the observer; every call in this class passes true.
     */
    private void queryZycGoodsList(boolean showDialog) {
        mMap = new HashMap<>();
        mMap.put("componentCode", componentCode);
        mMap.put("data_cate_id", dataCateId);
        mMap.put("group_cate", groupCate);
        mMap.put("is_store_stock", isStoreStock);
        mMap.put("is_intell_stock", isIntellStock);
        mMap.put("select_brand_id", selectBrandId);
        mMap.put("select_rule_sign", selectRuleSign);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("groupId", mCarInfo.getGroupId());
        // A value of -1 leaves the key out of the request. After a header's third tap the type is
        // still sent but the value is not.
        if (order_by_type > 0) {
            mMap.put("order_by_type", order_by_type);
        }
        if (order_by_value > 0) {
            mMap.put("order_by_value", order_by_value);
        }
        Log.i("json1", order_by_type + "  " + order_by_value);
        ErpBaseObserver<ZycGoodsObject> mObserver = new ErpBaseObserver<ZycGoodsObject>(this, showDialog) {
            @Override
            public void onSuccess(ZycGoodsObject mGoodsObject) {
                // Each sort header shows only when its status flag matches. Any shown header also
                // shows layoutOrderBy, but this method does not hide it again.
                ZycStatusInfoObject mStatusInfoObject = mGoodsObject.getStatusInfo();
                if (StringUtils.getNullOrString(mStatusInfoObject.getIntell_status()).equals("1")) {
                    tvOrderBuType1.setVisibility(View.VISIBLE);
                    layoutOrderBy.setVisibility(View.VISIBLE);
                } else {
                    tvOrderBuType1.setVisibility(View.GONE);
                }
                if (StringUtils.getNullOrString(mStatusInfoObject.getOwn_intell_status()).equals("2")) {
                    tvOrderBuType.setVisibility(View.VISIBLE);
                    layoutOrderBy.setVisibility(View.VISIBLE);
                } else {
                    tvOrderBuType.setVisibility(View.GONE);
                }

                if (StringUtils.getNullOrString(mStatusInfoObject.getExhibition_stock()).equals("1")) {
                    tvOrderBuType2.setVisibility(View.VISIBLE);
                    layoutOrderBy.setVisibility(View.VISIBLE);
                } else {
                    tvOrderBuType2.setVisibility(View.GONE);
                }

                List<ZycGoodsListObject> mPartsList = mGoodsObject.getPartsInfo();
                Log.i("json1", new Gson().toJson(mPartsList));

                // Brand check states are carried over from the chips currently shown, matched by
                // brand_id, so selected brands stay marked across queries. Example: chips A
                // (checked) and C, response A and B; A comes back checked and B keeps its response
                // state.
                mPartsMallBrandList = mGoodsObject.getBrandList();
                // With no brands in the response, the brand row is hidden.
                if (mPartsMallBrandList == null || mPartsMallBrandList.size() <= 0) {
                    recyclerViewBrand.setVisibility(View.GONE);
                } else {
                    recyclerViewBrand.setVisibility(View.VISIBLE);
                    List<ZycGoodsBrandObject> mAdapterBrandList = mZycNewPartsMallBrandAdapter.getData();
                    if (mAdapterBrandList.size() > 0) {
                        for (ZycGoodsBrandObject brandObject : mPartsMallBrandList) {
                            for (ZycGoodsBrandObject myBrandObject : mAdapterBrandList) {
                                if (brandObject.getBrand_id().equals(myBrandObject.getBrand_id())) {
                                    brandObject.setCheck(myBrandObject.isCheck());
                                }
                            }
                        }
                    }
                    mZycNewPartsMallBrandAdapter.setNewData(mPartsMallBrandList);
                    recyclerViewBrand.smoothScrollToPosition(0);
                }

                // With no goods groups, the list is cleared and the "no matching goods" empty view
                // is set.
                if (mPartsList == null || mPartsList.size() == 0) {
                    mPartsMallListAdapter.setNewData(null);
                    setEmptyLayout(1);
                } else {
                    // rulesList is replaced only when the response has goods.
                    rulesList = mGoodsObject.getRulesList();

                    ZycPartsListSectionBean sectionBean;
                    List<ZycPartsListSectionBean> mList = new ArrayList<>();
                    // Flattens the groups into one list: a header row for each group that has
                    // parts, followed by one item row per part. Groups with empty parts lists add
                    // nothing.
                    for (ZycGoodsListObject object : mPartsList) {
                        if (object.getParts_list().size() > 0) {
                            // A header's title gets the suffix "true" when any rule has the same
                            // title; the adapter reads the title, and showGoodsRuleDialog strips
                            // the suffix again. Example: rules titled X and Y, group Y. The first
                            // pass gives a plain "Y" header, the second matches and gives "Ytrue",
                            // and the loop breaks.
                            if (rulesList != null && rulesList.size() > 0) {
                                sectionBean = null;
                                for (ZycGoodsRulesObject bean : rulesList) {
                                    if (bean.getTitle().equals(object.getTitle())) {
                                        sectionBean = new ZycPartsListSectionBean(true, object.getTitle() + "true");
                                        break;
                                    } else {
                                        sectionBean = new ZycPartsListSectionBean(true, object.getTitle());
                                    }
                                }
                            } else {
                                sectionBean = new ZycPartsListSectionBean(true, object.getTitle());
                            }
                            mList.add(sectionBean);
                            for (ZycGoodsItemObject bean : object.getParts_list()) {
                                mList.add(new ZycPartsListSectionBean(bean));
                            }
                        }
                    }
                    mPartsMallListAdapter.setNewData(mList);
                    recyclerViewGoods.smoothScrollToPosition(0);

                    // If every group had an empty parts list, mList is empty and the empty view is
                    // set here too.
                    if (mPartsMallListAdapter.getData().isEmpty()) {
                        setEmptyLayout(1);
                    }
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().queryZycGoodsList(mMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mObserver);
    }

    /**
     * Splits on commas and drops empty pieces, so "a,,b" gives [a, b]; the input must not be null,
     * since split is called on it directly.
     */
    public static List<String> stringToList(String strings) {
        List<String> list = new ArrayList<>();
        String[] strArray = strings.split(",");
        for (int i = 0; i < strArray.length; i++) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(strArray[i])) {
                list.add(strArray[i]);
            }
        }
        return list;
    }


    /**
     * Dims the whole window behind a popup with 0.5, and each popup's dismiss listener restores it
     * with 1.0.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化缺省界面
     */
    private void setEmptyLayout(int type) {
        if (type == 1) {
            mPartsMallListAdapter.setEmptyView(showEmptyView("暂无匹配商品"));
        } else {
            View emptyView = LinearLayout.inflate(this, R.layout.vin_data_empty_layout, null);
            ImageView img_dataEmpty = emptyView.findViewById(R.id.img_dataEmpty);
            img_dataEmpty.setBackgroundResource(R.mipmap.search_pic_empty);
            TextView tv_Empty_content = emptyView.findViewById(R.id.tv_Empty_content);
            tv_Empty_content.setText("暂无匹配商品");
            mPartsMallListAdapter.setEmptyView(emptyView);
        }

    }

    /**
     * Queries the cart count with type 0 and no loading dialog. A count of "0" hides the badge;
     * any other value is shown as text.
     */
    private void setCartGoodsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        BaseObserver<PartsCartGoodsCountBean> observer = new BaseObserver<PartsCartGoodsCountBean>(this, false) {
            @Override
            public void onSuccess(PartsCartGoodsCountBean bean) {
                if (!bean.getCount().equals("0")) {
                    tvPartsMallCount.setText(bean.getCount());
                    tvPartsMallCount.setVisibility(View.VISIBLE);
                } else tvPartsMallCount.setVisibility(View.GONE);
                // Forces the custom badge view to redraw after its text and visibility change.
                tvPartsMallCount.postInvalidate();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsCount(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Asks which car models match the VIN ids. With more than one result a chooser popup opens;
     * with exactly one, the details screen opens at once; with none, nothing happens.
     */
    private void setVInMoreCarModel(String ids, final String nLevelIds) {
        mMap = new HashMap<>();
        mMap.put("ids", ids);
        // The key is spelled "nLevelIDs" here, unlike the "nLevelIds" intent extra.
        mMap.put("nLevelIDs", nLevelIds);
        mPartsMallVINMoreCarModelObserver = new com.quanovo.chejiandan.httputils_data.BaseObserver<List<PartsMallVINMoreCarModelBean>>(this, true) {
            @Override
            public void onSuccess(List<PartsMallVINMoreCarModelBean> list) {
                if (list.size() > 1) {
                    MyMoreCarModelPartsMallPopup myMoreCarModelPartsMallPopup = new MyMoreCarModelPartsMallPopup(ZycPartsMallGoodsListActivity.this, null, list);
                    myMoreCarModelPartsMallPopup.setClickListener(new MyMoreCarModelPartsMallPopup.PopupCallBack() {
                        @Override
                        public void data(PartsMallVINMoreCarModelBean object) {
                            // The chosen model's nLevelIDs is passed on as the details screen's
                            // "nLevelIds" extra.
                            mIntent = new Intent(ZycPartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                            mIntent.putExtra("nLevelIds", object.getNLevelIDs());
                            startActivity(mIntent);
                        }
                    });
                    myMoreCarModelPartsMallPopup.showPopupWindow();
                } else if (list.size() > 0) {
                    mIntent = new Intent(ZycPartsMallGoodsListActivity.this, PartsMallCarModelDetailsActivity.class);
                    mIntent.putExtra("nLevelIds", list.get(0).getNLevelIDs());
                    startActivity(mIntent);
                }
            }

            // Both overrides only hand off to the base observer.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }
        };
        com.quanovo.chejiandan.httputils_data.RetrofitUtil.getInstance().getApiService().queryPartsMallVINMoreCarModel(mMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(mPartsMallVINMoreCarModelObserver);
    }

    /**
     * Fetches 4S prices for the vehicle's group and stores them in mGoodsList4SPrices before
     * opening the price popup, which reads that field.
     */
    private void set4SData() {
        mMap = new HashMap<>();
        mMap.put("groupIds", mCarInfo.getGroupId());
        m4SPriceObserver = new BaseObserver<List<GoodsList4SPrice>>(this, true) {
            @Override
            public void onSuccess(List<GoodsList4SPrice> list) {
                mGoodsList4SPrices = list;
                set4SPricePopup();
            }
        };
        com.quanovo.chejiandan.httputils_data.RetrofitUtil.getInstance().getApiService().query4SPrice(mMap).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(m4SPriceObserver);
    }

    /**
     * Centered popup at 96% of screen width and 70% of screen height, listing the stored 4S prices
     * in a three-column grid.
     */
    private void set4SPricePopup() {
        backgroundAlpha(0.5f);
        View itemView = View.inflate(this, R.layout.item_popup_parts_4s, null);

        PopupWindow mPopupWindow = new PopupWindow(itemView, (int) (ScreenUtils.getScreenWidth() * 0.96), (int) (ScreenUtils.getScreenHeight() * 0.7));
        // A background drawable together with setFocusable lets a tap outside the popup or the
        // back key dismiss it, and both routes reach the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(itemView, Gravity.CENTER, 0, 0);

        final LinearLayout layout_close = itemView.findViewById(R.id.layout_close);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PartsMallGoods4SAdapter goods4SAdapter = new PartsMallGoods4SAdapter(R.layout.item_parts_mall_goods_4s, mGoodsList4SPrices);
        recyclerView.setAdapter(goods4SAdapter);

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated quickly on the same view id are ignored, as in the other click
                // handlers.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });

        // Restoring alpha here rather than in the close button covers every way the popup can be
        // dismissed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
    }
    //------------------------------------------------------
    // 复制内容到剪切板
    //------------------------------------------------------

    public void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard;
        ClipData clipData;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipData = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(context, "已复制内容", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setListener() {
        // Each tap cycles this header from down (1) to up (2) to none (-1). The other two headers
        // get the default arrow, and the list reloads. Coming from another header, the value is
        // first reset to -1, so this header starts at down. Example: type 2 with value 2, then a
        // tap here gives type 1 with value 1.
        tvOrderBuType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order_by_type != 1) {
                    order_by_value = -1;
                }
                order_by_type = 1;
                if (order_by_value == -1) {
                    order_by_value = 1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_down);
                    tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (order_by_value == 1) {
                    order_by_value = 2;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_up);
                    tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    order_by_value = -1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                    tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // Only one header shows a direction arrow at a time.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                queryZycGoodsList(true);
            }
        });

        // Same cycle as above for sort type 2.
        tvOrderBuType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order_by_type != 2) {
                    order_by_value = -1;
                }
                order_by_type = 2;
                if (order_by_value == -1) {
                    order_by_value = 1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_down);
                    tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (order_by_value == 1) {
                    order_by_value = 2;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_up);
                    tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    order_by_value = -1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                    tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                queryZycGoodsList(true);
            }
        });

        // Same cycle as above for sort type 3.
        tvOrderBuType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order_by_type != 3) {
                    order_by_value = -1;
                }
                order_by_type = 3;
                if (order_by_value == -1) {
                    order_by_value = 1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_down);
                    tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (order_by_value == 1) {
                    order_by_value = 2;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_up);
                    tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    order_by_value = -1;
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                    tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                queryZycGoodsList(true);
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Copies the VIN text as shown; the button is only visible when a VIN exists.
                copyTextToSystem(context, tvGoodsListVin.getText().toString());
            }
        });

        // Selecting a group marks only that group and resets its children so that only "all" is
        // checked, then shows those children as chips. It clears the brand, rule and sort state
        // and reloads with the group's own filters.
        mPartsMallCategoryAllLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.layout_category_all_left) {
                    List<ZycMallCategoryAllBean> mCategorys = mPartsMallCategoryAllLeftAdapter.getData();
                    for (int i = 0; i < mCategorys.size(); i++) {
                        ZycMallCategoryAllBean bean = mCategorys.get(i);
                        if (i == position) {
                            List<ZycMallCategoryAllBean> mList = bean.getChildren();
                            for (int j = 0; j < mList.size(); j++) {
                                ZycMallCategoryAllBean mBean = mList.get(j);
                                if (j == 0) {
                                    mBean.setCheck(true);
                                } else {
                                    mBean.setCheck(false);
                                }
                            }
                            mZycNewPartsMallCategoryAdapter.setNewData(mList);
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(false);
                        }
                    }
                    // The same list is set again so the left adapter redraws the new check states.
                    mPartsMallCategoryAllLeftAdapter.setNewData(mCategorys);
                    dataCateId = mCategorys.get(position).getData_cate_id();
                    componentCode = mCategorys.get(position).getComponentCode();
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_earrow_def);
                    tvOrderBuType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvOrderBuType1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvOrderBuType2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    selectBrandId = "";
                    // Brand chips are unchecked in place, so the next response does not carry an
                    // old selection over by brand_id.
                    for (ZycGoodsBrandObject brandObject : mZycNewPartsMallBrandAdapter.getData()) {
                        brandObject.setCheck(false);
                    }
                    mZycNewPartsMallBrandAdapter.notifyDataSetChanged();
                    selectRuleSign = "";
                    order_by_type = -1;
                    order_by_value = -1;
                    queryZycGoodsList(true);
                }
            }
        });

        // Category chips allow several selections. Tapping a normal chip toggles it and unchecks
        // "all"; tapping "all" unchecks every other chip. The filters are then rebuilt from all
        // checked chips.
        mZycNewPartsMallCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                dataCateId = "";
                componentCode = "";
                List<ZycMallCategoryAllBean> mCategorys = mZycNewPartsMallCategoryAdapter.getData();
                ZycMallCategoryAllBean bean = mCategorys.get(i);
                if (i != 0) {//不为全部
                    mCategorys.get(0).setCheck(false);
                    bean.setCheck(!bean.isCheck());
                } else {
                    for (ZycMallCategoryAllBean categoryBean : mCategorys) {
                        categoryBean.setCheck(false);
                    }
                    mCategorys.get(0).setCheck(true);
                }
                // Example: chips with ids 5 and 7 checked give dataCateId "5,5". Correction in
                // terms of the code: ids 5 and 7 give "5,7,", and the trailing comma is cut below.
                // componentCode joins each checked chip's listToString(cate_id) the same way.
                for (ZycMallCategoryAllBean check : mCategorys) {
                    if (check.isCheck()) {
                        dataCateId = dataCateId + check.getId() + ",";
                        componentCode = componentCode + CommonUtils.listToString(check.getCate_id()) + ",";
                    }
                }
                // If every chip is toggled off, both filters become empty strings and are still
                // sent.
                dataCateId = dataCateId.length() > 0 ? dataCateId.substring(0, dataCateId.length() - 1) : "";
                componentCode = componentCode.length() > 0 ? componentCode.substring(0, componentCode.length() - 1) : "";
                mZycNewPartsMallCategoryAdapter.setNewData(mCategorys);
                // The rule filter is cleared, but the brand selection is kept.
                selectRuleSign = "";
                queryZycGoodsList(true);
            }
        });

        // The brand item layout reuses the id layout_category_all_left. Each tap toggles one
        // brand, and selectBrandId is rebuilt from every checked brand.
        mZycNewPartsMallBrandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.layout_category_all_left) {
                    ZycGoodsBrandObject mBrandObject = mZycNewPartsMallBrandAdapter.getItem(position);
                    mBrandObject.setCheck(!mBrandObject.isCheck());
                    mZycNewPartsMallBrandAdapter.notifyDataSetChanged();

                    List<String> mBrandId = new ArrayList<>();
                    List<String> mBrandName = new ArrayList<>();
                    mPartsMallBrandList = mZycNewPartsMallBrandAdapter.getData();
                    for (ZycGoodsBrandObject object : mPartsMallBrandList) {
                        if (object.isCheck()) {
                            mBrandId.add(object.getBrand_id());
                            mBrandName.add(object.getBrand_name());
                        }
                    }
                    selectBrandId = CommonUtils.listToString(mBrandId);
                    queryZycGoodsList(true);
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the display flag to the history dialog. A confirm with a non-empty type
                // sends that goods notice to the server.
                PartsMallHistoryDialog dialog = new PartsMallHistoryDialog(context, isLocationDisplay, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String type) {
                        if (!StringUtils.isEmpty(type)) {
                            ZycIntellNoticeGoodsObject bean = (ZycIntellNoticeGoodsObject) o;
                            intellSendMessage(bean, type);
                        }
                    }
                });
            }
        });

        // Finishes every tracked activity, this one included, except those whose class name
        // contains ChangeModuleActivity or PartsMallMainActivity.
        layoutTitleBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                List<Activity> activities = ActivityUtils.getActivityList();
                for (Activity activity : activities) {
                    if (activity.getLocalClassName().contains("ChangeModuleActivity") || activity.getLocalClassName().contains("PartsMallMainActivity")) {
                        continue;
                    } else {
                        ActivityUtils.finishActivity(activity);
                    }
                }
            }
        });

        layoutTitleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                finish();
            }
        });

        tvGoodsListCarModelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Uses the id strings from the launching intent, not the VIN text.
                setVInMoreCarModel(mIds, mNLevelIds);
            }
        });

        layoutPartsMallShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // The badge is refreshed in onResume when this screen returns.
                startActivity(new Intent(ZycPartsMallGoodsListActivity.this, PartsMallNewShoppingCartActivity.class));
            }
        });

        tenanceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                setMaintenancePopup();
            }
        });

        tvGoodsList4S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                set4SData();
            }
        });

        // Handles buttons inside list rows. Item rows carry the goods in t; header rows carry
        // their title in header. The tapped position is captured, and the pick dialogs read the
        // item again at that position when confirmed.
        mPartsMallListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZycPartsListSectionBean sectionBean = mPartsMallListAdapter.getItem(position);
                final ZycGoodsItemObject itemObject = sectionBean.t;
                Log.i("json1", new Gson().toJson(itemObject));
                switch (view.getId()) {
                    // The add popup with false reports "add" to put goods in the cart; any other
                    // type stores the chosen count on the item and opens the ERP pick dialog.
                    case R.id.txt_shop://加入购物车
                        NewPartsMallGoodsAddShopPopup mAddShopPopup = new NewPartsMallGoodsAddShopPopup(context, itemObject, false);
                        mAddShopPopup.showPopupWindow();
                        mAddShopPopup.setAddGoodsOnClickListener(new NewPartsMallGoodsAddShopPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(int count, String type) {
                                if (type.equals("add")) {
                                    setAddCartData(StringUtils.getNullOrString(itemObject.getBig_parts_id()), itemObject.getId(), count + "", itemObject.getImgs());
                                } else {
                                    itemObject.setCount(count + "");
                                    showErpPickDialog(itemObject, position);
                                }
                            }
                        });
                        break;
                    // The popup with true works the same way for "add"; otherwise it opens the
                    // generic pick dialog with type "2".
                    case R.id.txt_erp_pick://erp拣货
                        NewPartsMallGoodsAddShopPopup mErpPickPopup = new NewPartsMallGoodsAddShopPopup(context, itemObject, true);
                        mErpPickPopup.showPopupWindow();
                        mErpPickPopup.setAddGoodsOnClickListener(new NewPartsMallGoodsAddShopPopup.AddGoodsOnClickListener() {
                            @Override
                            public void addGoods(int count, String type) {
                                if (type.equals("add")) {
                                    setAddCartData(StringUtils.getNullOrString(itemObject.getBig_parts_id()), itemObject.getId(), count + "", itemObject.getImgs());
                                } else {
                                    itemObject.setCount(count + "");
                                    showPickDialog(itemObject, position, "2");
                                }
                            }
                        });
                        break;
                    case R.id.txt_dms_pick://dms拣货
                        // This button opens the generic pick dialog with type "1" directly,
                        // without a quantity popup first.
                        showPickDialog(itemObject, position, "1");
                        break;
                    case R.id.item_tv_rules:
                        // The rule dialog needs rules from the last goods response, so a toast is
                        // shown instead when there are none.
                        if (rulesList == null || rulesList.size() == 0) {
                            Toast.makeText(context, "适配可能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ZycPartsListSectionBean bean = mPartsMallListAdapter.getItem(position);
                        showGoodsRuleDialog(bean.header);
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Adds goods to the cart with the vehicle's group, brand, maker, series and model, plus the
     * VIN text from the header. On success it shows a confirmation dialog and refreshes the badge.
     */
    private void setAddCartData(String bigGoodsId, String goodsId, String count, String goodsImg) {
        mMap = new HashMap<>();
        mMap.put("dBGoodsID", bigGoodsId);
        mMap.put("goodsID", goodsId);
        mMap.put("qty", count);
        mMap.put("goodsImg", goodsImg);
        mMap.put("vIN", tvGoodsListVin.getText().toString());
        mMap.put("carGroupID", mCarInfo.getGroupId());
        mMap.put("brand", mCarInfo.getCarBrand());
        mMap.put("manufactor", mCarInfo.getManufactor());
        mMap.put("carSeries", mCarInfo.getCarSeries());
        mMap.put("carModel", mCarInfo.getCarModel());
        Log.i("json1", new Gson().toJson(mMap));
        BaseObserver<Object> addCartObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                showTextDialog("已加入购物车");
                setCartGoodsData();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryPartsAddCart(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCartObserver);
    }

    /**
     * Collects the rules whose title equals the header title with "true" removed, for example
     * "Brakestrue" becomes "Brakes", and passes them to the rule dialog.
     */
    public void showGoodsRuleDialog(String title) {
        List<ZycGoodsRulesObject> rulesObjectList = new ArrayList<>();
        for (ZycGoodsRulesObject object : rulesList) {
            if (object.getTitle().equals(title.replace("true", ""))) {
                rulesObjectList.add(object);
            }
        }

        PartMallGoodsRulesDialog rulesDialog = new PartMallGoodsRulesDialog(this, rulesObjectList, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                // The last checked sub-rule across all rule groups wins. If none is checked,
                // selectRuleSign keeps its previous value, yet the list still reloads.
                ZycGoodsRulesObject ruleObject = null;
                for (ZycGoodsRulesObject object : (List<ZycGoodsRulesObject>) o) {
                    for (ZycGoodsRulesObject obs : object.getList()) {
                        if (obs.isCheck()) {
                            ruleObject = obs;
                        }
                    }
                }
                if (ruleObject != null) {
                    selectRuleSign = ruleObject.getVersionvalue() + ruleObject.getComponentname() + ruleObject.getVersion();
                }
                queryZycGoodsList(true);
            }
        });
    }

    /**
     * Reports one picked goods entry: partsList is a JSON array holding that single object, sent
     * with the type, customer id and order number. It shows no loading dialog, and the success
     * handler does nothing.
     */
    public void intellSendMessage(ZycIntellNoticeGoodsObject bean, String type) {
        List<ZycIntellNoticeGoodsObject> mList = new ArrayList<>();
        mList.add(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("partsList", new Gson().toJson(mList));
        params.put("type", type);
        params.put("customer_id", ShareUtils.getErpId());
        params.put("order_sn", StringUtils.getNullOrString(bean.getOrder_sn()));

        ErpBaseObserver<Object> observer = new ErpBaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object o) {
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().intellSendMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * After an ERP pick, the confirmed count is subtracted from the row's erpQty, but only if
     * erpQty is numeric. The sign check uses the old quantity: erpQty "5" and count "2" store "3",
     * erpQty "0" stores "0", and erpQty "2" with count "3" stores "-1".
     */
    public void showErpPickDialog(ZycGoodsItemObject itemObject, final int position) {
        ErpGoodsPickDialog pickDialog = new ErpGoodsPickDialog(this, itemObject, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                String count = o.toString();
                final ZycPartsListSectionBean sectionBean = mPartsMallListAdapter.getItem(position);
                // The item is read again from the adapter at the captured position; it shadows the
                // method parameter.
                final ZycGoodsItemObject itemObject = sectionBean.t;
                if (NumberUtil.isNumber(itemObject.getErpQty())) {
                    BigDecimal result = new BigDecimal(itemObject.getErpQty()).subtract(new BigDecimal(count));
                    if (new BigDecimal(itemObject.getErpQty()).compareTo(BigDecimal.ZERO) > 0) {
                        itemObject.setErpQty(result.toString());
                    } else {
                        itemObject.setErpQty("0");
                    }
                    mPartsMallListAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * After a pick, the confirmed count is subtracted from a quantity on the row at the captured
     * position. Type "1" lowers shopQty with no numeric check, and type "2" lowers dmsQty only
     * when it is numeric. The row is then redrawn and the pick is reported with the type the
     * dialog returned.
     */
    public void showPickDialog(ZycGoodsItemObject itemObject, final int position, final String intentType) {
        ZycGoodsPickDialog pickDialog = new ZycGoodsPickDialog(this, itemObject, intentType, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                ZycIntellNoticeGoodsObject mGoodsObject = (ZycIntellNoticeGoodsObject) o;
                String count = mGoodsObject.getCount();
                final ZycPartsListSectionBean sectionBean = mPartsMallListAdapter.getItem(position);
                final ZycGoodsItemObject itemObject = sectionBean.t;
                if (intentType.equals("1")) {
                    itemObject.setShopQty(new BigDecimal(itemObject.getShopQty()).subtract(new BigDecimal(count)).toString());
                } else if (intentType.equals("2")) {
                    if (NumberUtil.isNumber(itemObject.getDmsQty())) {
                        itemObject.setDmsQty(new BigDecimal(itemObject.getDmsQty()).subtract(new BigDecimal(count)).toString());
                    }
                }
                mPartsMallListAdapter.notifyItemChanged(position);
                intellSendMessage(mGoodsObject, type);
            }
        });
    }

    /**
     * Reuses the 4S popup layout with a new title and a height from a dimension resource, and
     * shows the maintenance labels as a three-column grid.
     */
    private void setMaintenancePopup() {
        backgroundAlpha(0.5f);
        View mPopupView = View.inflate(this, R.layout.item_popup_parts_4s, null);
        PopupWindow mPopupWindow = new PopupWindow(mPopupView, (int) (ScreenUtils.getScreenWidth() * 0.96), getResources().getDimensionPixelOffset(R.dimen.text_220dp));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(mPopupView, Gravity.CENTER, 0, 0);
        TextView txt_title = mPopupView.findViewById(R.id.txt_title);
        txt_title.setText("养护资料");
        RecyclerView recyclerView = mPopupView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MaintenanceAdapter maintenanceAdapter = new MaintenanceAdapter(list);
        recyclerView.setAdapter(maintenanceAdapter);
        maintenanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a label opens the maintenance screen with this screen's vehicle extras
                // plus the tapped index, then closes the popup, which restores the window alpha.
                mIntent = new Intent(ZycPartsMallGoodsListActivity.this, PartsMaintainActivity.class);
                mIntent.putExtra("carInfo", mCarInfo);
                mIntent.putExtra("vin", mVin);
                mIntent.putExtra("ids", mIds);
                mIntent.putExtra("nLevelIds", mNLevelIds);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
                mPopupWindow.dismiss();
            }
        });
        LinearLayout layout_close = mPopupView.findViewById(R.id.layout_close);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
    }
}
