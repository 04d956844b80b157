/*
 * Lets the user pick a car to open a maintenance order for, in one of several ways: typing a plate
 * on a popup plate keyboard or in a free-text field, scanning, choosing the retail customer,
 * opening a car list, or tapping a pending sheet in a two-column grid. Most requests go through
 * the presenter, and loadData dispatches their results on a tag: 'customer', 'car_list' or
 * 'details', the last being the tag that setOldCustomerData passes. The 'details' case reads
 * mNumber and the isScan and isImport flags, so these must be set before setOldCustomerData is
 * called. The confirm button clears both flags, while a scan result sets isScan. mType arrives in
 * the extras and is forwarded to several follow-up screens.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectCarListActivity;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.maintenance.CarAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCarListObject;
import com.quanovo.chejiandan.lf.bean.maintenance.RetailBean;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.LimitInputTextWatcher;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ILoadView, and presenter results are handled in loadData; the view fields have
 * package access and are filled by MaintenanceSelectCarActivity_ViewBinding.
 */
public class MaintenanceSelectCarActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    MyTitleBar titleBar;
    Button btChangeCar;
    InputView mInputView;
    Button btChangeOk;
    ImageView imgChangeScan;
    ImageView imgChangeRetail;
    ImageView imgChangeCarList;
    RecyclerView recyclerView;
    TextView txtCar;
    LinearLayout layoutCarNumber;
    EditText edtCarNumber;


    /**
     * Shared by several click handlers and loadData; each use first assigns a new Intent, so no
     * extras carry over from an earlier launch.
     */
    private Intent intent;
    /**
     * Read from the 'type' extra, 0 when absent, and passed on to the car list, update-car and
     * new-customer screens.
     */
    private int mType = 0;
    private PopupKeyboard mPopupKeyboard;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    /**
     * Plate used for the lookup; written by a completed keyboard entry, by the free-text field
     * once it holds more than six characters, and by a scan result.
     */
    private String mNumber = "";
    /**
     * Image path from the last scan result, forwarded only to the new-customer screen on the
     * scan-with-import path.
     */
    private String mImagePath = "";
    private CardScanResultBean mResultBean = null;
    /**
     * Created with this activity at field initialisation, attached to the grid in initData and
     * filled in the 'car_list' case.
     */
    private CarAdapter adapter = new CarAdapter(this);
    /**
     * isImport and isScan choose the branch in the 'details' case of loadData; the confirm button
     * clears both, and a scan result sets isScan and takes isImport from the result.
     */
    private boolean isImport = false;
    private boolean isScan = false;
    /**
     * Request parameters of the last plate lookup, replaced by a new map on every call to
     * setOldCustomerData.
     */
    private Map<String, Object> map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and views bound before the base class's onCreate runs, so
        // anything that call triggers already finds the view fields set.
        setContentView(R.layout.activity_maintenance_select_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The default 0 applies when the starting Intent carried no 'type' extra.
        mType = extras.getInt("type", 0);
    }

    @Override
    protected void initData() {
        // The confirm button starts disabled; only the keyboard and text listeners in setListener
        // enable it, once a plate is complete or long enough.
        btChangeOk.setEnabled(false);
        // LimitInputTextWatcher is installed as an InputFilter, so it acts on what can be typed
        // into the free-text plate field.
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // Added once here; RecyclerView sums the offsets of all its decorations, so a second call
        // would double the gaps.
        setItemSpace();
        // The shop plate request and the pending-sheet request both start here and answer
        // asynchronously; the grid's layout manager and adapter are set in between.
        queryShopPlateNumber();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        getUncheckSheet();
    }


    private void queryShopPlateNumber() {
        // Only the first string of the result is used, to prefill the plate input; a null or empty
        // list leaves the input unchanged.
        BaseObserver<ArrayList<String>> mObserver = new BaseObserver<ArrayList<String>>(this, true) {
            @Override
            public void onSuccess(ArrayList<String> stringArrayList) {
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    mInputView.updateNumber(stringArrayList.get(0));
                }
            }
        };
        // The request runs on the io scheduler and the observer on the main thread, so
        // updateNumber touches the view on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryShopPlateNumber()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }


    /**
     * Items at even positions are the left column of the 2-column grid and get a 15 px right gap.
     * Odd positions get a 15 px left gap, so both columns are equally wide. Example: items 0, 2
     * and 4 touch the left edge, while 1, 3 and 5 sit 30 px from their left neighbour. The value
     * is raw pixels, not dp.
     */
    public void setItemSpace() {
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Parity of the layout position equals the column only because the grid has two
                // spans and, with no span size lookup set, each item takes one span.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = 0;
                    outRect.right = 15;
                    outRect.top = 0;
                    outRect.bottom = 0;
                } else {
                    outRect.left = 15;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        };
        recyclerView.addItemDecoration(mItemDecoration);
    }


    private void getUncheckSheet() {
        mvpPresenter.getUncheckSheet(true);
    }



    private void setOldCustomerData(String number) {
        // A fresh map holds the plate under 'plateNumber'; the 'details' tag matches the case in
        // loadData that handles the answer.
        map = new HashMap<>();
        map.put("plateNumber", number);
        mvpPresenter.queryOperateOldCustomerBean(map, true, "details");
    }

    @Override
    protected void setListener() {
        // The title bar's left area just finishes this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaintenanceSelectCarActivity.this.finish();
            }
        });

        // The popup keyboard is attached to the plate input view with its OK key shown, and is
        // opened straight away at the end of this setup.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);

        // btChangeCar becomes the controller's proxy for switching number type; the override keeps
        // the superclass handling and then sets the label, 普通车辆 while the backup view is in use
        // and 新能源车辆 otherwise.
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {

            @Override
            public void onNumberTypeChanged(boolean usingBackupView) {
                super.onNumberTypeChanged(usingBackupView);

                if (usingBackupView) {
                    btChangeCar.setText("普通车辆");
                } else {
                    btChangeCar.setText("新能源车辆");
                }
            }
        });

        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // Every change first disables confirm, so editing a complete plate back to a
                // partial one disables it again; mNumber is only overwritten by complete plates.
                btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                btChangeOk.setEnabled(false);
                if (isCompleted) {
                    btChangeOk.setEnabled(true);
                    mNumber = number;
                    btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Completing the plate only closes the keyboard; the lookup still waits for the
                // confirm button.
                mPopupKeyboard.dismiss(MaintenanceSelectCarActivity.this);
            }

            @Override
            public void onCustomize() {
                // Swaps the plate keyboard for the free-text field: the keyboard row is hidden,
                // the text field shown and focused, and the soft keyboard requested only if the
                // input service is available.
                mPopupKeyboard.dismiss(MaintenanceSelectCarActivity.this);
                layoutCarNumber.setVisibility(View.GONE);
                edtCarNumber.setVisibility(View.VISIBLE);
                edtCarNumber.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        mPopupKeyboard.show(this);

        edtCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check only counts while the free-text field is shown, which
                // onCustomize sets; for example 7 characters enable confirm, and deleting one
                // disables it again.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    if (s.toString().length() > 6) {
                        btChangeOk.setEnabled(true);
                        mNumber = s.toString();
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        btChangeOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                        btChangeOk.setEnabled(false);
                    }
                }
            }
        });

        btChangeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap on the same view id returns here, before any state is changed.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Clearing both flags sends the 'details' result down the manual-entry branches.
                isImport = false;
                isScan = false;
                setOldCustomerData(mNumber);
            }
        });


        imgChangeRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 'customer' case of loadData, which reads a RetailBean, opens the add-order
                // screen directly, without a plate lookup.
                mvpPresenter.getRetailCustomer(true);
            }
        });

        imgChangeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // The plate dialog is opened from the callback handed to the permission helper for
                // 'camera'.
                new PermissionsMangerUtils(MaintenanceSelectCarActivity.this, "camera", () ->
                        CommonUtils.plateDialog(MaintenanceSelectCarActivity.this, MaintenanceSelectCarActivity.this)
                );
            }
        });

        imgChangeCarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // mType is forwarded so the car list screen gets the same type this screen was
                // started with.
                intent = new Intent(MaintenanceSelectCarActivity.this, OperateSelectCarListActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a pending sheet requires operate permission 'A088'; without it a 权限不足
                // toast is shown and nothing opens.
                if (!CheckPermission.getOperatePermission("A088")) {
                    Toast.makeText(MaintenanceSelectCarActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter parameter shadows the field; its data holds the
                // MaintenanceCarListObject items from the 'car_list' case, and the update screen
                // gets the sheet id with an empty color.
                MaintenanceCarListObject uncheckedSheet = (MaintenanceCarListObject) adapter.getData().get(position);
                Intent intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceUpdateOrderActivity.class);
                intent.putExtra("id", uncheckedSheet.getId());
                intent.putExtra("color", "");
                startActivity(intent);
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 with request code 0 and a non-null 'content' extra is handled; any
        // other result is ignored.
        if (resultCode == 666) {
            if (requestCode == 0) {
                if (data.getStringExtra("content") != null) {
                    String code = data.getStringExtra("content");
                    mNumber = code;
                    mImagePath = data.getStringExtra("image");
                    // isImport is true when the result has no 'import' extra; for example a result
                    // carrying only 'content' and 'image' takes the scan-with-import path.
                    isImport = data.getBooleanExtra("import", true);
                    isScan = true;
                    // The scanned plate is shown in the input view and looked up at once, without
                    // pressing confirm.
                    mInputView.updateNumber(code);
                    setOldCustomerData(code);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is only created in setListener, so it is checked for null before being
        // dismissed.
        if (mPopupKeyboard != null) {
            mPopupKeyboard.dismiss(MaintenanceSelectCarActivity.this);
        }
    }

    @Override
    public void loadFail(String msg, String type) {

    }

    @Override
    public void loadData(Object data, String type) {
        // An unknown tag matches no case and does nothing.
        switch (type) {
            case "customer":
                RetailBean mBean = (RetailBean) data;
                // Without both a car id and a customer id no order is opened; the toast says no
                // retail customer exists.
                if (StringUtils.isEmpty(mBean.getCarID()) || StringUtils.isEmpty(mBean.getCustomerID())) {
                    Toast.makeText(context, "不存在零售客户，无法开单", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The add-order screen gets a car bean with only car and customer ids, the car id
                // as 'id', and isClick false.
                OperateRepairOrderCarListBean retailCar = new OperateRepairOrderCarListBean();
                retailCar.setCarID(mBean.getCarID());
                retailCar.setCustomerID(mBean.getCustomerID());

                intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceAddOrderActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("bean", retailCar);
                intent.putExtra("isClick", false);
                startActivity(intent);
                break;
            case "car_list":
                ArrayList<MaintenanceCarListObject> carList = (ArrayList<MaintenanceCarListObject>) data;
                // A null or empty list leaves the grid and its heading unchanged; a non-empty one
                // shows the heading and replaces the adapter data.
                if (carList != null && carList.size() > 0) {
                    txtCar.setVisibility(View.VISIBLE);
                    adapter.setNewData(carList);
                }
                break;
            case "details":
                OperateOldCustomerBean bean = (OperateOldCustomerBean) data;
                // A non-null ID, which becomes the customer id below, leads to the old-customer
                // screen; otherwise the car id decides between the update-car and new-customer
                // screens.
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();
                    // 根据客户门店归属判断是否有权限操作车辆，通过角色类型判断。
                    if (!CommonUtils.customerRoleType(MaintenanceSelectCarActivity.this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                        return;
                    }
                    // The lookup result is copied field by field into the car bean for the next
                    // screen; the customer id comes from getID and the name from getUserName.
                    carListBean.setBrandLogo(bean.getBrandLogo());
                    carListBean.setCardCode(bean.getCardCode());
                    carListBean.setCarID(bean.getCarId());
                    carListBean.setNLevelID(bean.getNLevelID());
                    carListBean.setCardID(bean.getCardID());
                    carListBean.setCarModel(bean.getCarModel());
                    carListBean.setCarTypeID(bean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(bean.getID());
                    carListBean.setCustomerName(bean.getCustomerName());
                    carListBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carListBean.setVIN(bean.getVIN());
                    carListBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(bean.getNextCareDate());
                    carListBean.setLevelID(bean.getLevelID());
                    carListBean.setLevelName(bean.getLevelName());
                    carListBean.setMobilePhone(bean.getMobilePhone());
                    carListBean.setPlateNumber(bean.getPlateNumber());
                    carListBean.setName(bean.getUserName());
                    carListBean.setLastTime(bean.getLastTime());
                    carListBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(bean.getNextCareMilage());
                    carListBean.setNextAuditDate(bean.getNextAuditDate());
                    carListBean.setMilage(bean.getMilage());
                    carListBean.setManagerID(bean.getManagerID());
                    carListBean.setSongCarRen(bean.getSongCarRen());
                    carListBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    carListBean.setShopID(bean.getShopID());
                    carListBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    carListBean.setWxOpenID(bean.getWxOpenID());
                    carListBean.setWxNickName(bean.getWxNickName());

                    // The scan and manual paths start the same screen with the same extras; 'type'
                    // here is the switch tag 'details', not mType.
                    if (isScan) {
                        intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                        intent.putExtra("data", carListBean);
                        intent.putExtra("carNumber", bean.getPlateNumber());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                        intent.putExtra("data", carListBean);
                        intent.putExtra("carNumber", bean.getPlateNumber());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                } else {
                    // With no customer, each of the three paths (scan with import, scan without,
                    // manual) opens the update-car screen when a car id exists, and otherwise the
                    // new-customer screen with different extras.
                    if (isScan) {
                        if (isImport) {
                            if (bean.getCarId() != null) {
                                intent = new Intent(MaintenanceSelectCarActivity.this, OperateUpdateCarActivity.class);
                                intent.putExtra("id", bean.getCarId());
                                intent.putExtra("isShowCustomer", true);
                                intent.putExtra("perfect", true);
                                intent.putExtra("isCarOwners", true);
                                intent.putExtra("mType", mType);
                                startActivity(intent);
                            } else {
                                // Scan with import also passes the plate as 'content' and the
                                // scanned image path, but no type.
                                intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceScanResultNewCustomerActivity.class);
                                intent.putExtra("carNumber", mNumber);
                                intent.putExtra("content", mNumber);
                                intent.putExtra("image", mImagePath);
                                startActivity(intent);
                            }
                        } else {
                            if (bean.getCarId() != null) {
                                intent = new Intent(MaintenanceSelectCarActivity.this, OperateUpdateCarActivity.class);
                                intent.putExtra("id", bean.getCarId());
                                intent.putExtra("isShowCustomer", true);
                                intent.putExtra("perfect", true);
                                intent.putExtra("isCarOwners", true);
                                intent.putExtra("mType", mType);
                                startActivity(intent);
                            } else {
                                // Scan without import passes the plate and mType.
                                intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceScanResultNewCustomerActivity.class);
                                intent.putExtra("carNumber", mNumber);
                                intent.putExtra("type", mType);
                                startActivity(intent);
                            }
                        }
                    } else {
                        if (bean.getCarId() != null) {
                            intent = new Intent(MaintenanceSelectCarActivity.this, OperateUpdateCarActivity.class);
                            intent.putExtra("id", bean.getCarId());
                            intent.putExtra("isShowCustomer", true);
                            intent.putExtra("perfect", true);
                            intent.putExtra("isCarOwners", true);
                            intent.putExtra("mType", mType);
                            startActivity(intent);
                        } else {
                            intent = new Intent(MaintenanceSelectCarActivity.this, MaintenanceScanResultNewCustomerActivity.class);
                            // Manual entry reads the plate from the free-text field when it is
                            // shown, otherwise from the keyboard input view, rather than from
                            // mNumber.
                            String carNumber = mInputView.getNumber();
                            intent.putExtra("carNumber", edtCarNumber.getVisibility() == View.VISIBLE ? edtCarNumber.getText().toString() : carNumber);
                            intent.putExtra("type", mType);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

}
