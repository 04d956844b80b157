/*
 * Lets a user fill six tyre rows for one storage place, each linked to a deposit sheet, by typing,
 * editing or scanning a sheet code. Each code goes to the presenter's getSpaceDeposit, and
 * loadData takes the TireEnterDepositObject under "details", where setView stores it in storageMap
 * and fills a row. A place that is not free is first loaded through getSpaceDetails, and its
 * LocationObject is handled under "info". The shared fields pos and isChange tell setView which
 * row an answer belongs to and whether to fill it or only record it. setData and a "clear" bus
 * event rebuild the six empty rows.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixedFragment extends InputFragment {
    /**
     * Assigned by MixedFragment_ViewBinding from the layout ids recycler and mixed_desc.
     */
    RecyclerView recycler;
    TextView desc;
    private static final int REQUEST_CODE_SCAN_MIXED = 10001;
    /**
     * Bounds the loops in getInputTyreNum and isEmpty, which index rows 0 to 5 and so rely on
     * loadView having created six rows.
     */
    private static final int MAX_NUM = 6;//只有6条
    /**
     * Row objects that loadView refills and hands to the adapter; other methods read the rows back
     * through adapter.getData().
     */
    private ArrayList<EnterSpaceDetailItem> dataList = new ArrayList<>();
    private EnterGoodsLocationFragmentAdapter adapter = new EnterGoodsLocationFragmentAdapter(getContext());
    /**
     * Host callbacks: complete() when a non-reserved place fills up, clear() after the user
     * confirms clearing an occupied place; null when built by the no-argument constructor.
     */
    private final EnterGoodsLocationActivity.OnOperationListener listener;
    /**
     * Result object reused across getCodes calls; setView also sets its state and plate
     * description.
     */
    private EnterSpaceObject enterSpaceObject = new EnterSpaceObject();
    private AreaSpaceObject location;
    /**
     * Row targeted by the latest click, edit or scan; setView fills this row when the deposit
     * answer returns.
     */
    private int pos = 0;

    /**
     * Deposits returned by the presenter, keyed by row index; isOverSize and getCodes match their
     * sheet codes with capital letters removed.
     */
    private Map<Integer, TireEnterDepositObject> storageMap = new HashMap<>();

    /**
     * True when the next deposit answer comes from user input and should fill row pos; the "info"
     * case sets it false so answers for already stored sheets are only recorded.
     */
    private boolean isChange = true;
    private TireEnterDepositObject tireEnterDepositObject;
    private LocationObject locationObject;
    public MixedFragment(AreaSpaceObject location, EnterGoodsLocationActivity.OnOperationListener listener){
        this.listener = listener;
        this.location = location;
    }

    /**
     * Used by the fragment manager when it rebuilds the screen: an empty place, until
     * EnterGoodsLocationActivity replaces this page with one for its place.
     */
    public MixedFragment(){
        this(new AreaSpaceObject(), null);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this,getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_enter_goods_location_mixed;
    }

    @Override
    protected boolean isBindRxBusHere() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        // Sets the global dialog style before any MessageDialog on this page is shown.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.init();
        loadView();
    }

    /**
     * Resets the description, storageMap and rows, so deposits recorded for a previous place no
     * longer count in isOverSize.
     */
    private void loadView(){
        desc.setText("");
        storageMap.clear();
        if (!StringUtils.isEmpty(location.getDescribe())){
            desc.setText(location.getDescribe());
        }
        dataList.clear();
        // Always six blank rows, matching MAX_NUM.
        for (int i = 0; i < 6; i++) {
            dataList.add(new EnterSpaceDetailItem());
        }
        // A place with state other than 0 already holds tyres, so its contents are fetched to fill
        // the rows.
        if (location.getState() != 0) {
            getSpaceDetails(true);
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setNewData(dataList);//刷新数据
        adapter.setPosition(0);
        recycler.setAdapter(adapter);
    }
    /**
     * Asks the presenter for this place's contents by location id; loadData handles a
     * LocationObject under "info".
     */
    public void getSpaceDetails(boolean isShowDialog) {
        mvpPresenter.getSpaceDetails(location.getId(), true);
    }
    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so a later scan result or deletion acts on this row.
                pos = position;
                switch (view.getId()){
                    case R.id.iv_mixed:
                        // The scanner opens only once the permission helper runs the callback; its
                        // result returns through onActivityResult.
                        new PermissionsMangerUtils(getContext() , "scan",()->{
                            ScanConfig scanConfig = new ScanConfig()
                                    .setShowFlashlight(true)//展示闪光灯
                                    .setShowGalary(false)//不展示相册
                                    .setNeedRing(true);
                            ZBarCaptureActivity.launch(MixedFragment.this, scanConfig);
                        });
                        break;
                    case R.id.ll_del_mixed:
                        deleteStorageNumber(position);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new EnterGoodsLocationFragmentAdapter.IChildAdapterListener() {
            @Override
            public void onChildItemClick(int pos, EditText editText) {
                // Typed input: anything shorter than 12 characters is ignored, and only the first
                // 12 characters are used as the sheet code, so a 15-character entry sends its
                // first 12.
                isChange = true;
                MixedFragment.this.pos = pos;
                if (StringUtils.isEmpty(editText.getText().toString()) || editText.getText().toString().length() < 12){
                    return;
                }
                // The limit is checked before querying; pressing OK in the dialog clears the row
                // held in pos at that moment, which a later click may have changed.
                if (isOverSize(editText.getText().toString().substring(0,12))){
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "已超过寄存轮胎数量", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            deleteStorageNumber(MixedFragment.this.pos);
                            return false;
                        }
                    });
                    return;
                }

                mvpPresenter.getSpaceDeposit(editText.getText().toString().substring(0,12),true);
            }
        });
        adapter.setOnItemEditClickListener(new EnterGoodsLocationFragmentAdapter.IChildEditAdapterListener() {
            @Override
            public void onChildEditItemClick(int pos, String s) {
                // Edited input is queried unless the row already holds the same code once capital
                // letters are removed. Example: row sheet code "AB123" becomes "123", so an edit
                // of "123" sends no request.
                isChange = true;
                MixedFragment.this.pos = pos;
                if (isOverSize(s)){
                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "已超过寄存轮胎数量", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            deleteStorageNumber(MixedFragment.this.pos);
                            return false;
                        }
                    });
                    return;
                }
                EnterSpaceDetailItem item = adapter.getData().get(pos);
                if (item != null) {
                    String sheetCode = item.getSheetCode().replaceAll("[A-Z]+", "");
                    if (StringUtils.isEmpty(sheetCode)) {
                        mvpPresenter.getSpaceDeposit(s, true);
                    } else if (!StringUtils.isEmpty(sheetCode)&&!sheetCode.equals(s)) {
                        mvpPresenter.getSpaceDeposit(s, true);
                    }
                }else {
                    mvpPresenter.getSpaceDeposit(s, true);
                }
            }
        });
    }

    /**
     * 删除单号
     * @param pos
     */
    private void deleteStorageNumber(int pos){
        // Deleting the only filled row: a free place (state 0) simply rebuilds empty rows, while
        // an occupied place asks for confirmation and then calls listener.clear(). Every other
        // case blanks just this row's code and sheet code.
        if (getInputTyreNum() == 1 && !StringUtils.isEmpty(adapter.getData().get(pos).getCode())) {
            if (location.getState() == 0) {
                dataList.clear();//主要用于刷新
                loadView();
            } else {
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "此操作不可恢复，确定要清空吗", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        listener.clear();
                        return false;
                    }
                });
            }
        } else {
            List<EnterSpaceDetailItem> list = adapter.getData();
            list.get(pos).setCode("");
            list.get(pos).setSheetCode("");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts rows among the first six whose code is not empty.
     */
    private int getInputTyreNum(){
        int count = 0;
        for (int i = 0;i < MAX_NUM;i ++){
            EnterSpaceDetailItem item = adapter.getData().get(i);
            if (!StringUtils.isEmpty(item.getCode())){
                count ++;
            }
        }
        return count;
    }


    @Override
    public void setData(AreaSpaceObject location) {
        this.location = location;
        dataList.clear();
        loadView();
    }


    @Override
    public boolean isComplete() {
        List<EnterSpaceDetailItem> itemList = adapter.getData();
        for (EnterSpaceDetailItem item : itemList){
            if (StringUtils.isEmpty(item.getCode())){
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        for (int i = 0;i < MAX_NUM;i ++){
            EnterSpaceDetailItem item = adapter.getData().get(i);
            if (!StringUtils.isEmpty(item.getCode())){
                return false;
            }
        }
        return true;
    }

    @Override
    public String getError() {
        // Returns an empty string when complete, otherwise the "not fully entered" message.
        return isComplete() ? "" : "未录入完全";
    }

    @Override
    public EnterSpaceObject getCodes() {
        List<EnterSpaceDetailItem> itemList = adapter.getData();
        List<EnterSpaceDetailItem> detailItemList = new ArrayList<>();
        List<String> sheetCodeList = new ArrayList<>();
        for (int i = 0;i < itemList.size();i ++){
            if (!StringUtils.isEmpty(itemList.get(i).getCode())){
                detailItemList.add(itemList.get(i));
                sheetCodeList.add(itemList.get(i).getSheetCode());
            }
        }
        if (removeDuplicate(sheetCodeList).size() > 1){
            enterSpaceObject.setPlateNumberDesc("多个车牌");
        } else if (sheetCodeList.size() == 1){
            for (TireEnterDepositObject deposit : storageMap.values()){
                if (deposit != null && !StringUtils.isEmpty(deposit.getSheetCode()) &&
                        deposit.getSheetCode().replaceAll("[A-Z]+","").equals(sheetCodeList.get(0).replaceAll("[A-Z]+",""))){
                    enterSpaceObject.setPlateNumberDesc(deposit.getPlateNumber());
                    break;
                }
            }
        }
        enterSpaceObject.setDetailList(detailItemList);
        return enterSpaceObject;
    }

    /**
     * 判断所输入轮胎是否超过最大数量
     * @param storageSheetCode
     * @return
     */
    private boolean isOverSize(String storageSheetCode){
        // Takes the first stored deposit whose sheet code matches once capitals are removed; a
        // code with no stored deposit is never over the limit.
        TireEnterDepositObject matchedDeposit = null;
        for (Map.Entry<Integer,TireEnterDepositObject> objectEntry: storageMap.entrySet()){
            if (objectEntry.getValue() != null){
                if (!StringUtils.isEmpty(objectEntry.getValue().getSheetCode())&&
                        objectEntry.getValue().getSheetCode().replaceAll("[A-Z]+","").equals(storageSheetCode.replaceAll("[A-Z]+",""))){
                    if (matchedDeposit == null){
                        matchedDeposit = objectEntry.getValue();
                    }
                }
            }
        }
        if (matchedDeposit == null){
            return false;
        }
        // Counts rows that already carry this sheet code and compares that count with the
        // deposit's number of tyres. Example: a deposit with 4 detail entries and 4 matching rows
        // returns true, so a fifth is refused.
        List<EnterSpaceDetailItem> itemList = adapter.getData();
        int size = 0;
        for (int i = 0;i < itemList.size();i ++){
            EnterSpaceDetailItem detailItem = itemList.get(i);
            if (storageSheetCode.replaceAll("[A-Z]+","").equals(detailItem.getSheetCode().replaceAll("[A-Z]+",""))){
                size ++;
            }
        }
        return size >= matchedDeposit.getDetailList().size();
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type){
            case "info":
                locationObject = (LocationObject) data;
                List<LocationObject.TireDetailList> detailLists = locationObject.getTireDetailList();
                if (detailLists.size() > 0){
                    List<String> codeList = new ArrayList<>();
                    List<EnterSpaceDetailItem> itemList = adapter.getData();
                    for (int i = 0;i < detailLists.size();i ++){
                        EnterSpaceDetailItem item = itemList.get(i);
                        LocationObject.TireDetailList tireDetail = detailLists.get(i);
                        item.setAreaId(location.getAreaId());
                        item.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
                        item.setPlateNumber(tireDetail.getPlateNumber());
                        item.setSheetCode(tireDetail.getSheetCode());
                        item.setSheetDetailId(tireDetail.getSheetDetailId());
                        item.setSheetId(tireDetail.getId());
                        item.setSpaceCode(location.getSpaceCode());
                        item.setSpaceId(location.getId());
                        item.setCode(tireDetail.getSheetCode().replaceAll("[A-Z]+","") + "（" + tireDetail.getPlateNumber() + "）");
                        codeList.add(tireDetail.getSheetCode().replaceAll("[A-Z]+",""));
                    }
                    // Moves the adapter position to the row after pos, the same step setView takes
                    // after filling a row.
                    adapter.setNewData(itemList);
                    adapter.setPosition(pos + 1);
                    adapter.notifyDataSetChanged();
                    List<String> sheetCodeList = removeDuplicate(codeList);
                    // Set before the requests so setView only records each returned deposit under
                    // its matching row, for later limit checks, instead of overwriting row pos.
                    isChange = false;
                    for (String sheetCode : sheetCodeList){
                        mvpPresenter.getSpaceDeposit(sheetCode,false);
                    }
                }


                break;
            case "details":
                // "details" carries a deposit for a sheet code; setView decides which row it
                // belongs to.
                tireEnterDepositObject = (TireEnterDepositObject) data;
                setView(pos);
                break;
        }
    }



    /**
     * 去除重复数据
     * @param list
     * @return
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void loadFail(String method, String msg) {

    }

    private void setView(int pos){
        // Answers that come from loading place contents are keyed by the first row whose sheet
        // code matches; answers to user input are keyed by pos.
        int key = pos;
        if (!isChange){
            List<EnterSpaceDetailItem> rows = adapter.getData();
            for (int i = 0;i < rows.size();i ++){
                if (tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+","").equals(rows.get(i).getSheetCode().replaceAll("[A-Z]+",""))){
                    key = i;
                    break;
                }
            }
        }
        storageMap.put(key,tireEnterDepositObject);
        if (isChange){
            enterSpaceObject.setState(1);
            enterSpaceObject.setPlateNumberDesc(tireEnterDepositObject.getPlateNumber());
            //该单号存放轮胎数量
            List<TrieDepositDetailsItemObject> detailsItemObjectList = tireEnterDepositObject.getDetailList();
            List<EnterSpaceDetailItem> itemList = adapter.getData();
            int size = 0;
            for (int i = 0;i < pos;i ++){
                // Stored codes look like the sheet code followed by the plate in parentheses, so
                // only the first 12 characters are compared.
                String sheetCode = itemList.get(i).getCode().replaceAll("[A-Z]+","");
                if (!StringUtils.isEmpty(sheetCode) && sheetCode.length() >= 12 ) {
                    if (sheetCode.substring(0, 12).equals(tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+", ""))) {
                        size++;
                    }
                }

            }
            EnterSpaceDetailItem item = adapter.getData().get(pos);
            item.setAreaId(location.getAreaId());
            item.setAreaCodeDesc(location.getAreaCode() + "-" + location.getRow() + "-" + location.getCol());
            item.setPlateNumber(tireEnterDepositObject.getPlateNumber());
            item.setSheetCode(tireEnterDepositObject.getSheetCode());
            item.setSheetDetailId(detailsItemObjectList.get(size).getId());
            item.setSheetId(tireEnterDepositObject.getId());
            item.setSpaceCode(location.getSpaceCode());
            item.setSpaceId(location.getId());
            item.setCode(tireEnterDepositObject.getSheetCode().replaceAll("[A-Z]+","") + "（" + tireEnterDepositObject.getPlateNumber() + "）");
            adapter.setNewData(itemList);
            adapter.setPosition(pos + 1);
            adapter.notifyDataSetChanged();
            // After each filled row, the page checks whether the place is now full.
            nextFocus(pos);
        }
    }

    /**
     * When all six rows hold codes and the place state is not 1, tells the host the place is
     * complete so it can move on.
     */
    private void nextFocus(int pos){
        if (MAX_NUM == getInputTyreNum()){
            if (location.getState() != 1) {//储位已填满，跳转下一储位
                listener.complete();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(String type) {
        if (type.equals("clear")) {
            dataList.clear();
            loadView();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8721) {
            switch (resultCode){
                case Activity.RESULT_OK:
                    if (data != null){
                        Bundle bundle = data.getExtras();
                        String json = bundle.getString("extra_string");
                        if (isOverSize(json)){
                            MessageDialog.show((AppCompatActivity) getActivity(), "提示", "已超过寄存轮胎数量", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    deleteStorageNumber(MixedFragment.this.pos);
                                    return false;
                                }
                            });
                            return;
                        }
                        Log.i("json1",json);
                        mvpPresenter.getSpaceDeposit(json,true);
                    }

                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getContext(),"扫描已取消",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(getContext(),"扫描失败",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
