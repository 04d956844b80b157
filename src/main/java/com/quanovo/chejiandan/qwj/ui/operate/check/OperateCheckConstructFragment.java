/*
 * A screen listing the check sections of one sheet, where tapping a row's child view toggles that
 * section's selection flag in the adapter's own items. The sheet id, the initial sections and the
 * car detail come in through bundle extras and are kept in fields. The first button submits the
 * selected sections as JSON to the presenter's confirmWorking. The second button shows a dialog
 * with the selected and remaining counts, and on confirm opens CheckConstructInfoActivity. A
 * presenter result tagged "construct" goes to loadData, which opens one of two screens and then
 * finishes the hosting activity.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.check.OperateCheckConstructInfo;
import com.quanovo.chejiandan.bean.check.OperateCheckDetailObject;
import com.quanovo.chejiandan.bean.check.OperateCheckSectionListObject;
import com.quanovo.chejiandan.bean.check.OperateCheckSectionSaveObject;
import com.quanovo.chejiandan.qwj.adapter.check.OperateCheckConstructAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperateCheckPresenter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateCheckConstructFragment extends BaseMvpFragment<OperateCheckPresenter> implements ILoadView {

    /**
     * Assigned by OperateCheckConstructFragment_ViewBinding and set back to null when that binding
     * is unbound.
     */
    RecyclerView list;
    /**
     * Created in the constructor so it exists before any lifecycle hook touches it; its items
     * carry the selection flags that both submit paths read.
     */
    private OperateCheckConstructAdapter adapter;
    /**
     * Starts as the sections passed in extras, then is replaced by the adapter's current list
     * whenever a submit path runs.
     */
    private ArrayList<OperateCheckSectionListObject> data;
    /**
     * Sheet id: sent as "sheetId" to the presenter and forwarded in each navigation bundle.
     */
    private String id;
    /**
     * Source of the car fields copied by getCarList and of the car id used in navigation.
     */
    private OperateCheckDetailObject detailObject;

    public OperateCheckConstructFragment() {
        adapter = new OperateCheckConstructAdapter();
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        return new OperateCheckPresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_construct;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional; a missing key leaves its field at null.
        if (extras.containsKey("data")) {
            data = extras.getParcelableArrayList("data");
        }
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("bean")) {
            detailObject = extras.getParcelable("bean");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The list is wired up only on first visibility, and the adapter then shows the sections
        // read from extras.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setNewData(data);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped on the item object itself, so the choice persists in the
                // adapter data that getSubmitData and the second button read; notifyItemChanged
                // redraws only that row.
                OperateCheckSectionListObject object = (OperateCheckSectionListObject) adapter.getItem(position);
                object.setSelect(!object.isSelect());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void loadFail(String msg, String tag) {
    }

    @Override
    public void loadData(Object object, String tag) {
        // This bundle carries only the sheet id and is used just by the detail-screen branch.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (tag) {
            case "construct":
                // The result is compared by its string form: "0" opens a new maintenance order for
                // this car, and any other value opens the check detail. Either way the hosting
                // activity is then finished.
                if (object.toString().equals("0") ) {
                    Intent intent = new Intent(getActivity(), MaintenanceAddOrderActivity.class);
                    intent.putExtra("id", detailObject.getCarID());
                    intent.putExtra("bean", getCarList(detailObject));
                    startActivity(intent);
                } else {
                    readyGo(OperateCheckDetailActivity.class, bundle);
                }
                getActivity().finish();
                break;
        }
    }

    /**
     * Copies the detail's car and customer fields into the bean the order and construct screens
     * expect; mileage comes from the current mileage.
     */
    private OperateRepairOrderCarListBean getCarList(OperateCheckDetailObject detail) {
        OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
        bean.setCardCode(detail.getCardCode());
        bean.setCardID(detail.getCardID());
        bean.setCarID(detail.getCarID());
        bean.setCarModel(detail.getCarModel());
        bean.setCustomerID(detail.getCustomerID());
        bean.setCustomerName(detail.getCustomerName());
        bean.setMilage(detail.getCurrentMileage());
        bean.setBrandLogo(detail.getBrandLogo());
        bean.setSongCarRen(detail.getSongCarRen());
        bean.setSongCarRenPhone(detail.getSongCarRenPhone());
        bean.setPlateNumber(detail.getPlateNumber());
        bean.setCarTypeID(detail.getCarTypeID());
        bean.setVIN(detail.getvIN());
        bean.setMobilePhone(detail.getMobilePhone());
        bean.setNLevelID(detail.getnLevelID());
        bean.setNextCareMilage(detail.getNextCareMilage());
        bean.setNextCareDate(detail.getNextCareDate());
        bean.setNextAuditDate(detail.getNextAuditDate());
        bean.setInsuranceExpireDate(detail.getInsuranceExpireDate());
        bean.setInsuranceCompanyID(detail.getInsuranceCompanyID());
        bean.setCompulsoryInsuranceDate(detail.getCompulsoryInsuranceDate());
        bean.setCommercialInsuranceDate(detail.getCommercialInsuranceDate());
        return bean;
    }

    public void onClick(View view) {
        // Drops rapid repeat taps, on top of the debouncing click listeners set up by the binding
        // class.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ArrayList<OperateCheckConstructInfo> constructInfos = null;
        Map<String, String> map = null;
        switch (view.getId()) {
            case R.id.txt_click1: // 确认施工
                // Sends the sheet id plus the JSON list of selected sections, with "0" as the
                // second argument.
                map = new HashMap<>();
                map.put("sheetId", id);
                map.put("workingData", new Gson().toJson(getSubmitData()));
                mvpPresenter.confirmWorking(map, "0");
                break;
            case R.id.txt_click2:
                constructInfos = new ArrayList<>();
                // Re-reads the adapter's items so that toggles made since the fragment was created
                // are counted.
                data = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
                if (data.size() > 0) {
                    for (OperateCheckSectionListObject section : data) {
                        if (section.isSelect()) {
                            OperateCheckConstructInfo constructInfo = new OperateCheckConstructInfo();
                            constructInfo.setCheckedValueID(section.getId());
                            constructInfo.setID(section.getId());
                            constructInfo.setItemName(section.getSectionName());
                            constructInfo.setValueType(section.getValueType());
                            constructInfo.setSectionName(section.getSectionName());
                            constructInfo.setSectionID(section.getId());
                            constructInfo.setPhotoList("");
                            constructInfos.add(constructInfo);
                        }
                    }
                }
                // For example, with 5 sections and 2 selected, the message reports 2 to be worked
                // on and 5 − 2 = 3 left over.
                showDialog("本次将施工" + constructInfos.size() + "个项目，遗留" + (data.size() - constructInfos.size()) + "个项目", constructInfos);
                break;
        }
    }

    private void showDialog(String msg, ArrayList<OperateCheckConstructInfo> constructInfos) {
        // Nothing happens until the user confirms; confirming bundles the selected items, sheet
        // id, car id and car bean for CheckConstructInfoActivity and then finishes this activity.
        new ConfirmDialog(getContext(), "", msg, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", constructInfos);
                bundle.putString("sheetId", id);
                bundle.putString("carID", detailObject.getCarID());
                bundle.putSerializable("carInfo", getCarList(detailObject));
                readyGo(CheckConstructInfoActivity.class, bundle);
                getActivity().finish();
            }
        });
    }

    /**
     * Builds one save object per selected section, using the section id as both the checked value
     * id and the ID. With nothing selected, the list is empty and Gson writes it as "[]".
     */
    private ArrayList<OperateCheckSectionSaveObject> getSubmitData() {
        ArrayList<OperateCheckSectionSaveObject> checkSectionSaveObjectArrayList = new ArrayList<>();
        data = (ArrayList<OperateCheckSectionListObject>) adapter.getData();
        if (data.size() > 0) {
            for (OperateCheckSectionListObject section : data) {
                if (section.isSelect()) {
                    OperateCheckSectionSaveObject sectionSaveObject = new OperateCheckSectionSaveObject();
                    sectionSaveObject.setCheckedValueID(section.getId());
                    sectionSaveObject.setID(section.getId());
                    sectionSaveObject.setItemName(section.getSectionName());
                    sectionSaveObject.setValueType(section.getValueType());
                    checkSectionSaveObjectArrayList.add(sectionSaveObject);
                }
            }
        }
        return checkSectionSaveObjectArrayList;
    }

}
