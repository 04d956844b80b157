/*
 * Lets the user match each column of a supplier's purchase table template to a goods field, choose
 * whether bill number and bill date are read by OCR, and save this to the server. The supplier,
 * flags and template list arrive in the launching Intent, and initData hands that same list to the
 * adapter. It then fetches the current OCR settings from the server to set the two checkboxes. A
 * row click opens a matching dialog that writes a name and code into that row's template object,
 * and the row's delete icon clears them. Save checks the rows, posts them with the checkbox states
 * and, on success, returns result code 800 to the caller.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.OperateProcureMatchingAdapter;
import com.quanovo.chejiandan.bean.operate.OperateProcureMatchingBean;
import com.quanovo.chejiandan.bean.operate.OperateProcureOcrConfig;
import com.quanovo.chejiandan.bean.operate.OperateProcurePurchaseTableTemplate;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.dialog.OperateProcureMatchingDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateProcureMatchingBillInformationActivity extends BaseActivity {
    MyTitleBar titleBar;
    NestedScrollView scrollView;
    RecyclerView recyclerView;
    TextView tvSupplierName;
    CheckBox chBillNo;
    CheckBox chBillDate;
    TextView tvCancel;
    TextView tvSave;
    private OperateProcureMatchingAdapter adapter;
    private String supplierName;
    private String supplierID;
    /**
     * The adapter receives this same list object, so the edits the listeners make through
     * adapter.getItem are exactly what savePurchaseTemplate serializes.
     */
    private ArrayList<OperateProcurePurchaseTableTemplate> templateArrayList = new ArrayList<>();
    /**
     * The value 1 means enabled. These are set from the Intent and then overwritten by the server
     * reply, but saving reads the checkboxes rather than these fields.
     */
    private int ocrBillDate = 0;
    private int ocrBillNo = 0;
    /**
     * Passed back unchanged in the result Intent after a successful save.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so the bound fields are already
        // set for anything the base class does during its own onCreate.
        setContentView(R.layout.activity_procure_matching);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        supplierName = intent.getStringExtra("supplierName");
        supplierID = intent.getStringExtra("supplierID");
        ocrBillDate = intent.getIntExtra("ocrBillDate", 0);
        ocrBillNo = intent.getIntExtra("ocrBillNo", 0);
        isAdd = intent.getBooleanExtra("isAdd", false);
        // Replaces the initial empty list with the one sent by the caller; the cast expects the
        // extra to have been stored as an ArrayList of templates.
        templateArrayList = (ArrayList<OperateProcurePurchaseTableTemplate>) intent.getSerializableExtra("templateArrayList");
    }

    @Override
    protected void initData() {
        tvSupplierName.setText(supplierName);
        scrollView.smoothScrollTo(0, 0);
        adapter = new OperateProcureMatchingAdapter(R.layout.item_operate_procure_matching, templateArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loads the stored OCR settings with the progress flag on; until the reply arrives, the
        // checkboxes keep whatever state the layout gives them.
        getOcrIdentifyConfig(true);
    }

    /**
     * 获取OCR识别配置并回显勾选状态
     */
    private void getOcrIdentifyConfig(boolean isShowPoP) {
        // The request runs on the io scheduler and the reply is observed on the main thread, so
        // onSuccess can change the checkboxes directly. Only the value 1 checks a box: a reply
        // with ocrBillNo 1 and ocrBillDate 0 leaves bill number checked and bill date unchecked.
        BaseObserver<OperateProcureOcrConfig> baseObserver = new BaseObserver<OperateProcureOcrConfig>(this, isShowPoP) {
            @Override
            public void onSuccess(OperateProcureOcrConfig ocrConfig) {
                ocrBillDate = ocrConfig.getOcrBillDate();
                ocrBillNo = ocrConfig.getOcrBillNo();

                if (ocrBillNo == 1) {
                    chBillNo.setChecked(true);
                } else {
                    chBillNo.setChecked(false);
                }
                if (ocrBillDate == 1) {
                    chBillDate.setChecked(true);
                } else {
                    chBillDate.setChecked(false);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getOcrIdentifyConfig()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * 保存模板匹配关系
     */
    private void savePurchaseTemplate() {
        // Collects the codes already seen so that a code given to two rows can be caught; rows
        // with an empty code are unmatched and skipped, so any number of rows may stay blank.
        ArrayList<String> code = new ArrayList<>();
        boolean isGoodsName = false;
        for (OperateProcurePurchaseTableTemplate templateList : templateArrayList) {
            if (!StringUtils.isEmpty(templateList.getFieldsCode())){
                // Stops at the first repeat. With row codes goodsName, price, goodsName, the third
                // row triggers the toast with that row's fieldsName, and nothing is sent.
                if (code.contains(templateList.getFieldsCode())) {
                    Toast.makeText(context, templateList.getFieldsName() + "存在多个匹配关系，请核对", Toast.LENGTH_SHORT).show();
                    return;
                }
                code.add(templateList.getFieldsCode());
            }

            if (!StringUtils.isEmpty(templateList.getFieldsCode()) && templateList.getFieldsCode().equals("goodsName")) {
                isGoodsName = true;
            }
        }

        // At least one row must be matched to the goodsName code; an empty list, or a list where
        // every row is blank, fails here.
        if (!isGoodsName){
            Toast.makeText(context,"请选择商品名称匹配的字段",Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String,Object> params = new HashMap<>();
        // The checkbox states decide what is sent, as 1 when checked and 0 otherwise. The template
        // list goes as a single JSON string that Gson builds from the current row objects.
        params.put("ocrBillDate",chBillDate.isChecked()?1:0);
        params.put("ocrBillNo",chBillNo.isChecked()?1:0);
        params.put("templateVoList",new Gson().toJson(templateArrayList));
        params.put("supplierId",supplierID);

        BaseObserver<Object> baseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(OperateProcureMatchingBillInformationActivity.this.context, "保存成功", Toast.LENGTH_SHORT).show();
                // The caller receives result code 800 together with the isAdd flag it passed in.
                Intent intent = new Intent();
                intent.putExtra("isAdd",isAdd);
                setResult(800,intent);
                finish();
            }
        };

        RetrofitUtil.getInstance().getApiService().savePurchaseTemplate(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter here is the listener's parameter, the same instance as the field. On
                // confirm, the chosen bean's name and code are copied into the clicked row's
                // template, and only that row is redrawn.
                new OperateProcureMatchingDialog(context, OperateProcureMatchingBillInformationActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String type) {
                        OperateProcureMatchingBean bean = (OperateProcureMatchingBean) obj;
                        OperateProcurePurchaseTableTemplate template = (OperateProcurePurchaseTableTemplate) adapter.getItem(position);
                        template.setFieldsName(bean.getName());
                        template.setFieldsCode(bean.getCode());
                        adapter.notifyItemChanged(position);
                    }
                });
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the row to empty strings so that savePurchaseTemplate's isEmpty checks
                // treat it as unmatched.
                if (view.getId() == R.id.img_del) {
                    OperateProcurePurchaseTableTemplate template = (OperateProcurePurchaseTableTemplate) adapter.getItem(position);
                    template.setFieldsName("");
                    template.setFieldsCode("");
                    adapter.notifyItemChanged(position);
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePurchaseTemplate();
            }
        });

        // Cancel and the title bar's back action both close the screen without calling setResult
        // here, so the caller gets no 800 result and nothing is sent to the server.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
