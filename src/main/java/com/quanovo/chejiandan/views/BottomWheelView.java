/*
 * Shows a bottom-docked NumberPicker dialog over a list of strings as soon as it is constructed; a
 * null or empty list only shows a toast. On confirm, onSelected takes the picker's index and does
 * three things in order: it writes the text into the optional TextView, runs the pay-method step
 * when an adapter was given, and calls WheelViewOK. The pay-method step adds the bean at the same
 * index to the adapter with the remaining amount filled in, then calls SettleWheelViewOk. Both
 * listeners are read at confirm time, so they can be set right after construction.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSettlePayMethodAdapter;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 底部滚轮选择，构造即显示。确定时把选中的文字和位置交给 WheelViewOK；
 * 构造时给了 TextView 的，同时把选中文字写进去。
 * 结算用法(传入收款方式列表)：确定时把选中的收款方式加到收款列表，金额为未收余额，再回调 SettleWheelViewOk。
 */
public class BottomWheelView {

    public interface WheelViewOK {
        void ok(String text, int position);
    }

    public interface SettleWheelViewOk {
        void ok();
    }

    private Context context;
    private Dialog dialog;
    private TextView textView;
    /**
     * In settlement mode, index i here must describe the same item as index i of payMethodList,
     * because addPayMethod looks up the bean by the picker's position.
     */
    private List<String> list;
    private NumberPicker wheel;
    private WheelViewOK wheelViewOK;
    private SettleWheelViewOk settleWheelViewOk;

    private OperateSettlePayMethodAdapter payMethodAdapter;
    private List<OperatePayMethodBean> payMethodList;
    /**
     * Parsed with BigDecimal when a method is added; only a value above zero is used.
     */
    private String remainMoney;

    public BottomWheelView(Context context, String title, List<String> list) {
        this(context, title, null, list);
    }

    /**
     * The starting row is the position of the TextView's current text in list, or 0 when the text
     * is not there.
     */
    public BottomWheelView(Context context, String title, TextView textView, List<String> list) {
        this.context = context;
        this.textView = textView;
        this.list = list;
        show(title, indexOf(textView, list));
    }

    /**
     * textView 为要写入的文字控件，arrowView 不使用时传 null，selectIndex 为默认选中
     */
    public BottomWheelView(Context context, TextView textView, View arrowView, List<String> list, int selectIndex) {
        this.context = context;
        this.textView = textView;
        this.list = list;
        show("", selectIndex);
    }

    /**
     * 结算选收款方式：选中后加入 adapter，金额为 remainMoney(小于等于 0 时留空)
     */
    public BottomWheelView(Context context, OperateSettlePayMethodAdapter adapter, List<OperatePayMethodBean> payMethodList,
                           List<String> list, int selectIndex, String remainMoney) {
        this.context = context;
        this.payMethodAdapter = adapter;
        this.payMethodList = payMethodList;
        this.remainMoney = remainMoney;
        this.list = list;
        show("收款方式", selectIndex);
    }

    public void setWheelViewOKListener(WheelViewOK wheelViewOK) {
        this.wheelViewOK = wheelViewOK;
    }

    public void setSettleWheelViewOKListener(SettleWheelViewOk settleWheelViewOk) {
        this.settleWheelViewOk = settleWheelViewOk;
    }

    /**
     * list.indexOf returns -1 for a missing text, and max lifts that to 0. For example, "B" in
     * ["A", "B"] gives 1, and "" gives 0.
     */
    private static int indexOf(TextView textView, List<String> list) {
        if (textView == null || list == null) {
            return 0;
        }
        int index = list.indexOf(textView.getText().toString());
        return Math.max(index, 0);
    }

    private void show(String title, int selectIndex) {
        // Returns before any dialog is built, so neither listener ever fires.
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_wheel, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title == null ? "" : title);
        wheel = view.findViewById(R.id.wheel_view);
        // Displayed values with a range of 0 to size-1 make the picker's value a direct index into
        // list. With wrapping off, scrolling stops at the first and last rows.
        wheel.setDisplayedValues(list.toArray(new String[0]));
        wheel.setMinValue(0);
        wheel.setMaxValue(list.size() - 1);
        wheel.setWrapSelectorWheel(false);
        // Clamps the requested index into range: with 3 items, 5 becomes 2 and -1 becomes 0.
        wheel.setValue(Math.min(Math.max(selectIndex, 0), list.size() - 1));
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the selection is handled, so the callbacks run with it
                // already dismissed.
                dialog.dismiss();
                onSelected(wheel.getValue());
            }
        });
        // The view and the full-screen-pixel width are applied after show(), the same order
        // AmountDialog uses.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The TextView is updated first and the adapter next, so a WheelViewOK callback sees both
     * already changed.
     */
    private void onSelected(int position) {
        String text = list.get(position);
        if (textView != null) {
            textView.setText(text);
        }
        if (payMethodAdapter != null) {
            addPayMethod(position);
        }
        if (wheelViewOK != null) {
            wheelViewOK.ok(text, position);
        }
    }

    /**
     * 选中的收款方式加到收款列表(已有同名的不重复加)，金额默认为未收余额
     */
    private void addPayMethod(int position) {
        // When payMethodList is null, or list is longer than it and a later row is picked, nothing
        // is added and SettleWheelViewOk is not called.
        if (payMethodList == null || position >= payMethodList.size()) {
            return;
        }
        OperatePayMethodBean bean = payMethodList.get(position);
        List<OperatePayMethodBean> data = payMethodAdapter.getData();
        // Matches on pay name: if a method with the same name is already in the adapter, this
        // returns early, without setting a money value or calling SettleWheelViewOk. A null name
        // never matches.
        for (OperatePayMethodBean item : data) {
            if (item.getPayName() != null && item.getPayName().equals(bean.getPayName())) {
                return;
            }
        }
        // The amount stays "" unless remainMoney parses to a value above zero, which is rounded
        // half-up to 2 places: "12.345" gives "12.35", while "0", "-5", null or an unparseable
        // string give "".
        String money = "";
        try {
            if (remainMoney != null && new BigDecimal(remainMoney).compareTo(BigDecimal.ZERO) > 0) {
                money = new BigDecimal(remainMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The bean taken from payMethodList is itself changed and added, so the same object is now
        // held by both that list and the adapter's data.
        bean.setPayMoney(money);
        data.add(bean);
        // Hands back the same list object that getData returned, now with the new item added.
        payMethodAdapter.setNewData(data);
        if (settleWheelViewOk != null) {
            settleWheelViewOk.ok();
        }
    }
}
