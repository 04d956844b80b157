/*
 * Builds a bottom dialog for recording a freight or packaging expense that the user fills in and
 * that is handed back to the caller as a parameter map. Tapping the settlement-method or handler
 * field loads options from the server and opens a BottomWheelView. The picked entry is written
 * into the tapped TextView; for settlement method it also goes into the payType field, which the
 * save handler reads later. The pay date starts at the current time and can be changed through
 * TimerDialogUtil. On save, the required fields are checked in order, the map is passed to
 * IDialogInterface.onConfirm, and the dialog closes.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ChoseRolesBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 新增运费/包装费支出
 */
public class OperateProcureAddDialog {
    /**
     * Created in setContentView and dismissed by the save handler; the constructor builds and
     * shows it straight away.
     */
    private Dialog dialog;
    private Context context;
    /**
     * Settlement-method name chosen from the wheel; it stays null until a choice is made and is
     * what goes into the map's payType.
     */
    private String payType;
    /**
     * Id of the chosen handler, set when a wheel entry is picked.
     */
    private String broker;

    /**
     * Constructing the object is enough to show the dialog. biztype selects the label and is sent
     * back unchanged; bizobject pre-fills the editable object field.
     */
    public OperateProcureAddDialog(Context context, String biztype, String bizobject, IDialogInterface iDialogInterface) {
        this.context = context;
        setContentView(biztype, bizobject, iDialogInterface);
    }

    private void setContentView(String biztype, String bizobject, IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_operate_procure_add, null);
        TextView bizTypeTxt = contentView.findViewById(R.id.txt_biztype);
        // Only "1" shows the freight label, and every other value shows packaging fee. biztype
        // must not be null, since equals is called on it.
        bizTypeTxt.setText(biztype.equals("1") ? "运费" : "包装费");

