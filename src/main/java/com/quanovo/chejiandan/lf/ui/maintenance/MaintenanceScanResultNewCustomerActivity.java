/*
 * Looks up a vehicle by plate number or VIN and either hands a matched customer's car to
 * MaintenanceScanResultOldCustomerActivity or stays open so the user can create a new car. The
 * number can come from a "carNumber" extra, the popup plate keyboard attached to mInputView, a
 * free-text EditText that the keyboard's customize key reveals, or scanner results delivered to
 * onActivityResult. Every path funnels into setOldCustomerData, which posts the query and decides
 * the next screen from the response. The most recent scan image path is kept in mImagePath so the
 * file can be deleted when the activity is destroyed.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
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

import java.util.HashMap;
import java.util.Map;

public class MaintenanceScanResultNewCustomerActivity extends BaseActivity {
    /**
     * The view fields are package-private so that
     * MaintenanceScanResultNewCustomerActivity_ViewBinding can assign them by id during
     * ButterKnife.bind.
     */
    MyTitleBar titleBar;
    InputView mInputView;
    Button btChangeCar;
    TextView txt_create;
    ImageView iv_scan;
    Button bt_change_ok;
    LinearLayout layoutCarNumber;
    EditText edtCarNumber;
    /**
     * This field is reused: it first holds the launching intent and is later overwritten by each
     * outgoing intent.
     */
    private Intent intent;
    private OperateRepairOrderCarListBean data;
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;
    private OperateRepairOrderCarListBean carListBean;
    // 车牌号
    private String carNumber;
    /**
     * Read from the "type" extra with a default of 0. Inside setOldCustomerData the parameter of
     * the same name shadows it, so the "type" forwarded to the next screen is the lookup type, not
     * this field.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and views are bound before delegating to the base class, so the
        // view fields are already assigned once super.onCreate returns.
        setContentView(R.layout.activity_maintenance_scan_result_new_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // This may be null when the extra is absent; initView then skips prefilling.
        carNumber = intent.getStringExtra("carNumber");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        // LimitInputTextWatcher is applied as an InputFilter on the free-text field, so it limits
        // what can be typed there.
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // The OK button stays disabled until afterTextChanged sees more than six characters.
        bt_change_ok.setEnabled(false);
        // initView also runs again after each lookup, so a failed search pushes the searched
        // number back into mInputView.
        if (!StringUtils.isEmpty(carNumber))
            mInputView.updateNumber(carNumber);
    }

    /**
     * When type is 2, the number is sent as "vin"; any other value sends it as "plateNumber". The
     * keyboard and the EditText pass 1, scan request 0 passes 0 and scan request 2 passes 2.
     */
    private void setOldCustomerData(boolean isImport, boolean isFlag, int type, String number) {
        // A fresh map is built on every call, so parameters from an earlier lookup never carry
        // over.
        map = new HashMap<>();
        if (type == 2) {
            map.put("vin", number);
        } else {
            // A null or empty number is replaced with a fixed string literal, so the plate
            // parameter is never empty.
            map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(number)) ? "鲁:" : number);
        }
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean retBean) {
                // A non-null customer ID marks an existing customer. Any other response is treated
                // as "no vehicle found".
                if (retBean.getID() != null) {
                    // Copies the response field by field into the list bean. The customer ID comes
                    // from getID, the name from getUserName and the insurance company name from
                    // getInsuranceCompany.
                    carListBean = new OperateRepairOrderCarListBean();
                    carListBean.setBrandLogo(retBean.getBrandLogo());
                    carListBean.setCardCode(retBean.getCardCode());
                    carListBean.setNLevelID(retBean.getNLevelID());
                    carListBean.setCarID(retBean.getCarId());
                    carListBean.setCardID(retBean.getCardID());
                    carListBean.setCarModel(retBean.getCarModel());
                    carListBean.setCarTypeID(retBean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(retBean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(retBean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(retBean.getID());
                    carListBean.setCustomerName(retBean.getCustomerName());
                    carListBean.setInsuranceCompanyID(retBean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(retBean.getInsuranceCompany());
                    carListBean.setVIN(retBean.getVIN());
                    carListBean.setInsuranceExpireDate(retBean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(retBean.getNextCareDate());
                    carListBean.setLevelID(retBean.getLevelID());
                    carListBean.setLevelName(retBean.getLevelName());
                    carListBean.setMobilePhone(retBean.getMobilePhone());
                    carListBean.setPlateNumber(retBean.getPlateNumber());
                    carListBean.setName(retBean.getUserName());
                    carListBean.setLastTime(retBean.getLastTime());
                    carListBean.setCheckoutMoneyLast(retBean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(retBean.getNextCareMilage());
                    carListBean.setNextAuditDate(retBean.getNextAuditDate());
                    carListBean.setMilage(retBean.getMilage());
                    carListBean.setManagerID(retBean.getManagerID());
                    carListBean.setSongCarRen(retBean.getSongCarRen());
                    carListBean.setSongCarRenPhone(retBean.getSongCarRenPhone());
                    carListBean.setShopID(retBean.getShopID());
                    data = carListBean;
                    initView();
                    // The built bean goes out as "data" together with the lookup type. finish
                    // removes this screen, so Back from the next screen skips it.
                    intent = new Intent(MaintenanceScanResultNewCustomerActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carListBean);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                } else {
                    // Tells the user that no vehicle was found and that a new one should be
                    // created. The screen stays open for that purpose.
                    Toast.makeText(MaintenanceScanResultNewCustomerActivity.this, "没有查到车辆信息，请新建车辆", Toast.LENGTH_SHORT).show();
                    // Keeping the searched number lets the create button and initView reuse it.
                    carNumber = number;
                    initView();
                }
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess can touch views and start activities.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    private Map<String, Object> map;

    @Override
    protected void setListener() {
        txt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a car requires the "B002" operate permission. The number passed on is
                // the EditText text while that field is visible, otherwise carNumber, and type is
                // always 0.
                if (CheckPermission.getOperatePermission("B002")) {
                    intent = new Intent(MaintenanceScanResultNewCustomerActivity.this, MaintenanceAddCarActivity.class);
                    intent.putExtra("carNumber", edtCarNumber.getVisibility() == View.VISIBLE ? edtCarNumber.getText().toString() : carNumber);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The plate keyboard is attached to mInputView, and its OK key is kept visible so that
        // manual completion can be signalled.
        mPopupKeyboard = new PopupKeyboard(this);
        mPopupKeyboard.attach(mInputView, this);
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        // btChangeCar toggles between normal and new-energy plate layouts. Its label always names
        // the type the user would switch to.
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
            @Override
            public void onNumberTypeChanged(boolean usingNewEnergy) {
                super.onNumberTypeChanged(usingNewEnergy);
                // 监听到键盘类型已切换
                if (usingNewEnergy) {
                    // 当前使用新能源车牌号键盘;
                    btChangeCar.setText("普通车辆");
                } else {
                    // 当前使用普通车牌号键盘;
                    btChangeCar.setText("新能源车辆");
                }
            }
        });
        mPopupKeyboard.getController()
                .addOnInputChangedListener(new OnInputChangedListener() {
                    @Override
                    public void onChanged(String number, boolean isCompleted) {
                        // mNumber is updated only when the keyboard reports a complete plate.
                        if(isCompleted)
                            mNumber = number;
                    }

                    @Override
                    public void onCompleted(String number, boolean isAutoCompleted) {
                        // Only a completion the user triggers starts a lookup with type 1. An
                        // auto-completion just fills the field.
                        if (!isAutoCompleted) {
                            mPopupKeyboard.dismiss(MaintenanceScanResultNewCustomerActivity.this);
                            setOldCustomerData(false, true, 1, number);
                        }
                    }

                    @Override
                    public void onCustomize() {
                        // The customize key swaps the plate input area for the free-text EditText
                        // and its OK button, then focuses the field and asks for the soft
                        // keyboard.
                        mPopupKeyboard.dismiss(MaintenanceScanResultNewCustomerActivity.this);

                        layoutCarNumber.setVisibility(View.GONE);
                        edtCarNumber.setVisibility(View.VISIBLE);
                        bt_change_ok.setVisibility(View.VISIBLE);
                        edtCarNumber.requestFocus();
                        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, so the soft keyboard is requested only
                        // when a manager exists.
                        if (inputManager != null)
                            inputManager.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
        // The plate keyboard pops up as soon as the listeners are wired.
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
                // This reacts only while the free-text field is visible. For example, 7 characters
                // enable the OK button and store mNumber, while 6 or fewer disable it and swap in
                // the disabled background.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    if (s.toString().length() > 6) {
                        bt_change_ok.setEnabled(true);
                        mNumber = s.toString();
                        bt_change_ok.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        bt_change_ok.setBackgroundResource(R.mipmap.btn_enter_disable);
                        bt_change_ok.setEnabled(false);
                    }
                }
            }
        });
        bt_change_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked again on click, because the button state alone is not
                // relied on.
                if (!StringUtils.isEmpty(edtCarNumber.getText().toString())
                        && edtCarNumber.getText().toString().length() > 6) {
                    setOldCustomerData(false, true, 1, edtCarNumber.getText().toString());
                } else {
                    Toast.makeText(context, "车牌号格式不对", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //限制重复点击
                // Taps repeated within NoDoubleClickUtils' interval are ignored, so only one scan
                // dialog opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // The plate scan dialog opens only after the camera permission flow completes. Its
                // results come back through onActivityResult.
                new PermissionsMangerUtils(MaintenanceScanResultNewCustomerActivity.this, "camera",
                        () -> CommonUtils.plateDialog(MaintenanceScanResultNewCustomerActivity.this, MaintenanceScanResultNewCustomerActivity.this));
            }
        });
    }

    private PopupKeyboard mPopupKeyboard;
    private String mNumber = "";

    /**
     * Holds the path of the most recent scan image. onDestroy deletes it if it is non-empty.
     */
    private String mImagePath = "";
    private CardScanResultBean mResultBean = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 666 is handled. requestCode then selects the source: 0 for a plate
        // string, 1 for certificate text, 2 for a VIN.
        if (resultCode == 666) {
            switch (requestCode) {
                case 0: {
                    // Type 0 takes the "plateNumber" branch in setOldCustomerData.
                    int typeBarCode = 0;
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(isImport, true, typeBarCode, result);
                    }
                    break;
                }
                case 1: {
                    //识别到的证件数据
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        // The last character is dropped, then the text is split on commas. Each
                        // field's value is the part after the first colon, for example "x:ABC"
                        // gives "ABC", and a segment with no colon is kept whole because indexOf
                        // gives -1. Indices 1 to 9 are read, so at least ten segments are
                        // expected.
                        result = result.substring(0, result.length() - 1);
                        String[] split = result.split(",");
                        mResultBean = new CardScanResultBean();
                        for (int i = 0; i < split.length; i++) {
                            Log.e("onActivityResult: ", split[i].substring(split[i].indexOf(":") + 1));
                            mResultBean.setCarNumber(split[1].substring(split[1].indexOf(":") + 1));
                            mResultBean.setCarType(split[2].substring(split[2].indexOf(":") + 1));
                            mResultBean.setName(split[3].substring(split[3].indexOf(":") + 1));
                            mResultBean.setAddress(split[4].substring(split[4].indexOf(":") + 1));
                            mResultBean.setCarBrandModel(split[5].substring(split[5].indexOf(":") + 1));
                            mResultBean.setVin(split[6].substring(split[6].indexOf(":") + 1));
                            mResultBean.setEngineNumber(split[7].substring(split[7].indexOf(":") + 1));
                            mResultBean.setRegisterDate(split[8].substring(split[8].indexOf(":") + 1));
                            mResultBean.setIssueDate(split[9].substring(split[9].indexOf(":") + 1));
                        }

                        Log.e("onActivityResult: ", result);
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // The lookup uses the recognised plate from segment 1, as type 1.
                        setOldCustomerData(isImport, true, 1, mResultBean.getCarNumber());
                    }
                    break;
                }
                case 2:
                    if (data.getStringExtra("content") != null) {
                        String result = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        // Type 2 sends the scanned text as "vin".
                        setOldCustomerData(isImport, true, 2, result);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Deletes the scan image file and updates the media database for that path, so it no
        // longer shows up there.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.deleteFile(mImagePath);
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
    }
}
