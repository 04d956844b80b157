/*
 * Shows a paged, filterable list of invoice documents, lets the user tick entries, and returns the
 * ticked ones to the caller with result code 24. The filters live in the screen's own text views
 * (receiver, payment state, sheet state, date label), the search box, and the rTimeStart/rTimeEnd
 * pair. Every filter change, refresh and resume resets pageNo to 1 and calls invoiceDocumentList,
 * which builds the query map and hands it to the presenter. Replies arrive asynchronously through
 * loadData or loadFail under the tags "list" or "receiver". heldDocuments, passed in under "data",
 * keeps the user from ticking documents the caller already holds.
 */
package com.quanovo.chejiandan.qwj.ui.operate.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderReceiverBean;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentObject;
import com.quanovo.chejiandan.qwj.adapter.operate.InvoiceDocumentAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.PullDownSingleChooseDialog;
import com.quanovo.chejiandan.qwj.dialog.TimerDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceChooseDocumentActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    EditText inputEdt;
    TextView receiveTxt;
    TextView paystateTxt;
    TextView statusTxt;
    TextView dateTxt;
    SpringView refreshLayout;
    RecyclerView list;
    CheckBox checkView;

    /**
     * One-based page number sent as "page"; load-more increments it before the request and
     * loadFail steps it back.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    /**
     * An empty string sends no date bound; only the time dialog sets these.
     */
    private String rTimeStart = "";
    private String rTimeEnd = "";

    private InvoiceDocumentAdapter adapter = new InvoiceDocumentAdapter();

    /**
     * Index 0 of each array is the no-filter choice: invoiceDocumentList sends an empty string
     * when a text view shows it.
     */
    private String[] payStates = new String[]{"全部", "现结", "未结清", "已结清"};
    private String[] sheetStates = new String[]{"全部", "待施工", "施工中", "已完工", "已质检", "已保存", "未审核", "已审核"};
    /**
     * Documents the caller already holds, matched against list items by getId; stays empty when no
     * "data" extra is given.
     */
    private ArrayList<InvoiceDocumentItemObject> heldDocuments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_choose_document);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("data")) {
            // Unchecked cast: the extra must be an ArrayList of InvoiceDocumentItemObject,
            // otherwise this throws ClassCastException.
            heldDocuments = (ArrayList<InvoiceDocumentItemObject>) bundle.getSerializable("data");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The receiver filter starts as the no-filter value before the first query reads it.
        loadService();

        invoiceDocumentList(true);
    }

    private void loadService() {
        receiveTxt.setVisibility(View.VISIBLE);
        receiveTxt.setText("全部");
    }

    /**
     * Example: payment text "未结清" is sent unchanged, while "全部" or the placeholder label "结清状态"
     * both become "", so an untouched filter sends no condition.
     */
    public void invoiceDocumentList(final boolean isShow) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        String manager = receiveTxt.getText().toString();
        map.put("manager", manager.equals("全部") ? "" : manager);
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        map.put("billDateStartTime", rTimeStart);
        map.put("billDateEndTime", rTimeEnd);
        String paystate = paystateTxt.getText().toString();
        map.put("payClearState", paystate.equals("全部") || paystate.equals("结清状态") ? "" : paystate);
        String state = statusTxt.getText().toString();
        map.put("sheetState", state.equals("全部") || state.equals("工单状态") ? "" : state);//查询状态
        mvpPresenter.invoiceDocumentList(pageNo, map, isShow);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                invoiceDocumentList(false);
            }

            // Left empty; paging runs through the adapter's load-more listener set further down.
            @Override
            public void onLoadmore() {
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });
        // Unchecking is always allowed. The held-list search runs only when the tapped item is
        // unticked and heldDocuments is not empty. Example: if held has id "A", tapping an
        // unticked item "A" shows the toast and changes nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) adapter.getItem(position);
                boolean exist;
                if (object.isCheck() || heldDocuments.size() <= 0) {
                    exist = false;
                } else {
                    exist = false;
                    for (InvoiceDocumentItemObject held : heldDocuments) {
                        if (held.getId().equals(object.getId())) {
                            exist = true;
                            break;
                        }
                    }
                }
                if (exist) {
                    ToastUtils.showShort("该单据已存在，无法再次添加");
                    return;
                }
                // After the toggle, the select-all box is brought back in line with the rows.
                object.setCheck(!object.isCheck());
                adapter.notifyDataSetChanged();

                isCheckAll();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if it fails, loadFail undoes the step.
                pageNo++;
                invoiceDocumentList(false);
            }
        }, list);
    }

    /**
     * Ticks the select-all box only when every loaded row is ticked; an empty list leaves
     * allChecked true.
     */
    private void isCheckAll() {
        boolean allChecked = true;
        for (InvoiceDocumentItemObject object : (ArrayList<InvoiceDocumentItemObject>) adapter.getData()) {
            if (!object.isCheck()) {
                allChecked = false;
                break;
            }
        }
        checkView.setChecked(allChecked);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_date://时间选择
                showTimeDialog();
                break;
            case R.id.layout_paystate:
                showStatusDialog(v, true, paystateTxt.getText().toString());
                break;
            case R.id.layout_state:
                showStatusDialog(v, false, statusTxt.getText().toString());
                break;
            // Returns silently when nothing is loaded and shows a toast when nothing is ticked.
            // Otherwise each ticked row gets amountMoney copied from getSpelling and, if bizID is
            // empty, bizID taken from its id, before the list is returned under "data" with result
            // code 24.
            case R.id.txt_affirm:
                ArrayList<InvoiceDocumentItemObject> data = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
                ArrayList<InvoiceDocumentItemObject> chosen = new ArrayList<InvoiceDocumentItemObject>();
                if (data.size() == 0) {
                    return;
                }
                for (InvoiceDocumentItemObject object : data) {
                    if (object.isCheck()) {
                        object.setAmountMoney(object.getSpelling());
                        if (StringUtils.isEmpty(object.getBizID())) {
                            object.setBizID(object.getId());
                        }
                        chosen.add(object);
                    }
                }
                if (chosen.size() == 0) {
                    ToastUtils.showShort("请选择单据");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", chosen);
                setResult(24, intent);
                finish();
                break;
            case R.id.txt_receive:
                mvpPresenter.queryOperateRepairOrderReceiver();
                break;
            case R.id.view_check:
                checkAll();
                break;
        }
    }

    /**
     * By the time onClick runs, the CheckBox has already toggled itself, so isChecked is the new
     * state, and it is applied to every loaded row.
     */
    private void checkAll() {
        boolean checked = checkView.isChecked();
        ArrayList<InvoiceDocumentItemObject> data = (ArrayList<InvoiceDocumentItemObject>) adapter.getData();
        if (data.size() == 0) {
            return;
        }
        for (InvoiceDocumentItemObject object : data) {
            object.setCheck(checked);
        }
        adapter.notifyDataSetChanged();
    }

    private void showStatusDialog(View v, boolean isPayState, String currentText) {
        // The dialog's confirm value is an index into the same array passed in here, and it is
        // used to set the matching text view.
        new PullDownSingleChooseDialog(this, v, isPayState ? payStates : sheetStates, currentText, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String s) {
                int position = (int) data;
                if (isPayState) {
                    paystateTxt.setText(payStates[position]);
                } else {
                    statusTxt.setText(sheetStates[position]);
                }
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });
    }

    /**
     * Only stores the range and updates the label; no query is sent here, so the new bounds apply
     * from the next load.
     */
    private void showTimeDialog() {
        new TimerDialog(context, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                Map<String, String> map = (Map<String, String>) data;
                rTimeStart = map.get("start");
                rTimeEnd = map.get("end");
                dateTxt.setText(rTimeStart + "-" + rTimeEnd);
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                InvoiceDocumentObject page = (InvoiceDocumentObject) object;
                ArrayList<InvoiceDocumentItemObject> documents = page.getItems();
                // The page's items replace the adapter's data.
                adapter.setNewData(documents);
                if (documents == null || documents.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Load-more ends when the parsed total equals the number of items returned.
                // Example: a total of 45 with 20 items calls loadMoreComplete; a total of 20 with
                // 20 items calls loadMoreEnd. parseInt throws if getNumber yields no digits.
                if (documents == null || Integer.parseInt(CommonUtils.getNumber(page.getTotalSize())) == documents.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "receiver":
                List<OperateRepairOrderReceiverBean> list = (List<OperateRepairOrderReceiverBean>) object;
                List<String> serviceList = new ArrayList<>();
                // The no-filter entry comes first, so picking it clears the receiver condition in
                // invoiceDocumentList.
                serviceList.add("全部");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        serviceList.add(list.get(i).getName());
                    }
                }
                if (serviceList.size() == 0) {
                    ToastUtils.showShort("暂无接待人");
                    return;
                }
                showReceiverDialog(serviceList);
                break;
        }
    }

    /*显示接待人*/
    private void showReceiverDialog(List<String> list) {
        // A choice replaces the receiver text and reloads from page 1.
        new BottomWheelView(this, "接待人", receiveTxt, list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
                receiveTxt.setText(value);
                pageNo = 1;
                invoiceDocumentList(true);
            }
        });
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Marks the load-more as failed and steps a failed later page back, so the adapter can
        // let the user retry the same page.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing. Every return to the screen then reloads page 1
        // with whatever filters the text views still hold.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        pageNo = 1;
        invoiceDocumentList(true);
    }
}
