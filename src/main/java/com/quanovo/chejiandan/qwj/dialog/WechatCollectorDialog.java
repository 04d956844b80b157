/*
 * Shows a bottom-anchored, full-width dialog that fills its text fields from a
 * CollectorDetailObject and marks its write-off state. It then tells an optional IDialogInterface
 * when the confirm view is tapped. All building happens in the constructor through setContentView,
 * so the dialog is already on screen once construction returns. settlePayInfo is a separate call
 * that fetches settle-pay rows by sheet ID and hands them to the adapter field on the main thread.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.CollectorDetailObject;
import com.quanovo.chejiandan.bean.operate.OperateAntiSettlePayObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.AntiSettlePayAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WechatCollectorDialog {
    private Context context;
    private Dialog dialog;
    private RecyclerView list;
    /**
     * Receives the rows from settlePayInfo; it is created with the dialog, so it exists before any
     * response arrives.
     */
    private AntiSettlePayAdapter adapter = new AntiSettlePayAdapter();

    /**
     * Builds and shows the dialog at once, so object must be non-null because its getters are read
     * right away.
     */
    public WechatCollectorDialog(Context context, CollectorDetailObject object, IDialogInterface iDialogInterface) {
        this.context = context;
        setContentView(object, iDialogInterface);
    }

    private void setContentView(CollectorDetailObject object, IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_collector, null);
        ((TextView) view.findViewById(R.id.txt_ordersn)).setText(object.getCode());
        ((TextView) view.findViewById(R.id.txt_carnumber)).setText(object.getPlateNumber());
        ((TextView) view.findViewById(R.id.txt_name)).setText(object.getCustomerName());
        ((TextView) view.findViewById(R.id.txt_tel)).setText(object.getMobilePhone());
        ((TextView) view.findViewById(R.id.txt_code)).setText(object.getQrCode());
        ((TextView) view.findViewById(R.id.txt_project)).setText(object.getItemName());
        TextView txtstate = view.findViewById(R.id.txt_state);
        // Only the exact string "1" counts as not written off (未核销, in color_FF4F00); any other
        // value, including an empty string, shows 已核销 in the app color. A null state makes equals
        // throw NullPointerException.
        if (object.getWriteoffState().equals("1")) {
            txtstate.setText("未核销");
            txtstate.setTextColor(context.getResources().getColor(R.color.color_FF4F00));
        } else {
            txtstate.setText("已核销");
            txtstate.setTextColor(context.getResources().getColor(R.color.app));
        }
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that isDoubleClick flags returns before dismissing, so a quick double
                // tap runs onConfirm once.
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Dismissal comes before the callback. The callback is optional and always
                // receives two empty strings, since this dialog has no result to pass back.
                dialog.dismiss();
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm("", "");
            }
        });
        // The window is set up after show(): content view, then bottom gravity, then a width equal
        // to the full screen width from ScreenUtils, with the changed attributes written back
        // through setAttributes.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Sends {"sheetID": optionId} on an io thread and delivers on the main thread, so setNewData
     * touches the adapter only on the UI thread. Each success replaces the adapter's rows rather
     * than appending to them.
     */
    public void settlePayInfo(String optionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", optionId);
        BaseObserver<List<OperateAntiSettlePayObject>> observer = new BaseObserver<List<OperateAntiSettlePayObject>>(context, false) {
            @Override
            public void onSuccess(List<OperateAntiSettlePayObject> data) {
                adapter.setNewData(data);
            }
        };
        RetrofitUtil.getInstance().getApiService().settlePayInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
