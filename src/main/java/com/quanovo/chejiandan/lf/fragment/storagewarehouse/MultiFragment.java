/*
 * Lets a worker put the tyres of one deposit sheet onto one storage place, one row per tyre, by
 * typing, confirming or scanning a number. loadView builds the rows for the current place: a place
 * in state 0 starts with one blank row, and any other state asks the presenter for the tyres
 * already stored there. Presenter replies arrive in loadData, and setView or setView1 then copy
 * sheet and place fields into the row at pos. Row 0 fixes the sheet, and every later row must
 * repeat the number of the row above. The field pos is set on each touch, so asynchronous replies
 * and dialog buttons know which row to fill.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.EnterGoodsLocationFragmentAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceDetailItem;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.EnterSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.EnterGoodsLocationActivity;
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

public class MultiFragment extends InputFragment {
    private static final int REQUEST_CODE_SCAN_MULTI = 10002;
    @BindView(R.id.multi_order_info)
    TextView info;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.multi_desc)
    TextView desc;
    @BindView(R.id.multi_tyres)
    TextView tyres;
    /**
     * Rows shown by the list. getTyreNum also reads its size, which the "info" branch of loadData
     * leaves unchanged because that branch builds a local list of the same name.
     */
    private ArrayList<EnterSpaceDetailItem> dataList = new ArrayList<>();
    private EnterGoodsLocationFragmentAdapter adapter = new EnterGoodsLocationFragmentAdapter(getContext());
    /**
     * The single object that getCodes returns. Its state and plate text are set when a sheet
     * arrives, and its detail list is replaced on each getCodes call.
     */
    private EnterSpaceObject enterSpaceObject = new EnterSpaceObject();
    private AreaSpaceObject location;
    /**
     * Sheet from the last "details" result. setView and setView1 read it, so they must not run
     * before one has arrived.
     */
    private TireEnterDepositObject tireEnterDepositObject;
    private LocationObject locationObject;
    /**
     * Lines of the current sheet. isComplete compares the row count with its size, and setView
     * takes the entry at pos for the row's sheet detail id.
     */
    private List<TrieDepositDetailsItemObject> detailList = new ArrayList<>();
    private final EnterGoodsLocationActivity.OnOperationListener listener;
    /**
     * Index of the row that the last click, edit or delete came from. Dialog buttons, setView,
     * setView1 and scan results all act on this row.
     */
    private int pos = 0;

    public MultiFragment(AreaSpaceObject location, EnterGoodsLocationActivity.OnOperationListener listener) {
        this.location = location;
        this.listener = listener;
    }

    /**
     * Used by the fragment manager when it rebuilds the screen: an empty place, until
     * EnterGoodsLocationActivity replaces this page with one for its place.
     */
    public MultiFragment() {
        this(new AreaSpaceObject(), null);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The check stops a second initView from registering again, which EventBus rejects with an
        // exception. Registering here also delivers any sticky "clear" that was posted earlier to
        // Event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅事件注册
        }
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.init();
        loadView();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Handles the delete and scan buttons inside a row. pos is set first so that a later scan
        // result is applied to this same row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                switch (view.getId()) {
                    case R.id.ll_del_mixed://删除
                        deleteStorageNumber(position);
                        break;
                    case R.id.iv_mixed://扫描
                        // The scanner is launched from the callback handed to the permission
                        // helper, not directly.
                        PermissionsMangerUtils permissionsMangerUtils = new PermissionsMangerUtils(getContext(), "scan", () -> {
                            ScanConfig config = new ScanConfig()
                                    .setShowFlashlight(true)//开关灯
                                    .setShowGalary(false)//选择相册
                                    .setNeedRing(true);//声音开关
                            ZBarCaptureActivity.launch(MultiFragment.this, config);
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new EnterGoodsLocationFragmentAdapter.IChildAdapterListener() {
            @Override
            public void onChildItemClick(int position, EditText editText) {
                pos = position;
                if (position > 0) {
                    EnterSpaceDetailItem last = adapter.getData().get(position - 1);
                    if (!editText.getText().toString().equals(last.getCode())) {
                        MessageDialog.build((AppCompatActivity) getActivity())
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setTitle("提示")
                                .setMessage("与已录入单号不一致，请确认轮胎信息，如果录入同一货位，请切换混合模式")
                                .setCancelable(false)
                                .setOkButton("确定", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        adapter.getData().get(pos).setCode("");
                                        adapter.notifyDataSetChanged();
                                        return false;
                                    }
                                })
                                .show();
                    } else {
                        setView();
                    }
                } else {
                    mvpPresenter.getSpaceDeposit(editText.getText().toString(), true);
                }
            }
        });
        adapter.setOnItemEditClickListener(new EnterGoodsLocationFragmentAdapter.IChildEditAdapterListener() {
            @Override
            public void onChildEditItemClick(int position, String string) {
                pos = position;
                List<EnterSpaceDetailItem> data = adapter.getData();
                if (!StringUtils.isEmpty(string) && string.length() == 12) {
                    if (position == 0) {
                        EnterSpaceDetailItem item = data.get(position);
                        if (item != null) {
                            String code = item.getSheetCode().replaceAll("[A-Z]+", "");
                            if (StringUtils.isEmpty(code)) {
                                mvpPresenter.getSpaceDeposit(string, true);
                            } else if (!StringUtils.isEmpty(code) && !code.equals(string)) {
                                mvpPresenter.getSpaceDeposit(string, true);
                            }
                        } else {
                            mvpPresenter.getSpaceDeposit(string, true);
                        }
                    } else {
                        if (!string.equals(data.get(position - 1).getCode())) {
                            MessageDialog.build((AppCompatActivity) getActivity())
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                    .setTitle("提示")
                                    .setMessage("与已录入单号不一致，请确认轮胎信息，如果录入同一货位，请切换混合模式")
                                    .setCancelable(false)
                                    .setOkButton("确定", new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            adapter.getData().get(pos).setCode("");
                                            adapter.notifyDataSetChanged();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else {
                            data.get(position).setCode(string);
                            setView1();
                        }
                    }
                }
            }
        });
    }

    /**
     * 删除
     */
    private void deleteStorageNumber(int position) {
        // If the row being removed holds the only number entered, deleting it empties the place. A
        // place in state 0 just returns to one blank row; any other state asks for confirmation
        // first and then hands the clearing to listener.clear(). With two or more numbers entered,
        // only this row's number is blanked and the row stays.
        if (getInputTyreNum() == 1) {
            if (location.getState() == 0) {
                dataList.clear();
                loadView();
            } else {
                MessageDialog.show(((AppCompatActivity) getActivity()), "提示", "此操作不可恢复，确定要清空吗", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        listener.clear();
                        return false;
                    }
                });
            }
        } else {
            adapter.getData().get(position).setCode("");//清空编号
            adapter.notifyDataSetChanged();
        }
        // The counter is refreshed in every branch. In the confirm branch it runs at once, before
        // the user answers the dialog.
        changeTyre();
    }

    /**
     * 加载布局
     */
    private void loadView() {
        // Every load starts from an empty list. For a stored place the rows only appear later,
        // when the "info" result replaces the adapter data.
        dataList.clear();
        tyres.setText("");
        info.setText("");
        desc.setText("");
        if (!StringUtils.isEmpty(location.getDescribe())) {
            desc.setText(location.getDescribe());
        }
        if (location.getState() != 0) {
            getSpaceDetails(true);
        } else {
            dataList.add(new EnterSpaceDetailItem());
        }
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row 0 is the active row on a fresh page.
        adapter.setPosition(0);
        adapter.setNewData(dataList);
        recycler.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    public void getSpaceDetails(boolean isData) {
        mvpPresenter.getSpaceDetails(location.getId(), true);
    }

    @Override
    public void setData(AreaSpaceObject location) {
        // Switching to another place drops every row; nothing from the old place is kept.
        this.location = location;
        dataList.clear();
        loadView();
    }

    @Override
    public String getError() {
        // An empty string means there is no error.
        return isComplete() ? "" : "未录入完全";
    }

    @Override
    public EnterSpaceObject getCodes() {
        // Only rows that have a number are passed on, so blank padding rows are dropped. For
        // example, 4 rows with 3 numbered give a detail list of 3.
        List<EnterSpaceDetailItem> data = adapter.getData();
        List<EnterSpaceDetailItem> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EnterSpaceDetailItem item = data.get(i);
            if (!StringUtils.isEmpty(item.getCode())) {
                list.add(item);
            }
        }
        enterSpaceObject.setDetailList(list);
        return enterSpaceObject;
    }

    @Override
    public boolean isComplete() {
        List<EnterSpaceDetailItem> data = adapter.getData();
        // A sheet of 4 lines needs exactly 4 rows, each with a number. Three rows, or four rows
        // with one blank, give false. With no sheet lines and no rows, the result is true.
        if (data.size() != detailList.size()) return false;
        for (int i = 0; i < data.size(); i++) {
            if (StringUtils.isEmpty(data.get(i).getCode())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Only rows filled from a sheet carry a space id, since setView, setView1 and the "info"
        // branch set it. Typed numbers alone therefore do not make the page non-empty.
        List<EnterSpaceDetailItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtils.isEmpty(data.get(i).getSpaceId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取已经输入的轮胎个数
     */
    private int getInputTyreNum() {
        List<EnterSpaceDetailItem> data = adapter.getData();
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtils.isEmpty(data.get(i).getCode())) {
                num++;//已录入轮胎个数
            }
        }
        return num;
    }

    /**
     * 获取轮胎个数
     */
    private int getTyreNum() {
        int num = 0;
        // Takes the larger of the adapter's row count and dataList's size. For example, 4 adapter
        // rows and a dataList of 1 give 4. The two can differ because the "info" branch hands the
        // adapter a separate list.
        num = adapter.getData().size() < dataList.size() ? dataList.size() : adapter.getData().size();
        return num;
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "info":
                // Rebuilds the rows from the tyres already on this place. Each row gets place
                // fields, sheet fields and a code equal to the sheet code with capital letters
                // removed. The matching brand, size and id go into the field detailList; the loop
                // variable of the same name shadows it, so the code writes this.detailList. The
                // first tyre's sheet is then requested with false. An empty result goes back to
                // one blank row.
                locationObject = ((LocationObject) data);
                detailList.clear();
                List<LocationObject.TireDetailList> list = locationObject.getTireDetailList();
                if (list.size() > 0) {
                    List<EnterSpaceDetailItem> dataList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        EnterSpaceDetailItem item = new EnterSpaceDetailItem();
                        LocationObject.TireDetailList detailList = list.get(i);
                        item.setAreaId(location.getAreaId());
                        item.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
                        item.setPlateNumber(detailList.getPlateNumber());
                        item.setSheetCode(detailList.getSheetCode());
                        item.setSheetDetailId(detailList.getSheetDetailId());
                        item.setSheetId(detailList.getId());
                        item.setSpaceCode(location.getSpaceCode());
                        item.setSpaceId(location.getId());
                        item.setCode(detailList.getSheetCode().replaceAll("[A-Z]+", ""));
                        dataList.add(item);
                        TrieDepositDetailsItemObject object = new TrieDepositDetailsItemObject();
                        object.setBrand(detailList.getBrand());
                        object.setSize(detailList.getSize());
                        object.setId(detailList.getSheetDetailId());
                        object.setSheetCode(detailList.getSheetCode());
                        this.detailList.add(object);
                    }
                    // Hands the adapter the row after pos, the same step setView takes after
                    // filling a row.
                    adapter.setPosition(pos + 1);
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                    mvpPresenter.getSpaceDeposit(list.get(0).getSheetCode().replaceAll("[A-Z]+", ""), false);
                } else {
                    adapter.setPosition(0);
                    dataList.clear();
                    dataList.add(new EnterSpaceDetailItem());
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "details":
                // Marks the object as carrying a sheet and shows plate and customer. A sheet with
                // lines fills the row at pos through setView. A sheet with no lines takes the
                // lines gathered in the "info" branch, so isComplete and later setView calls still
                // have lines to compare against.
                tireEnterDepositObject = ((TireEnterDepositObject) data);
                enterSpaceObject.setState(1);
                enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
                info.setText(String.format("%s %s", tireEnterDepositObject.getPlateNumber(), tireEnterDepositObject.getCustomerName()));
                if (tireEnterDepositObject.getDetailList().size() > 0) {
                    setView();
                } else {
                    tireEnterDepositObject.setDetailList(detailList);
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    /**
     * 赋值1
     */
    private void setView1() {
        // Copies the current sheet and the place into the row at pos, without adding rows or
        // redrawing the list. pos must be below the sheet's line count, because the sheet detail
        // id comes from detailList.get(pos).
        enterSpaceObject.setState(1);
        enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
        detailList = tireEnterDepositObject.getDetailList();
        info.setText(String.format("%s %s", tireEnterDepositObject.getPlateNumber(), tireEnterDepositObject.getCustomerName()));
        EnterSpaceDetailItem item = adapter.getData().get(pos);
        item.setAreaId(location.getAreaId());
        item.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
        item.setPlateNumber(tireEnterDepositObject.getPlateNumber());
        item.setSheetCode(tireEnterDepositObject.getSheetCode());
        item.setSheetDetailId(detailList.get(pos).getId());
        item.setSheetId(tireEnterDepositObject.getId());
        item.setSpaceCode(location.getSpaceCode());
        item.setSpaceId(location.getId());
        item.setCode(tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+", ""));
        adapter.setPosition(pos + 1);
        changeTyre();
        nextFocus();
    }

    /**
     * 赋值
     */
    private void setView() {
        // First pads the adapter's list with blank rows until there is one per sheet line: for
        // example, 1 row and a 4-line sheet give 4 rows. It then fills row pos from the sheet and
        // place, moves the adapter on to the next row, redraws, updates the counter and checks for
        // completion.
        enterSpaceObject.setState(1);
        enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
        detailList = tireEnterDepositObject.getDetailList();
        info.setText(String.format("%s %s", tireEnterDepositObject.getPlateNumber(), tireEnterDepositObject.getCustomerName()));
        List<EnterSpaceDetailItem> data = adapter.getData();
        if (data.size() < detailList.size()) {
            for (int i = data.size(); i < detailList.size(); i++) {
                data.add(new EnterSpaceDetailItem());
            }
        }
        EnterSpaceDetailItem item = data.get(pos);
        item.setAreaId(location.getAreaId());
        item.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
        item.setPlateNumber(tireEnterDepositObject.getPlateNumber());
        item.setSheetCode(tireEnterDepositObject.getSheetCode());
        item.setSheetDetailId(detailList.get(pos).getId());
        item.setSheetId(tireEnterDepositObject.getId());
        item.setSpaceCode(location.getSpaceCode());
        item.setSpaceId(location.getId());
        item.setCode(tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+", ""));
        adapter.setPosition(pos + 1);
        adapter.notifyDataSetChanged();
        changeTyre();
        nextFocus();
    }

    private void changeTyre() {
        // Shows the total row count from getTyreNum and the numbered row count from
        // getInputTyreNum.
        tyres.setText(String.format("共%s条轮胎,已录入%s条", getTyreNum(), getInputTyreNum()));
    }

    /**
     * The subscription is sticky, so a "clear" posted before registration is still delivered when
     * initView registers. Any other string is ignored. A "clear" resets the page to one blank row
     * and empty texts, but unlike loadView it does not show the place description.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(String event) {
        if (event.equals("clear")) {
            dataList.clear();
            tyres.setText("");
            info.setText("");
            desc.setText("");
            dataList.add(new EnterSpaceDetailItem());
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setPosition(0);
            adapter.setNewData(dataList);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * 获取下一个焦点
     */
    private void nextFocus() {
        // When every row has a number, the page reports completion through listener.complete(),
        // except for places in state 1.
        if (getTyreNum() == getInputTyreNum()) {//提交
            if (location.getState() != 1) {
                listener.complete();
            }
        } else {
            if (pos == adapter.getData().size() - 1) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the bus no longer holds this fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8721 is handled. The returned string is checked like a confirmed
        // field: row 0 fetches the sheet, and a later row must equal the row above. Unlike the
        // field path, a mismatch only shows a message and leaves the row as it is.
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        String code = data.getExtras().getString("extra_string");
                        if (pos > 0) {
                            EnterSpaceDetailItem last = adapter.getData().get(pos - 1);
                            if (!code.equals(last.getCode())) {
                                MessageDialog.show(((AppCompatActivity) getActivity()), "提示", "与已录入单号不一致，请确认轮胎信息，如果录入同一货位，请切换混合模式", "确定");
                            } else {
                                setView();
                            }
                        } else {
                            mvpPresenter.getSpaceDeposit(code, true);
                        }
                    }
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout must contain the four views bound by id above.
        return R.layout.fragment_enter_goods_location_multi;
    }
}
