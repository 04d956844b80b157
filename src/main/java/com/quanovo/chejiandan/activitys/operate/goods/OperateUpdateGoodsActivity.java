/*
 * Screen that loads one stored goods record by the id passed in the launching intent, fills an
 * edit form with it, lets the user change fields through dialogs, wheels, pickers and a barcode
 * scanner, and posts the edited record back with editLocalGoods. Loading runs as a chain: initData
 * asks for the details, and their success handler fills the views and only then requests the goods
 * price, which saving later needs. Choices made in dialogs are kept as ids in string fields such
 * as brandId, typeId, supplierId, cloudId, mBusinessTypeId and goodsState, while the views show
 * the matching names. Saving checks the required fields, builds one request map from the views and
 * those fields, uploads images first when there are any, and closes the screen on success. Each
 * Retrofit call here subscribes on the io scheduler and observes on the main thread, so its
 * handler may touch views directly.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.adapters.OperateCloudGoodsInfoAdapter;
import com.quanovo.chejiandan.adapters.PartsMallGridViewImageMax6Adapter;
import com.quanovo.chejiandan.bean.OperateAddGoodsBrandBean;
import com.quanovo.chejiandan.bean.OperateCloudGoodListBean;
import com.quanovo.chejiandan.bean.OperateCloudGoodsObject;
import com.quanovo.chejiandan.bean.OperateGoodUnitBean;
import com.quanovo.chejiandan.bean.OperateGoodsDetailsBean;
import com.quanovo.chejiandan.bean.OperateGoodsPriceBean;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.dialog.BrandListDialog;
import com.quanovo.chejiandan.lf.dialog.CategoryListDialog;
import com.quanovo.chejiandan.lf.dialog.OperateSelectCloudGoodsDialog;
import com.quanovo.chejiandan.lf.dialog.ScanListDialog;
import com.quanovo.chejiandan.lf.utils.AppPackageNameUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 修改商品信息
 */

