/*
 * Runs the screen for creating or editing one income or expense sheet. With an "orderId" extra it
 * loads that sheet through the presenter; without one it starts blank with the current time. Every
 * presenter result returns through loadData, keyed by tag, which fills the form or replaces the
 * cached subject and pay-method lists that the picker dialogs read. The income/expense radio group
 * decides which subject list is fetched: "1" for income, "2" for expense. saveOrder checks the
 * shown fields, builds a parameter map and asks the presenter to save. On success a dialog lets
 * the user open the sheet's detail screen or go home.
 */
package com.quanovo.chejiandan.lf.ui.incomeExpenses;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesDetailObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSaveObject;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.SelectPayMethodListDialog;
import com.quanovo.chejiandan.lf.dialog.incomeExpenses.SelectSubjectDialog;
import com.quanovo.chejiandan.lf.dialog.transfer.UserListDialog;
import com.quanovo.chejiandan.lf.persenter.IncomeExpensePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are package-private because IncomeExpensesAddActivity_ViewBinding assigns
 * them directly by layout id.
 */
public class IncomeExpensesAddActivity extends BaseMvpActivity<IncomeExpensePresenter> implements ILoadView {

    MyTitleBar titleBar;
    RadioGroup rgType;
    RadioButton rbIncome;
    RadioButton rbExpenses;
    TextView tvSubject;
    EditText edtBusiness;
    EditText edtAmount;
    TextView tvSettle;
    TextView tvPeople;
    TextView tvTime;
    EditText edtRemarks;
    TextView tvCheck;

    /**
     * Empty or null means a new sheet; otherwise the screen is in edit mode and this value is sent
     * as "id" on save.
     */
    private String orderId;

    /**
     * Replaced as a whole by each "subject" result, so the subject dialog shows whatever list
     * arrived last before it was opened.
     */
    private ArrayList<IncomeExpensesSubjectObject> subjectObjects = new ArrayList<>();

    private List<PayMethod> payMethods = new ArrayList<>();

    /**
     * subjectID is set by the subject picker or the loaded detail and cleared when the type
     * changes. broker keeps the picked user's id, but saveOrder takes its "broker" value from
     * tvPeople's text.
     */
    private String subjectID;
    private String broker;

