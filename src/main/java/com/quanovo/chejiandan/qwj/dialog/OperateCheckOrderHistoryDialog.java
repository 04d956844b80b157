/*
 * Shows a bottom sheet summarising a car's latest check order, fetched from the server by car ID
 * as soon as the dialog is built. The constructor stores the car's ID, model, brand logo and plate
 * number, then builds the view, starts the request and shows the window in one pass, so the dialog
 * is visible before any data arrives. When the response reaches the main thread, it fills either
 * the detail block or the empty-state block. The all-problems link reuses the four stored car
 * fields to open the full check history screen.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.check.OperateHistoryCheckObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckHistoryActivity;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OperateCheckOrderHistoryDialog {
    private Dialog dialog;
    /**
     * The car fields start as empty strings and are read later by the request and by the history
     * link, so the constructor assigns them before setContentView runs.
     */
    private String carID = "";
    private String carModel = "";
    private String brandLogo = "";
    private String plateNumber = "";
    /**
     * Once a response arrives, only one of these two layouts is visible: the details block or the
     * empty notice.
     */
    private LinearLayout layoutHistoryHidden;
    private LinearLayout layoutHistoryEmpty;
    private TextView tvCheckOrderLastCheck;
    private TextView tvCheckOrderEnterFactory;
    private TextView tvCheckOrderShopName;
    private TextView tvCheckOrderProblem;
    private TextView tvCheckOrderLastProject;
    private TextView tvCheckOrderAllProblem;
    private Context context;

    public OperateCheckOrderHistoryDialog(Context context, String carID, String carModel, String brandLogo, String plateNumber, IDialogInterface iDialogInterface) {
        this.context = context;
        this.carID=carID;
        this.carModel = carModel;
        this.brandLogo = brandLogo;
        this.plateNumber = plateNumber;
        setContentView(iDialogInterface);
    }

    private void setContentView(IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.operate_check_order_history_dialog, null);
        tvCheckOrderLastCheck = view.findViewById(R.id.tv_check_order_last_check);
        tvCheckOrderEnterFactory = view.findViewById(R.id.tv_check_order_enter_factory);
        tvCheckOrderShopName = view.findViewById(R.id.tv_check_order_shop_name);
        tvCheckOrderProblem = view.findViewById(R.id.tv_check_order_problem);
        tvCheckOrderLastProject = view.findViewById(R.id.tv_check_order_last_project);
        tvCheckOrderAllProblem = view.findViewById(R.id.tv_check_order_all_problem);
        layoutHistoryHidden = view.findViewById(R.id.layout_history_hidden);
        layoutHistoryEmpty = view.findViewById(R.id.layout_history_empty);

        // The request is fired before the listeners are set and before show() because it is
        // asynchronous. Its result is posted to the main thread later and only touches the view
        // fields looked up above, which is why those lookups must come first.
        queryOperateHistoryCheck();

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvCheckOrderAllProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean carries the four values given to the constructor and is passed to the
                // history screen as a Serializable extra under the key carInfo.
                OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                carBean.setCarID(carID);
                carBean.setCarModel(carModel);
                carBean.setBrandLogo(brandLogo);
                carBean.setPlateNumber(plateNumber);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carInfo", carBean);
                Intent intent = new Intent(context, OperateCheckHistoryActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Content and size are set on the window after show(). The height takes the integer
        // division first, so a 1920px screen gives 1920 / 5 = 384, times 3 = 1152px, pinned to the
        // bottom edge at full width.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (ScreenUtils.getScreenWidth());
        params.height = (ScreenUtils.getScreenHeight() / 5 * 3);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 上一次的检查单，故障
     */
    private void queryOperateHistoryCheck(){
        Map<String,Object>map=new HashMap<>();
        map.put("carID",carID);
        BaseObserver observer = new BaseObserver<OperateHistoryCheckObject>(context,true) {
            @Override
            public void onSuccess(OperateHistoryCheckObject data) {
                // A null body and a record with an empty ID both count as no earlier check and
                // switch to the empty layout.
                if(data==null||StringUtils.isEmpty(data.getId())){
                    layoutHistoryHidden.setVisibility(View.GONE);
                    layoutHistoryEmpty.setVisibility(View.VISIBLE);
                }else {
                    layoutHistoryHidden.setVisibility(View.VISIBLE);
                    layoutHistoryEmpty.setVisibility(View.GONE);
                    tvCheckOrderLastCheck.setText(data.getBillDate());
                    // Mileage gets a km suffix and an empty value is shown as 0km, so 12000
                    // becomes 12000km.
                    tvCheckOrderEnterFactory.setText(StringUtils.isEmpty(data.getCurrentMileage()) ? "0km" : data.getCurrentMileage() + "km");
                    tvCheckOrderShopName.setText(data.getShopName());
                    tvCheckOrderProblem.setText(data.getLegacy());
                    tvCheckOrderLastProject.setText(data.getLastWorker());
                }

            }
        };
        // Subscribing and unsubscribing happen on the IO scheduler, while onSuccess runs on the
        // Android main thread so that it may update views.
        Observable observable = RetrofitUtil.getInstance().getApiService().queryOperateHistoryCheck(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(observer);
    }

}