public class OperateUpdateGoodsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_list)
    MyGridView imgList;
    @BindView(R.id.cloud_goods_list)
    RecyclerView cloudGoodslist;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.layout_add_goods_shift_show)
    LinearLayout layoutAddGoodsShiftShow;
    @BindView(R.id.tv_add_goods_shift_show)
    TextView tvAddGoodsShiftShow;
    @BindView(R.id.img_add_goods_shift_show)
    ImageView imgAddGoodsShiftShow;
    @BindView(R.id.layout_add_goods_show)
    LinearLayout layoutAddGoodsShow;
    @BindView(R.id.tv_aad_goods_ok)
    TextView tvAadGoodsOk;
    @BindView(R.id.goodsname_txt)
    TextView goodsnameTxt;
    @BindView(R.id.goodscode_txt)
    TextView goodscodeTxt;
    @BindView(R.id.brand_txt)
    TextView brandTxt;
    @BindView(R.id.spec_txt)
    TextView specTxt;
    @BindView(R.id.factory_txt)
    TextView factoryTxt;
    @BindView(R.id.clear_txt)
    TextView clearTxt;
    @BindView(R.id.choose_txt)
    TextView chooseTxt;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.show_head_txt)
    TextView showHeadTxt;
    @BindView(R.id.show_txt)
    TextView showTxt;
    /**
     * Panel that shows the linked cloud goods; the clear button hides it and the choose dialog
     * shows it again.
     */
    @BindView(R.id.cloud_layout)
    LinearLayout cloudLayout;
    @BindView(R.id.layout_show)
    LinearLayout layoutShow;
    @BindView(R.id.et_add_goods_name)
    EditText etAddGoodsName;
    @BindView(R.id.et_add_goods_brand)
    TextView etAddGoodsBrand;
    @BindView(R.id.tv_add_goods_unit)
    TextView tvAddGoodsUnit;
    @BindView(R.id.layout_goods_code)
    LinearLayout layoutGoodsCode;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.tv_add_goods_type)
    TextView tvAddGoodsType;
    /**
     * Share checkbox inside layoutShare, read at save time only in the T3/L3 variant; a tap
     * anywhere on layoutShare toggles it.
     */
    @BindView(R.id.cb_add_goods_share1)
    CheckBox cbAddGoodsShare1;
    /**
     * Bottom bar that the soft keyboard listener hides while the keyboard is up.
     */
    @BindView(R.id.goodsInfo_layout)
    LinearLayout layoutBottom;
    @BindView(R.id.et_add_goods_code)
    EditText etAddGoodsCode;
    @BindView(R.id.et_add_goods_specification)
    EditText etAddGoodsSpecification;
    @BindView(R.id.et_add_goods_factory_code)
    EditText etAddGoodsFactoryCode;
    @BindView(R.id.et_add_goods_place)
    EditText etAddGoodsPlace;
    /**
     * Barcode field is a TextView, not an EditText: codes are only set through ScanListDialog, as
     * one comma-joined string.
     */
    @BindView(R.id.et_add_goods_bar_code)
    TextView etAddGoodsBarCode;
    @BindView(R.id.et_add_goods_OE)
    EditText etAddGoodsOE;
    @BindView(R.id.sales_rate_edt)
    EditText salesRateEdt;
    @BindView(R.id.et_add_goods_supplier)
    TextView etAddGoodsSupplier;
    @BindView(R.id.rb_add_goods_spare_yes)
    RadioButton rbAddGoodsSpareYes;
    @BindView(R.id.rb_add_goods_spare_no)
    RadioButton rbAddGoodsSpareNo;
    @BindView(R.id.et_add_goods_car_number)
    EditText etAddGoodsCarNumber;
    @BindView(R.id.et_add_goods_car_type)
    EditText etAddGoodsCarType;
    @BindView(R.id.et_add_goods_remark)
    EditText etAddGoodsRemark;
    @BindView(R.id.et_helpWord)
    EditText etHelpWord;
    /**
     * Share checkbox read at save time outside the T3/L3 variant; both checkboxes are set together
     * from the loaded skyID.
     */
    @BindView(R.id.cb_add_goods_share)
    CheckBox cbAddGoodsShare;
    @BindView(R.id.add_goods_erp_id_edt)
    EditText addGoodsErpIdEdt;
    @BindView(R.id.tv_add_goods_businessType)
    TextView tvAddGoodsBusinessType;
    @BindView(R.id.goodsFactory_txt)
    TextView goodsFactoryTxt;
    /**
     * Shows the goods state label; the matching code is kept in goodsState, not read back from
     * this text.
     */
    @BindView(R.id.state_txt)
    TextView stateTxt;

    /**
     * Reused for the supplier picker launch; the field starts as an empty Intent and is replaced
     * on each tap.
     */
    private Intent intent = new Intent();
    /**
     * Cloud goods id; empty means no cloud goods is linked, and the clear button resets it to
     * this.
     */
    private String cloudId = "";
    private String brandId = "";
    private String supplierId = "";
    /**
     * locationID and mStorageId keep their empty start values on this screen and are sent as they
     * stand in the save map.
     */
    private String locationID = "";
    private String mStorageId = "";

    /**
     * Category id; it stays null until the details load, and a category choice of "-1" sets it to
     * empty.
     */
    private String typeId;

    private PopupWindow mPopupWindow;
    /**
     * Unit names fetched once and cached; an empty list makes the next unit tap query the server
     * again.
     */
    List<String> goodsUnitList = new ArrayList<>();
    private BaseObserver<List<OperateGoodUnitBean>> mOperateGoodUnitBeanObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<Object> mOperateAddGoodObserver;
    /**
     * Business type id sent as bizTagID; starts from the loaded bizTagID and changes when a wheel
     * choice is made.
     */
    private String mBusinessTypeId = "";
    /**
     * Index of the last chosen business type, passed back to the wheel so it opens on that entry.
     */
    private int mBusinessTypeIndex = 0;
    /**
     * Both sale price type values keep their start value "1" and are sent unchanged with every
     * save.
     */
    private String salePriceType = "1";
    private String salePriceSubType = "1";


    private PartsMallGridViewImageMax6Adapter adapter;
    /**
     * Holds image entries of mixed kinds: strings split from the loaded imgs field and local paths
     * added from the picker.
     */
    private List<Object> imgUrls = new ArrayList<>();
    /**
     * Kept from getExtras; the only value read from it is the goods id.
     */
    private Intent mIntent;
    /**
     * Goods id from the "id" extra; it keys both the details request and the save request.
     */
    private String id;
    /**
     * State code "0" to "3" sent as isDeleted; filled from the details and later from the state
     * wheel index.
     */
    private String goodsState = "0";
    /**
     * Shared request map; each request method replaces it with a new HashMap before filling it.
     */
    private HashMap<String, Object> map;
    /**
     * Replaced by the server bean on load; starts as an empty bean so it is never null before
     * then.
     */
    private OperateGoodsDetailsBean goodsDetailsBean = new OperateGoodsDetailsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_update_goods);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        adapter = new PartsMallGridViewImageMax6Adapter(this, imgUrls, 3);
        imgList.setAdapter(adapter);

        goodsInfoAdapter = new OperateCloudGoodsInfoAdapter(R.layout.item_cloud_goods_info, new ArrayList<>());
        cloudGoodslist.setLayoutManager(new LinearLayoutManager(this));
        cloudGoodslist.setAdapter(goodsInfoAdapter);

        // Passing true shows a progress indicator while the first load runs.
        setTvGoodsDetailsData(true);
        // Sets the collapsed and variant-dependent visibility right away, without waiting for the
        // details.
        isHide();

    }

    /**
     * Fetches the goods details for id and copies every field into the form; the success handler
     * also starts the price request, so price loading always follows a successful details load.
     */
    private void setTvGoodsDetailsData(boolean showProgress) {
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver<OperateGoodsDetailsBean> mOperateGoodsDetailsBeanObserver = new BaseObserver<OperateGoodsDetailsBean>(this, showProgress) {
            @Override
            public void onSuccess(OperateGoodsDetailsBean bean) {
                // The bean is kept; setGoodsPrice reads its category and goods ids before anything
                // else is filled.
                goodsDetailsBean = bean;
                setGoodsPrice(bean);
                addGoodsErpIdEdt.setText(StringUtils.getNullOrString(bean.getErpID()));
                cloudId = StringUtils.getNullOrString(bean.getCloudID());
                etAddGoodsName.setText(StringUtils.getNullOrString(bean.getGoodsName()));
                etAddGoodsCode.setText(StringUtils.getNullOrString(bean.getGoodsCode()));
                // A non-empty skyID marks the goods as shared, so both share checkboxes are
                // ticked; which one counts at save depends on the app variant.
                if (!StringUtils.isEmpty(bean.getSkyID())) {
                    cbAddGoodsShare.setChecked(true);
                    cbAddGoodsShare1.setChecked(true);
                } else {
                    cbAddGoodsShare.setChecked(false);
                    cbAddGoodsShare1.setChecked(false);
                }
                etAddGoodsBrand.setText(StringUtils.getNullOrString(bean.getBrandName()));

                Log.i("json1", bean.getSkyID() + ShareUtils.getSuperShop() + CheckPermission.getOperatePermission("F004"));

                // Cloud data is optional; when absent, the cloud panel texts and the extended rows
                // keep whatever they held.
                OperateCloudGoodsObject cloudInfo = bean.getCloudInfo();
                if (cloudInfo != null) {
                    goodsnameTxt.setText(StringUtils.getNullOrString(cloudInfo.getName()));
                    goodscodeTxt.setText(StringUtils.getNullOrString(cloudInfo.getPartsCode()));
                    brandTxt.setText(StringUtils.getNullOrString(cloudInfo.getBrand()));
                    specTxt.setText(StringUtils.getNullOrString(cloudInfo.getSpecificationModel()));
                    factoryTxt.setText(StringUtils.getNullOrString(cloudInfo.getFactoryNumber()));
                    // Each extended entry becomes a row map with fixed keys, for example
                    // {"Material": "Steel"} becomes one row {key: "Material", value: "Steel"}; row
                    // order follows the source map's iteration order.
                    Map<String, Object> extendDatas = cloudInfo.getExtendDatas();
                    if (extendDatas != null) {
                        List<Map<String, Object>> extendRows = new ArrayList<>();
                        Set<Map.Entry<String, Object>> entries = extendDatas.entrySet();
                        for (Map.Entry<String, Object> entry : entries) {
                            Map<String, Object> maps = new HashMap<>();
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            maps.put("key", key);
                            maps.put("value", value);
                            extendRows.add(maps);
                        }
                        goodsInfoAdapter.setNewData(extendRows);
                    }
                }
                // Shared goods are locked for users who are not the super shop: these inputs stop
                // taking edits, the ERP id field loses focus instead of being disabled, and fields
                // such as supplier, tax rate, remark and state stay editable.
                if (!ShareUtils.getSuperShop() && !StringUtils.isEmpty(bean.getSkyID())) {
                    addGoodsErpIdEdt.setFocusable(false);
                    etAddGoodsBrand.setEnabled(false);
                    etAddGoodsName.setEnabled(false);
                    etAddGoodsCode.setEnabled(false);
                    tvAddGoodsUnit.setEnabled(false);
                    etAddGoodsSpecification.setEnabled(false);
                    etAddGoodsFactoryCode.setEnabled(false);
                    tvAddGoodsType.setEnabled(false);
                    etAddGoodsPlace.setEnabled(false);
                    etAddGoodsOE.setEnabled(false);
                    etAddGoodsBarCode.setEnabled(false);
                    tvAddGoodsBusinessType.setEnabled(false);
                    etHelpWord.setEnabled(false);
                }

                // The brand id, category id and business type id go into the fields, while the
                // views get only the names.
                brandId = StringUtils.getNullOrString(bean.getBrandID());
                tvAddGoodsUnit.setText(StringUtils.getNullOrString(bean.getUnit()));
                tvAddGoodsType.setText(StringUtils.getNullOrString(bean.getCategoryNameTwo()));
                typeId = StringUtils.getNullOrString(bean.getCategoryID());

                tvAddGoodsBusinessType.setText(StringUtils.getNullOrString(bean.getBizTagName()));
                mBusinessTypeId = StringUtils.getNullOrString(bean.getBizTagID());

                // The isDeleted string is first mapped to a number; any value outside "0" to "3"
                // leaves state at -1, which the next switch turns into an empty label.
                int state = -1;
                switch (bean.isIsDeleted()) {
                    case "0":state = 0;break;
                    case "1":state = 1;break;
                    case "2":state = 2;break;
                    case "3":state = 3;break;
                }

                // Label order here matches the state wheel list, so wheel index 2 ("售完即止") saves
                // as "2" and loads back as the same label.
                String stateStr = "";
                switch (state) {
                    case 0:    stateStr = "正常采销";break;
                    case 1:    stateStr = "停用";
                        break;
                    case 2:    stateStr = "售完即止";
                        break;
                    case 3:    stateStr = "停止销售";
                        break;
                }
                stateTxt.setText(StringUtils.getNullOrString(stateStr));

                // The raw isDeleted string is kept, so an unchanged state is sent back as loaded.
                goodsState = StringUtils.getNullOrString(bean.isIsDeleted());
                etAddGoodsSpecification.setText(StringUtils.getNullOrString(bean.getSpec()));
                etAddGoodsFactoryCode.setText(StringUtils.getNullOrString(bean.getFactoryCode()));
                etAddGoodsBarCode.setText(StringUtils.getNullOrString(bean.getScanCode()));
                etAddGoodsOE.setText(StringUtils.getNullOrString(bean.getOEMCode()));
                etAddGoodsPlace.setText(StringUtils.getNullOrString(bean.getOrigin()));
                salesRateEdt.setText(StringUtils.getNullOrString(bean.getOutTaxRate()));
                etAddGoodsSupplier.setText(StringUtils.getNullOrString(bean.getSupplierName()));
                supplierId = StringUtils.getNullOrString(bean.getSupplierID());
                // The two radio buttons are set as opposites from one boolean, so only one is ever
                // ticked after load.
                rbAddGoodsSpareYes.setChecked(bean.isIsStandingGoods());
                rbAddGoodsSpareNo.setChecked(!bean.isIsStandingGoods());
                etAddGoodsCarNumber.setText(StringUtils.getNullOrString(bean.getMatchPlateNumber()));
                etAddGoodsCarType.setText(StringUtils.getNullOrString(bean.getMatchCarModel()));
                etAddGoodsRemark.setText(StringUtils.getNullOrString(bean.getComment()));
                etHelpWord.setText(StringUtils.getNullOrString(bean.getHelpWord()));
                // The comma-joined image string replaces the image list only when non-empty;
                // otherwise the earlier list is kept.
                if (!StringUtils.isEmpty(bean.getImgs())) {
                    imgUrls = CommonUtils.stringToList(bean.getImgs());
                    adapter.update(imgUrls);
                }
            }

            @Override
            protected void onFail(String message) {
                super.onFail(message);
            }
        };
        // Goods details request built from the map holding only the id.
        RetrofitUtil.getInstance().getApiService().queryOperateGoodsDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodsDetailsBeanObserver);

    }

    /**
     * Price data loaded after the details; saving refuses to run while this is still null.
     */
    private OperateGoodsPriceBean goodsPriceBean;

    /**
     * Requests the price list for the loaded goods, keyed by its category id and goods id; it uses
     * the category as loaded, not any category chosen later on the form.
     */
    private void setGoodsPrice(OperateGoodsDetailsBean bean) {
        map = new HashMap<>();
        map.put("categoryID", StringUtils.getNullOrString(bean.getCategoryID()));
        map.put("goodsID", StringUtils.getNullOrString(bean.getID()));

        BaseObserver<OperateGoodsPriceBean> mBaseObserver = new BaseObserver<OperateGoodsPriceBean>(OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(OperateGoodsPriceBean bean) {
                // The bean is only stored; setAddGoodData serializes its price list with Gson into
                // the goodsPrice entry.
                goodsPriceBean = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }


    /**
     * Collapses the extra-fields section and sets the rows that differ between variants; the share
     * controls appear only for a super shop with operate permission F004.
     */
    private void isHide() {
        //弹窗--按钮--隐藏展开更多
        layoutAddGoodsShow.setVisibility(View.GONE);
        imgAddGoodsShiftShow.setRotation(180);
        tvAddGoodsShiftShow.setText("展开更多");

        // In the T3/L3 variant the goods code row is hidden and the share row may show; elsewhere
        // the share row is hidden, the code row shows and the other checkbox may show.
        if (AppPackageNameUtil.isT3AndL3(this)) {
            //T3和L3
            layoutGoodsCode.setVisibility(View.GONE);
            if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
                layoutShare.setVisibility(View.VISIBLE);
            }

        } else {
            layoutShare.setVisibility(View.GONE);
            layoutGoodsCode.setVisibility(View.VISIBLE);
            if (ShareUtils.getSuperShop() && CheckPermission.getOperatePermission("F004")) {
                cbAddGoodsShare.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole share row toggles its checkbox, so a tap on the row label also counts.
                cbAddGoodsShare1.setChecked(!cbAddGoodsShare1.isChecked());
            }
        });
        showHeadTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the cloud details block: rotation 0 when collapsed and 180 when open,
                // the opposite of the extra-fields arrow.
                if (layoutShow.getVisibility() == View.VISIBLE) {
                    layoutShow.setVisibility(View.GONE);
                    showHeadTxt.setText("展开");
                    imgShow.setRotation(0);
                } else {
                    layoutShow.setVisibility(View.VISIBLE);
                    imgShow.setRotation(180);
                    showHeadTxt.setText("收起");
                }
            }
        });

        layoutAddGoodsShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra-fields section; the arrow is rotated 180 while collapsed and 0
                // while open, matching isHide.
                if (layoutAddGoodsShow.getVisibility() == View.VISIBLE) {
                    layoutAddGoodsShow.setVisibility(View.GONE);
                    imgAddGoodsShiftShow.setRotation(180);
                    tvAddGoodsShiftShow.setText("展开更多");
                } else {
                    layoutAddGoodsShow.setVisibility(View.VISIBLE);
                    imgAddGoodsShiftShow.setRotation(0);
                    tvAddGoodsShiftShow.setText("收起");
                }
            }
        });

        etAddGoodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The brand dialog reports an OperateAddGoodsBrandBean; its id goes to brandId and
                // its name to the brand field.
                new BrandListDialog(context, OperateUpdateGoodsActivity.this, true, "选择品牌"
                        , new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        OperateAddGoodsBrandBean bean = (OperateAddGoodsBrandBean) object;
                        brandId = bean.getId();
                        etAddGoodsBrand.setText(bean.getBrandName());
                    }
                }
                );
            }
        });
        etAddGoodsSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateUpdateGoodsActivity.this, OperateSelectSupplierActivity.class);
                // Request code 0 is not checked on return; the supplier result is matched by
                // result code 4 in onActivityResult.
                startActivityForResult(intent, 0);
            }
        });

        tvAddGoodsUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setGoodsUnit();
            }
        });

        tvAddGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The category dialog reports an OperateGoodsTypeBean; an id of "-1" clears both
                // the id and the shown name, and any other id is stored with its name.
                new CategoryListDialog(context,OperateUpdateGoodsActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        OperateGoodsTypeBean bean = (OperateGoodsTypeBean) object;
                        if (bean.getId().equals("-1")) {
                            typeId = "";
                            tvAddGoodsType.setText("");
                        } else {
                            typeId = bean.getId();
                            String name = bean.getName();
                            tvAddGoodsType.setText(name);
                        }
                    }
                });
            }
        });

        clearTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlinks the cloud goods: cloudId becomes empty and the cloud texts are blanked,
                // so the next save sends empty cloudID, cloudName and cloudCode.
                cloudId = "";
                cloudLayout.setVisibility(View.GONE);
                goodsnameTxt.setText("");
                goodscodeTxt.setText("");
                brandTxt.setText("");
                specTxt.setText("");
                factoryTxt.setText("");
                goodsInfoAdapter.setNewData(new ArrayList<>());
            }
        });

        showTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only toggles the cloud panel; its content is left alone.
                if (cloudLayout.getVisibility() == View.VISIBLE) {
                    cloudLayout.setVisibility(View.GONE);
                    showTxt.setText("展开");
                } else {
                    cloudLayout.setVisibility(View.VISIBLE);
                    showTxt.setText("收起");
                }
            }
        });

        chooseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The cloud goods dialog passes the chosen row as the object and its category as
                // the type string "id,name".
                new OperateSelectCloudGoodsDialog(context, OperateUpdateGoodsActivity.this, "选择云商品",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String type) {
                                OperateCloudGoodListBean.ListBean bean = (OperateCloudGoodListBean.ListBean) object;
                                cloudId = bean.getId();//云商品id

                                String brand = bean.getBrand();//品牌
                                String name = bean.getName();//商品名称
                                String partsCode = bean.getPartsCode();//商品编码
                                String oeCode = bean.getOeCode();//oe号
                                String factoryNumber = bean.getFactoryNumber();//车厂型号
                                String spec = bean.getSpecificationModel();//规格型号
                                String measurementUnit = bean.getMeasurementUnit();//计量单位
                                // The first part of the split becomes the category id, for example
                                // a type of "12,Filters" gives typeId "12".
                                String[] split = type.split(",");//云商品类别id,类别name
                                String erpId = bean.getErpId();//erpid

                                // The chosen cloud goods' ERP id overwrites the form's ERP id
                                // field.
                                addGoodsErpIdEdt.setText(erpId);

                                typeId = split[0];//云商品类别id

                                cloudLayout.setVisibility(View.VISIBLE);
                                goodsnameTxt.setText(StringUtils.getNullOrString(name));
                                goodscodeTxt.setText(StringUtils.getNullOrString(partsCode));
                                brandTxt.setText(StringUtils.getNullOrString(brand));
                                specTxt.setText(StringUtils.getNullOrString(spec));
                                factoryTxt.setText(StringUtils.getNullOrString(bean.getFactoryNumber()));

                                // Same key/value row conversion as on load; when the chosen goods
                                // has no extended data the old rows are kept.
                                Map<String, Object> extendDatas = bean.getExtendDatas();


                                if (extendDatas != null) {
                                    List<Map<String, Object>> extendRows = new ArrayList<>();
                                    Set<Map.Entry<String, Object>> entries = extendDatas.entrySet();
                                    for (Map.Entry<String, Object> entry : entries) {
                                        Map<String, Object> maps = new HashMap<>();
                                        String key = entry.getKey();
                                        Object value = entry.getValue();
                                        maps.put("key", key);
                                        maps.put("value", value);
                                        extendRows.add(maps);
                                    }
                                    goodsInfoAdapter.setNewData(extendRows);
                                }

                            }
                        });
            }
        });

        tvAddGoodsBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // False marks this as an edit on the form, so the chosen id and index are stored,
                // not only the label.
                setBusinessTypeData(false, tvAddGoodsBusinessType);
            }
        });

        stateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Wheel order is the state code: index 0 normal, 1 disabled, 2 sell until gone, 3
                // stopped, matching the labels set on load.
                final List<String> stateList = new ArrayList<>();
                stateList.add("正常采销");
                stateList.add("停用");
                stateList.add("售完即止");
                stateList.add("停止销售");
                new BottomWheelView(OperateUpdateGoodsActivity.this, "商品状态", stateTxt, stateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int selectID) {
                        // The wheel index is saved as the state code string, for example selecting
                        // index 3 sets goodsState to "3".
                        goodsState = selectID + "";
                    }
                });
            }
        });

        tvAadGoodsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAddGoodData();
            }
        });

        imgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has one cell past the last image; tapping it opens the image source
                // popup with request code 25 and the current count, and any other cell opens a
                // preview.
                if (position == imgUrls.size()) {
                    CommonUtils.showImagePopWindow(OperateUpdateGoodsActivity.this, OperateUpdateGoodsActivity.this, 25, imgUrls.size());
                } else {
                    new MyImageDialog(context, imgUrls.get(position)).show();
                }
            }
        });
        adapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Deletes from the shared list and refreshes the adapter with it, so the grid and
                // the later upload use the same list.
                imgUrls.remove(position);
                adapter.update(imgUrls);
            }
        });

        // Registers the keyboard listener that hides and shows the bottom bar.
        setSoftKeyBoardListener();

        //条形码
        etAddGoodsBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored comma-joined codes are split back into list entries for the dialog;
                // an empty field gives one blank entry so the dialog has a row to fill.
                String barCodes = etAddGoodsBarCode.getText().toString();
                scanList.clear();
                if (StringUtils.isEmpty(barCodes)) {
                    scanList.add("");
                } else {
                    String[] split = barCodes.split(",");
                    for (String s : split) {
                        scanList.add(s);
                    }
                }
                // The dialog object is kept in scanDialog so onActivityResult can hand it a
                // scanned code.
                scanDialog = new ScanListDialog(context, OperateUpdateGoodsActivity.this, etAddGoodsCode, scanList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        switch (type) {
                            case "scan":
                                // The scanner opens only after PermissionsMangerUtils runs the
                                // callback for "scan"; the config turns on the flashlight button
                                // and a sound and hides the gallery.
                                new PermissionsMangerUtils(context, "scan", () -> {
                                    ScanConfig build = new ScanConfig()
                                            .setShowFlashlight(true)
                                            .setShowGalary(false)
                                            .setNeedRing(true);
                                    ZBarCaptureActivity.launch(OperateUpdateGoodsActivity.this, build);
                                });
                                break;
                            case "select":
                                // Joins the non-blank codes with commas and cuts the trailing
                                // comma, for example ["A", "", "B"] gives "A,B" and an all-blank
                                // list gives "".
                                String joinedCodes = "";
                                List<String> list = (List<String>) object;
                                for (String s : list) {
                                    if (!StringUtils.isEmpty(s)) {
                                        joinedCodes = joinedCodes + s + ",";
                                    }
                                }
                                etAddGoodsBarCode.setText(joinedCodes.isEmpty() ? "" : joinedCodes.substring(0, joinedCodes.length() - 1));
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果
        if (requestCode == 8721 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("extra_string");
                // The scanned text goes into the open scan dialog, not straight into the barcode
                // field.
                scanDialog.setStr(scanResult);
            }
        }
        // RESULT_OK is -1 on Android, so a scan result falls through to the default case here.
        switch (resultCode) {
            case 1:
                // Result code 1 carries a cloud goods pick: it fills name, code, brand, spec,
                // factory code, unit and category, re-enables spec and factory code, and clears
                // brandId so the brand is sent by name only.
                cloudId = data.getStringExtra("cloudID");

                String brand = data.getStringExtra("brand");

                String goodName = data.getStringExtra("goodName");
                String goodCode = data.getStringExtra("goodCode");
                String oe = data.getStringExtra("oe");
                String factoryNumber = data.getStringExtra("factoryNumber");
                String spec = data.getStringExtra("spec");
                String unit = data.getStringExtra("unit");
                String erpId = data.getStringExtra("erpId");

                typeId = data.getStringExtra("typeId");
                addGoodsErpIdEdt.setText(erpId);

                etAddGoodsName.setText(goodName);
                etAddGoodsCode.setText(goodCode);
                etAddGoodsBrand.setText(brand);
                etAddGoodsSpecification.setEnabled(true);
                etAddGoodsFactoryCode.setEnabled(true);
                brandId = "";
                etAddGoodsFactoryCode.setText(factoryNumber);
                etAddGoodsSpecification.setText(spec);
                tvAddGoodsUnit.setText(unit);
                tvAddGoodsType.setText(data.getStringExtra("typeName"));
                break;
            case 2:
                // Result code 2 carries a category id and name.
                typeId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                tvAddGoodsType.setText(name);

                break;
            case 3:

                // Result code 3 carries a brand id and name.
                brandId = data.getStringExtra("brandId");
                etAddGoodsBrand.setText(data.getStringExtra("brandName"));
                break;
            case 4:
                // Result code 4 comes from the supplier picker and sets the supplier id and shown
                // name.
                supplierId = data.getStringExtra("supplierId");
                etAddGoodsSupplier.setText(data.getStringExtra("supplierName"));
                break;
            case 1004:
                // Result code 1004 with request code 25 is the image picker; each picked item's
                // path is appended, and an empty pick returns without refreshing.
                if (requestCode == 25 && data != null) {
                    ArrayList<ImageItem> mImageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (mImageItems == null || mImageItems.size() == 0) {
                        return;
                    }
                    for (ImageItem imageItem : mImageItems) {
                        imgUrls.add(imageItem.path);
                    }
                    adapter.update(imgUrls);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Shows the unit popup from the cached list, or fetches the list first when it is empty; the
     * fetch then opens the popup itself.
     */
    private void setGoodsUnit() {
        if (goodsUnitList.size() == 0) {
            queryGoodsUnitsList();
        } else {
            showGoodsUnit();
        }
    }

    /**
     * Builds a bottom popup of unit tags, pre-selects the tags equal to the current unit text, and
     * writes the chosen tag back to the unit field.
     */
    private void showGoodsUnit() {
        // The window is dimmed to half while the popup is open and restored to full in the dismiss
        // listener.
        bgAlpha(0.5f);
        View unitView = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TagFlowLayout unitSelectTag = (TagFlowLayout) unitView.findViewById(R.id.tagFlowLayout);
        TagAdapter<String> unitAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String unit) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                tv.setText(unit);
                return tv;
            }
        };
        unitSelectTag.setAdapter(unitAdapter);
        Set<Integer> selectedList = new HashSet<>();
        // Every list entry equal to the current text is marked, so a duplicate unit name marks
        // more than one tag.
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (goodsUnitList.get(i).equals(tvAddGoodsUnit.getText().toString())) {
                selectedList.add(i);
            }
        }
        unitAdapter.setSelectedList(selectedList);
        // 设置pop大小
        int w = WindowManager.LayoutParams.MATCH_PARENT;
        // The popup is 70 percent of the screen height, for example 1400 pixels on a
        // 2000-pixel-high screen.
        int h = (int) (ScreenUtils.getScreenHeight() * 0.70);
        mPopupWindow = new PopupWindow(unitView, w, h);
        // A background drawable together with focusable lets an outside tap or back press dismiss
        // the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(unitView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        unitSelectTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The first index of the selection set gives the unit; an empty set, from
                // unselecting, clears the field, and the popup closes either way.
                if (selectPosSet.size() > 0) {
                    tvAddGoodsUnit.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddGoodsUnit.setText("");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the window alpha and the dim-behind flag; values run from 0.5 while a popup shows to
     * 1.0 after it closes.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 请求商品单位
     */
    private void queryGoodsUnitsList() {
        // Names are appended to the cached list, not replacing it, and the popup opens even when
        // the server returned no units.
        mOperateGoodUnitBeanObserver = new BaseObserver<List<OperateGoodUnitBean>>(OperateUpdateGoodsActivity.this, true) {
            @Override
            public void onSuccess(List<OperateGoodUnitBean> list) {
                if (list != null && list.size() > 0) {
                    for (OperateGoodUnitBean bean : list) {
                        goodsUnitList.add(bean.getName());
                    }
                }
                showGoodsUnit();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryGoodsUnitsList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodUnitBeanObserver);
    }

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Hides the bottom bar while the soft keyboard is shown and brings it back when the keyboard
     * closes, so the bar does not sit on top of the keyboard.
     */
    private void setSoftKeyBoardListener() {
        // 初始化键盘工具
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // 监听键盘状态
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // 软键盘显示
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                // 软键盘隐藏
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 请求业务类型
     */
    private void setBusinessTypeData(final boolean isDetails, final TextView tv_popup_businessType) {
        // Fetches business types on each tap, rebuilds the name list, shows a toast and stops when
        // there are none, and otherwise opens a wheel on the last chosen index.
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> mBusinessType) {
                // The id list and the name list share indexes, which the wheel callback relies on
                // to turn a selected index into an id.
                mBusinessTypeList = mBusinessType;
                mStrBusinessTypeList.clear();
                if (mBusinessTypeList.size() > 0) {
                    for (int i = 0; i < mBusinessTypeList.size(); i++) {
                        mStrBusinessTypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0) {
                    Toast.makeText(OperateUpdateGoodsActivity.this, "暂无业务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new BottomWheelView(OperateUpdateGoodsActivity.this, tvAddGoodsBusinessType, null, mStrBusinessTypeList, mBusinessTypeIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int selectID) {
                        tv_popup_businessType.setText(value);
                        // Only when isDetails is false are the id and index stored; with true,
                        // only the given view's text changes.
                        if (!isDetails) {
                            mBusinessTypeId = mBusinessTypeList.get(selectID).getId();
                            mBusinessTypeIndex = selectID;
                            Log.e("ok: ", mBusinessTypeId);
                        }
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    /**
     * Stops at the first missing value with a message, in this order: name, goods code outside
     * T3/L3, brand, unit, category, then the loaded price; only after all pass is the request map
     * built.
     */
    private void setAddGoodData() {
        if (StringUtils.isEmpty(etAddGoodsName.getText().toString())) {
            showTextDialog("请输入商品名称");
            return;
        }
        // The goods code is required only where its row is shown, which is outside the T3/L3
        // variant.
        if (!AppPackageNameUtil.isT3AndL3(this) && StringUtils.isEmpty(etAddGoodsCode.getText().toString())) {
            showTextDialog("请输入商品编码");
            return;
        }
        if (StringUtils.isEmpty(etAddGoodsBrand.getText().toString())) {
            showTextDialog("请选择品牌");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsUnit.getText().toString())) {
            showTextDialog("请选择商品单位");
            return;
        }
        if (StringUtils.isEmpty(tvAddGoodsType.getText().toString())) {
            showTextDialog("请选择商品分类");
            return;
        }
        // The price arrives from a second request after the details, so a quick tap on save could
        // come before it.
        if (goodsPriceBean == null) {
            showTextDialog("商品价格未加载，请稍后重试");
            return;
        }


        map = new HashMap<>();
        map.put("id", id);
        // The price list goes to the server as a JSON string, not as nested map entries.
        map.put("goodsPrice", new Gson().toJson(goodsPriceBean.getPriceList()));
        map.put("cloudID", StringUtils.getNullOrString(cloudId));
        map.put("cloudName", StringUtils.getNullOrString(goodsnameTxt.getText().toString()));
        map.put("cloudCode", StringUtils.getNullOrString(goodscodeTxt.getText().toString()));

        map.put("erpID", addGoodsErpIdEdt.getText().toString());
        map.put("goodsName", etAddGoodsName.getText().toString());
        // The share flag comes from the checkbox the variant shows, and goodsCode is sent only
        // outside T3/L3.
        if (AppPackageNameUtil.isT3AndL3(this)) {
            //T3和L3
            if (cbAddGoodsShare1.isChecked()) {
                map.put("isSky", true);
            } else {
                map.put("isSky", false);
            }
        } else {
            map.put("goodsCode", etAddGoodsCode.getText().toString());
            if (cbAddGoodsShare.isChecked()) {
                map.put("isSky", true);
            } else {
                map.put("isSky", false);
            }
        }
        map.put("helpWord", etHelpWord.getText().toString());
        map.put("unit", tvAddGoodsUnit.getText().toString());
        // Ids come from the fields filled on load or by the dialogs, not from the shown texts; the
        // brand is sent both by name and by id.
        map.put("categoryID", typeId);
        map.put("bizTagID", mBusinessTypeId);
        map.put("isDeleted", goodsState);
        map.put("brand", etAddGoodsBrand.getText().toString());
        map.put("brandID", brandId);
        map.put("spec", etAddGoodsSpecification.getText().toString());
        map.put("factoryCode", etAddGoodsFactoryCode.getText().toString());
        map.put("scanCode", etAddGoodsBarCode.getText().toString());
        map.put("oEMCode", etAddGoodsOE.getText().toString());
        map.put("origin", etAddGoodsPlace.getText().toString());
        map.put("outTaxRate", salesRateEdt.getText().toString());
        map.put("storageID", mStorageId);
        map.put("locationID", StringUtils.getNullOrString(locationID));
        // supplierID is left out of the map when no supplier id is set.
        if (!StringUtils.isEmpty(supplierId)) {
            map.put("supplierID", supplierId);
        }
        if (rbAddGoodsSpareYes.isChecked()) {
            //是
            map.put("isStandingGoods", true);
        } else {
            map.put("isStandingGoods", false);
        }
        map.put("matchPlateNumber", etAddGoodsCarNumber.getText().toString());
        map.put("matchCarModel", etAddGoodsCarType.getText().toString());
        map.put("comment", etAddGoodsRemark.getText().toString());
        map.put("isDeleted", goodsState);

        map.put("salePriceType", salePriceType);
        map.put("salePriceSubType", salePriceSubType);


        // With images, saving waits for the upload and sends the returned list joined into one
        // string under imgs; with no images, imgs is left out and saving starts at once.
        if (imgUrls.size() > 0) {
            UploadImageUtils pan = new UploadImageUtils(this);
            pan.uploadImages(imgUrls, new IUpdateImageInterface() {
                @Override
                public void onUpdateFinish(List<?> images) {
                    // The callback writes into the field map, not a local copy, so it relies on no
                    // other request replacing map before the upload ends.
                    map.put("imgs", CommonUtils.listToString(images));
                    saveGoodsInfo(map);
                }
            });
        } else {
            saveGoodsInfo(map);
        }

    }

    /**
     * Posts the edited goods; on success it shows a toast and closes the screen.
     */
    public void saveGoodsInfo(Map map) {
        mOperateAddGoodObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                Toast.makeText(OperateUpdateGoodsActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().editLocalGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddGoodObserver);
    }


    private OperateProcureSelectGoodsBean.ItemsBean mOneKeyData;
    private OperateCloudGoodsInfoAdapter goodsInfoAdapter;

    /**
     * Current scan dialog, replaced on each tap of the barcode field and used by onActivityResult
     * to pass in scanned codes.
     */
    private ScanListDialog scanDialog;
    /**
     * Working list of codes given to the scan dialog; it is cleared and refilled from the barcode
     * field on each tap.
     */
    private ArrayList<String> scanList = new ArrayList<>();
}
