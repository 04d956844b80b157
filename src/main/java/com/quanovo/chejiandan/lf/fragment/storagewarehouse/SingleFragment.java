/*
 * Lets a user assign a single tire deposit sheet to one storage place, by typing, scanning or
 * loading the sheet already stored there. A 12-character code in the input field asks the
 * presenter for the sheet. Results come back through loadData under the method names "info" (what
 * is already in the place) and "details" (a looked-up sheet), and they fill the text views and the
 * brand/size rows. The hosting screen reads the result through getCodes, isComplete and isEmpty,
 * and is told through the listener when rows are shown or when the user clears. A sticky EventBus
 * "clear" message resets everything.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceDetailItem;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.EnterGoodsLocationActivity;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleFragment extends InputFragment {
    private static final int REQUEST_CODE_SCAN_SINGLE = 10003;
    @BindView(R.id.single_order_info)
    TextView info;
    @BindView(R.id.single_brand_layout)
    LinearLayout brandLayout;
    @BindView(R.id.et_del_input)
    EditText input;
    @BindView(R.id.single_desc)
    TextView desc;
    @BindView(R.id.ll_del)
    LinearLayout ll_del;
    @BindView(R.id.layout_scan)
    LinearLayout layout_scan;
    /**
     * Place being filled; its state picks the start mode: 0 waits for input, any other value loads
     * the stored contents first.
     */
    private AreaSpaceObject location;
    /**
     * Sheet found by the last "details" result; getCodes builds its output from this, and the text
     * watcher compares its code to avoid fetching it again.
     */
    private TireEnterDepositObject tireEnterDepositObject = new TireEnterDepositObject();
    private EnterSpaceObject enterSpaceObject = new EnterSpaceObject();
    private List<EnterSpaceDetailItem> detailListInfo = new ArrayList<>();
    /**
     * Tires already stored in the place, built in the "info" case and reused when a later
     * "details" lookup returns no tires.
     */
    List<TrieDepositDetailsItemObject> tireListInfo = new ArrayList<>();
    private LocationObject locationObject;
    /**
     * Host callbacks: complete when rows are shown, clear when the user empties the page; null
     * when built by the no-arg constructor.
     */
    private final EnterGoodsLocationActivity.OnOperationListener listener;

    public SingleFragment(AreaSpaceObject location, EnterGoodsLocationActivity.OnOperationListener listener) {
        this.location = location;
        this.listener = listener;
    }

    /**
     * Used by the fragment manager when it rebuilds the screen: an empty place, until
     * EnterGoodsLocationActivity replaces this page with one for its place.
     */
    public SingleFragment() {
        this(new AreaSpaceObject(), null);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Because the subscriber is sticky, registering here delivers the most recent sticky
        // String event at once, so a "clear" posted earlier still resets this page; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.init();
        info.setText("");
        brandLayout.removeAllViews();
        if (!StringUtils.isEmpty(location.getDescribe()))
            desc.setText(location.getDescribe());
        // A non-zero state loads what the place already holds; state 0 leaves an empty field with
        // focus so a code can be typed at once.
        if (location.getState() != 0)
            getSpaceDetails(true);
        else {
            input.requestFocus();//获取焦点 光标出现
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.setSelectAllOnFocus(true);
            input.setText("");
        }
    }

    /**
     * Asks the presenter for the place's current contents; the answer arrives in loadData as
     * "info". The argument is not read.
     */
    public void getSpaceDetails(boolean b) {
        mvpPresenter.getSpaceDetails(location.getId(), true);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }


    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    protected void setListener() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                if (StringUtils.isEmpty(code))
                    ll_del.setVisibility(View.GONE);
                else
                    ll_del.setVisibility(View.VISIBLE);
                // Exactly 12 characters starts a lookup. If a sheet with rows is already loaded,
                // its code with runs of capital letters removed is compared first: a loaded
                // "RK123456789012" gives "123456789012", and typing that same value does not fetch
                // again. This stops loadData's own setText from starting a second request.
                if (!StringUtils.isEmpty(code) && code.length() == 12) {
                    List<TrieDepositDetailsItemObject> list = tireEnterDepositObject.getDetailList();
                    if (list != null && list.size() > 0) {
                        String id = tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+", "");
                        if (!StringUtils.isEmpty(id) && !id.equals(code))
                            mvpPresenter.getSpaceDeposit(code, true);
                    } else {
                        mvpPresenter.getSpaceDeposit(code, true);
                    }
                } else if (!StringUtils.isEmpty(code) && code.length() > 12) {
                    Toast.makeText(getContext(), "输入格式不对，请重新输入", Toast.LENGTH_SHORT).show();
                    input.setText("");
                }
            }
        });
        new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search key sends whatever is in the field, with no length check.
                mvpPresenter.getSpaceDeposit(input.getText().toString(), true);
            }
        });
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing needs confirmation; on OK the field is emptied and the host is told
                // through listener.clear().
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "此操作不可恢复，确定要清空吗", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        input.setText("");
                        listener.clear();
                        return false;
                    }
                });
            }
        });
        layout_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner opens only after the permission helper runs its callback; passing
                // the fragment makes the result come back to this fragment's onActivityResult.
                new PermissionsMangerUtils(getContext(), "scan", () -> {
                    ScanConfig scanConfig = new ScanConfig()
                            .setShowFlashlight(true)//显示手电筒
                            .setShowGalary(false)//不显示相册
                            .setNeedRing(true);//扫码成功提示音
                    ZBarCaptureActivity.launch(SingleFragment.this, scanConfig);
                });
            }
        });
    }

    @Override
    public void loadData(Object object, String method) {
        switch (method) {
            // Contents already stored in the place: each stored tire gives one save item and one
            // display row. The area id comes from the tire itself, and the label joins area code,
            // row and column, e.g. "A-2-3".
            case "info":
                locationObject = (LocationObject) object;
                List<LocationObject.TireDetailList> list = locationObject.getTireDetailList();
                enterSpaceObject.setState(1);
                tireListInfo.clear();
                detailListInfo.clear();
                detailListInfo = new ArrayList<>();
                for (LocationObject.TireDetailList item : list) {
                    EnterSpaceDetailItem detailItem = new EnterSpaceDetailItem();
                    TrieDepositDetailsItemObject detailsItemObject = new TrieDepositDetailsItemObject();
                    detailItem.setAreaId(item.getAreaId());
                    detailItem.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
                    detailItem.setPlateNumber(item.getPlateNumber());
                    detailItem.setSheetCode(item.getSheetCode());
                    detailItem.setSheetDetailId(item.getSheetDetailId());
                    detailItem.setSheetId(item.getId());
                    detailItem.setSpaceCode(location.getSpaceCode());
                    detailItem.setSpaceId(location.getId());
                    detailListInfo.add(detailItem);
                    detailsItemObject.setBrand(item.getBrand());
                    detailsItemObject.setSize(item.getSize());
                    detailsItemObject.setId(item.getSheetDetailId());
                    detailsItemObject.setSheetCode(item.getSheetCode());
                    tireListInfo.add(detailsItemObject);
                }
                // For an empty list, the field and rows stay as they were. Otherwise the first
                // tire's sheet code, stripped of capitals, is written into the field, which goes
                // through the text watcher.
                if (list.size() > 0) {
                    input.setText(list.get(0).getSheetCode().replaceAll("[A-Z]+", ""));
                    enterSpaceObject.setDetailList(detailListInfo);
                    setView(tireListInfo);
                }
                break;
            case "details":
                // The sheet is stored before the field is set below, so the watcher sees a
                // matching loaded code and does not ask for it again.
                tireEnterDepositObject = (TireEnterDepositObject) object;
                enterSpaceObject.setState(1);
                enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
                List<TrieDepositDetailsItemObject> details = tireEnterDepositObject.getDetailList();
                List<EnterSpaceDetailItem> infoList = new ArrayList<>();
                for (TrieDepositDetailsItemObject item : details) {
                    EnterSpaceDetailItem detailItem = new EnterSpaceDetailItem();
                    // Unlike the "info" case, the area id comes from the place, not from the tire.
                    detailItem.setAreaId(location.getAreaId());
                    detailItem.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
                    detailItem.setPlateNumber(tireEnterDepositObject.getPlateNumber());
                    detailItem.setSheetCode(tireEnterDepositObject.getSheetCode());
                    detailItem.setSheetDetailId(item.getId());
                    detailItem.setSheetId(tireEnterDepositObject.getId());
                    detailItem.setSpaceCode(location.getSpaceCode());
                    detailItem.setSpaceId(location.getId());
                    infoList.add(detailItem);
                }
                // A sheet with tires is shown as plate, customer and one row per tire, with the
                // cursor moved to the end of the code.
                if (infoList.size() > 0) {
                    info.setText(tireEnterDepositObject.getPlateNumber() + "  " + tireEnterDepositObject.getCustomerName());
                    input.setText(tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+", ""));
                    input.setSelection(input.getText().length());
                    input.clearFocus();
                    setView(tireEnterDepositObject.getDetailList());
                    enterSpaceObject.setDetailList(infoList);
                } else {
                    // No tires: an empty place rejects the code and clears the field. An occupied
                    // place keeps its stored tires as this sheet's list, so getCodes still reports
                    // them.
                    if (location.getState() == 0) {
                        Toast.makeText(getContext(), "没有可录入的轮胎", Toast.LENGTH_SHORT).show();
                        input.setText("");
                    } else {
                        info.setText(tireEnterDepositObject.getPlateNumber() + "  " + tireEnterDepositObject.getCustomerName());
                        input.clearFocus();
                        input.setSelection(input.getText().length());
                        tireEnterDepositObject.setDetailList(tireListInfo);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the rows from the list and resets the description through getError, which returns
     * an empty string. The host's complete callback runs only when the place state is not 1.
     */
    private void setView(List<TrieDepositDetailsItemObject> detailList) {
        brandLayout.removeAllViews();
        for (int i = 0; i < detailList.size(); i++)
            brandLayout.addView(getBrandView(detailList.get(i)));
        desc.setText(getError());
        if (location.getState() != 1)
            listener.complete();
    }

    /**
     * One row per tire shows brand and size, e.g. "Michelin  205/55R16", in 18sp text with a 12dp
     * bottom gap.
     */
    private TextView getBrandView(TrieDepositDetailsItemObject trieDepositDetailsItemObject) {
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.black666));
        view.setTextSize(18);
        view.setPadding(0, 0, 0, DisplayUtil.dp2px(getContext(), 12));
        view.setText(String.format("%s  %s", trieDepositDetailsItemObject.getBrand(), trieDepositDetailsItemObject.getSize()));
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void loadFail(String code, String method) {
        switch (method) {
            // A failed sheet lookup empties the field so another code can be entered; failures for
            // other methods are ignored.
            case "details":
                input.setText("");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(AreaSpaceObject data) {
        location = data;
        info.setText("");
        brandLayout.removeAllViews();
        if (!StringUtils.isEmpty(location.getDescribe()))
            desc.setText(location.getDescribe());
        if (location.getState() != 0)
            getSpaceDetails(true);
        else
            input.setText("");
    }

    @Override
    public EnterSpaceObject getCodes() {
        EnterSpaceObject enterSpaceObject = new EnterSpaceObject();
        enterSpaceObject.setState(1);
        enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
        List<TrieDepositDetailsItemObject> detailsItemObjects = tireEnterDepositObject.getDetailList();
        List<EnterSpaceDetailItem> detailItems = new ArrayList<>();
        for (TrieDepositDetailsItemObject item : detailsItemObjects) {
            EnterSpaceDetailItem detailItem = new EnterSpaceDetailItem();
            detailItem.setAreaId(location.getAreaId());
            detailItem.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
            detailItem.setPlateNumber(tireEnterDepositObject.getPlateNumber());
            detailItem.setSheetCode(tireEnterDepositObject.getSheetCode());
            detailItem.setSheetDetailId(item.getId());
            detailItem.setSheetId(tireEnterDepositObject.getId());
            detailItem.setSpaceCode(location.getSpaceCode());
            detailItem.setSpaceId(location.getId());
            detailItems.add(detailItem);
        }
        enterSpaceObject.setDetailList(detailItems);
        return enterSpaceObject;
    }

    @Override
    public String getError() {
        String error = "";
        return error;
    }

    @Override
    public boolean isComplete() {
        // Complete means exactly 12 characters, the length that also starts a lookup; it does not
        // check that a sheet was found.
        return input.getText().length() == 12;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(input.getText());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_enter_goods_location_single;
    }

    /**
     * Clears text and rows only; the sheet object is reset by the caller.
     */
    private void loadView() {
        info.setText("");
        brandLayout.removeAllViews();
        desc.setText("");
        input.setText("");
    }

    /**
     * Runs on the main thread; any message other than "clear" is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String method) {
        if (method.equals("clear")) {
            tireEnterDepositObject = new TireEnterDepositObject();
            loadView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 8721 are handled; on success the returned extra_string is
        // put in the field and looked up. Putting it in the field alone can already start a lookup
        // through the watcher.
        if (requestCode == 8721) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        String resultString = data.getExtras().getString("extra_string");
                        input.setText(resultString);
                        mvpPresenter.getSpaceDeposit(resultString, true);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