        EditText edt_obj = contentView.findViewById(R.id.edt_bizobject);
        edt_obj.setText(bizobject);
        EditText edt_money = contentView.findViewById(R.id.edt_money);
        // Limits the amount field to an optional leading sign followed by digits and at most one
        // decimal point.
        edt_money.setFilters(new InputFilter[]{new DecimalInputFilter()});
        TextView tvpaytype = contentView.findViewById(R.id.txt_paytype);
        tvpaytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOperatePayMethodOut(tvpaytype);
            }
        });
        TextView tvbroker = contentView.findViewById(R.id.txt_broker);
        tvbroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryUserListByShopIDMarketing(tvbroker);
            }
        });
        TextView paydate = contentView.findViewById(R.id.txt_paydate);
        // Defaults the pay date to now, formatted as yyyy-MM-dd HH:mm:ss; this text is sent as
        // payDate unless the user picks another time.
        paydate.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        paydate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showDateAccurateSeconds(context, paydate, true);
            }
        });
        EditText edt_remark = contentView.findViewById(R.id.edt_remarks);
        TextView txt_save = contentView.findViewById(R.id.txt_save);
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that NoDoubleClickUtils treats as a repeat for this view id, so one
                // save does not fire onConfirm twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The checks run in form order and stop at the first empty field with a toast; the
                // remarks field is optional and is not checked.
                if (StringUtils.isEmpty(edt_money.getText().toString())) {
                    Toast.makeText(context, "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tvpaytype.getText().toString())) {
                    Toast.makeText(context, "结算方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(tvbroker.getText().toString())) {
                    Toast.makeText(context, "经手人不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(paydate.getText().toString())) {
                    Toast.makeText(context, "结算时间不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keys are the field names the callback receives. broker is the handler's
                // display name taken from the TextView, while payType comes from the field set by
                // the wheel.
                Map<String, Object> map = new HashMap<>();
                map.put("biztype", biztype);
                map.put("broker", StringUtils.getNullOrString(tvbroker.getText().toString()));
                map.put("comment", StringUtils.getNullOrString(edt_remark.getText().toString()));
                map.put("money", StringUtils.getNullOrString(edt_money.getText().toString()));
                map.put("payDate", StringUtils.getNullOrString(paydate.getText().toString()));
                map.put("payType", StringUtils.getNullOrString(payType));
                // sheetType is the same fixed integer for every expense saved here.
                map.put("sheetType", 2);
                map.put("bizObject", StringUtils.getNullOrString(edt_obj.getText().toString()));

                // The dialog closes after a valid save even when no listener was passed.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(map, "");
                }
                dialog.dismiss();
            }
        });

        // The window content, gravity and size are applied after show, to the window that the
        // shown dialog owns.
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // The division runs first. On a 2340-pixel screen, 2340 / 5 = 468, and 468 times 3 gives
        // 1404 pixels, three fifths of the height.
        params.height = ScreenUtils.getScreenHeight() / 5 * 3;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Rejects any edit that would leave the field outside the decimal pattern, judging the whole
     * resulting text rather than only the typed characters.
     */
    public class DecimalInputFilter implements InputFilter {
        private Pattern mPattern;

        public DecimalInputFilter() {
            // 用于限制只能输入 数字 . + -
            mPattern = Pattern.compile("[+-]?\\d*\\.?\\d*");
        }

        /**
         * Rebuilds the text as it would look after the edit: the part before dstart, then the new
         * source, then the part after dend. With "12" shown and "." typed at the end, "12."
         * matches and null is returned, which keeps the input. Typing "a" gives "12a", which does
         * not match, so returning "" discards it. Partial forms such as "-" or "." alone match, so
         * a number can be typed one character at a time.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 拼接原有字符和待输入字符
            String newText = dest.subSequence(0, dstart).toString() + source.toString() + dest.subSequence(dend, dest.length()).toString();
            if (!mPattern.matcher(newText).matches()) {
                return "";
            }
            return null;
        }
    }

    //查询经手人 dialog
    public void queryUserListByShopIDMarketing(TextView textView) {
        // The list names become wheel options in list order, so the wheel index picked later
        // points at the same element of choseRolesBeanList.
        BaseObserver<List<ChoseRolesBean>> baseObserver = new BaseObserver<List<ChoseRolesBean>>(context, true) {
            @Override
            public void onSuccess(final List<ChoseRolesBean> choseRolesBeanList) {
                if (choseRolesBeanList != null && choseRolesBeanList.size() != 0) {
                    List<String> options = new ArrayList<>();
                    for (ChoseRolesBean item : choseRolesBeanList) {
                        options.add(item.getName());
                    }
                    BottomWheelView mBottomWheelView = new BottomWheelView(context, "经手人", options);
                    mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int index) {
                            textView.setText(text);
                            // Reads the id by that shared index; the save handler sends the
                            // displayed name instead.
                            broker = choseRolesBeanList.get(index).getId();
                        }
                    });
                } else {
                    // A null or empty list only shows a toast, and the field keeps its old text.
                    Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onFail(String msg) {
                // Failure handling is left entirely to BaseObserver.
                super.onFail(msg);
            }
        };

        // The request runs on the IO scheduler and results come back on the main thread, where
        // onSuccess can change views.
        RetrofitUtil.getInstance().getApiService().queryUserListByShopIDMarketing()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    //支出-查询结算方式下拉框
    public void queryOperatePayMethodOut(TextView textView) {
        // Follows the same flow as the handler query: the names fill the wheel in list order.
        BaseObserver<List<OperatePayMethodBean>> baseObserver = new BaseObserver<List<OperatePayMethodBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperatePayMethodBean> payMethods) {
                if (payMethods != null && payMethods.size() != 0) {
                    List<String> options = new ArrayList<>();
                    for (OperatePayMethodBean item : payMethods) {
                        options.add(item.getPayName());
                    }
                    BottomWheelView mBottomWheelView = new BottomWheelView(context, "结算方式", options);
                    mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int index) {
                            textView.setText(text);
                            // Stores the pay name itself, so payType matches the text shown in the
                            // field.
                            payType = payMethods.get(index).getPayName();
                        }
                    });
                } else {
                    Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperatePayMethodOut()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