    @Override
    protected IncomeExpensePresenter createPresenter() {
        return new IncomeExpensePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_expenses_add);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // extras must be non-null here; a missing key leaves orderId null, which initData treats
        // as a new sheet.
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        if (StringUtils.isEmpty(orderId)) {
            titleBar.setTitle("新增");
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            titleBar.setTitle("编辑");
            getFeeSheetDetail(true);
        }
        // The save-and-approve view is only made visible when the E128 operate permission is held;
        // nothing in this method hides it.
        if (CheckPermission.getOperatePermission("E128")){
            tvCheck.setVisibility(View.VISIBLE);
        }
        // Both requests are asynchronous and their results arrive in loadData under the
        // "method_list" and "subject" tags; in edit mode the "detail" result fetches subjects
        // again for the sheet's own type.
        mvpPresenter.getMethodList(true);//获取结算方式
        getFeeSheetSubject("1",true);//获取收入类型的subject
    }

    /******************************************************************** 接口 **********************************************************************************************/

    //单据详情
    private void getFeeSheetDetail(boolean isShowLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.getFeeSheetDetail(params, isShowLoading);
    }

    //获取类目
    private void getFeeSheetSubject(String type, boolean isShowLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("bizType", type);
        mvpPresenter.getFeeSheetSubjectWithBizType(params, isShowLoading);

    }

    //保存订单
    private void saveOrder(String isSaveAndExamine) {

        // Checks run in the order subject, amount, settle method, handler, time, and the first
        // empty one shows a toast and stops the save. Business object and remarks are optional,
        // and the amount is sent as typed, without parsing.
        if (StringUtils.isEmpty(tvSubject.getText().toString())) {
            Toast.makeText(context, "请选择科目", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(edtAmount.getText().toString())) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(tvSettle.getText().toString())) {
            Toast.makeText(context, "请选择结算方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(tvPeople.getText().toString())) {
            Toast.makeText(context, "请选择经手人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(tvTime.getText().toString())) {
            Toast.makeText(context, "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // 1 when the income button is checked, otherwise 2, matching the bizType codes used for
        // subjects.
        params.put("sheetType", rbIncome.isChecked() ? 1 : 2);
        params.put("subjectID", subjectID);
        params.put("bizObject", edtBusiness.getText().toString());
        params.put("money", edtAmount.getText().toString());
        // payType carries the pay method's display name, not an id.
        params.put("payType", tvSettle.getText().toString());
        params.put("broker", tvPeople.getText().toString());
        params.put("payDate", tvTime.getText().toString());
        params.put("comment", edtRemarks.getText().toString());
        // "1" when called from the save-and-approve view and "" from the plain save view.
        params.put("isSaveAndExamine", isSaveAndExamine);
        // Only edit mode adds "id", so a new sheet's request never carries one.
        if (!StringUtils.isEmpty(orderId))
            params.put("id", orderId);
        Log.i("json1", new Gson().toJson(params));
        mvpPresenter.saveIncomeExpenses(params, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Subject lists differ per type, so a type change clears the chosen subject and its id
        // before the matching list is fetched.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_income:
                        tvSubject.setText("");
                        subjectID = "";
                        getFeeSheetSubject("1", true);//获取收入类型
                        break;
                    case R.id.rb_expenses:
                        tvSubject.setText("");
                        subjectID = "";
                        getFeeSheetSubject("2", true);//获取支出类型
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        // Repeated taps on the same view id are ignored here, on top of the debouncing listener
        // set up by the view binding.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_check://新增并审核
                saveOrder("1");
                break;
            case R.id.txt_subject:
                // The dialog reports tag "0" with the chosen subject object, or tag "1" to clear
                // the current choice.
                new SelectSubjectDialog(context, this, "选择科目", subjectObjects, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        if (tag.equals("0")) {
                            IncomeExpensesSubjectObject subjectObject = (IncomeExpensesSubjectObject) data;
                            subjectID = subjectObject.getId();
                            tvSubject.setText(subjectObject.getItemText());
                        } else if (tag.equals("1")) {
                            subjectID = "";
                            tvSubject.setText("");
                        }
                    }
                });
                break;
            case R.id.txt_settle:
                // Covers the list not having arrived yet, as well as an empty or null result.
                if (payMethods == null || payMethods.size() <= 0) {
                    Toast.makeText(context, "暂无结算方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                SelectPayMethodListDialog selectPayMethodListDialog = new SelectPayMethodListDialog(context, payMethods, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        PayMethod payMethod = (PayMethod) data;
                        tvSettle.setText(payMethod.getPayName());
                    }
                });
                break;
            case R.id.txt_people:
                new UserListDialog(context, this, true, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        IndexAbleLayoutUserBean userInfo = (IndexAbleLayoutUserBean) data;
                        tvPeople.setText(userInfo.getName());
                        broker = userInfo.getId();
                    }
                });
                break;
            case R.id.txt_time:
                Log.i("json1",""+CheckPermission.getOperatePermission("BB003"));
                // Changing the time needs the BB003 operate permission; without it the preset or
                // loaded time stays.
                if (!CheckPermission.getOperatePermission("BB003")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // tvTime is handed to the picker as its target, and saveOrder later sends its text
                // as "payDate".
                TimerDialogUtil.showDateAccurateSeconds(context, tvTime);
                break;
            case R.id.txt_save://保存
                saveOrder("");
                break;
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail":
                IncomeExpensesDetailObject incomeExpensesDetailObject = (IncomeExpensesDetailObject) data;
                // Only "1" selects income; any other sheet type value is shown as expense.
                if (incomeExpensesDetailObject.getSheetType().equals("1")) {
                    // If this changes the checked button, the group listener runs at once,
                    // clearing the subject and fetching that type's list; the subject and fields
                    // are set afterwards, so the loaded values stay.
                    rbIncome.setChecked(true);
                    getFeeSheetSubject("1",false);//获取收入类型的subject
                } else {
                    rbExpenses.setChecked(true);
                    getFeeSheetSubject("2",false);//获取支出类型的subject
                }
                tvSubject.setText(incomeExpensesDetailObject.getSubject());
                subjectID = incomeExpensesDetailObject.getSubjectID();
                edtBusiness.setText(incomeExpensesDetailObject.getBizObject());
                edtAmount.setText(incomeExpensesDetailObject.getMoney());
                tvSettle.setText(incomeExpensesDetailObject.getPayType());
                tvPeople.setText(incomeExpensesDetailObject.getBroker());
                tvTime.setText(incomeExpensesDetailObject.getPayDate());
                edtRemarks.setText(incomeExpensesDetailObject.getComment());
                break;
            case "save":
                IncomeExpensesSaveObject incomeExpensesSaveObject = (IncomeExpensesSaveObject) data;
                setSaveDialog(incomeExpensesSaveObject.getId());
                break;
            case "subject":
                // Unchecked cast; the presenter must deliver an ArrayList under this tag.
                subjectObjects = (ArrayList<IncomeExpensesSubjectObject>) data;
                break;
            case "method_list":
                payMethods = (List<PayMethod>) data;
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of its two buttons, and each of
     * them finishes this screen after acting.
     */
    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                // The saved sheet's id from the server response lets the detail screen open it.
                bundle.putString("orderId", id);
                readyGo(IncomeExpensesDetailsActivity.class, bundle);
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                CommonUtils.readyGoMain();
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.show();
    }

    public void showPullDialog(List<String> result) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, "税率", tvSubject, result);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String s, int position) {

            }
        });
    }

    @Override
    public void loadFail(String loadingurl, String layoutUrl) {

    }
}
