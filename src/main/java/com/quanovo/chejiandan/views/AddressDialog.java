/*
 * Fetches the child areas of one parent area ID from the server and lets the user pick one from a
 * plain list dialog. showPopWindow starts the request on the IO scheduler and delivers the result
 * on the main thread, where show builds the dialog from it. The chosen row's name and ID go to the
 * AreaInfo set through setAreaInfo. The listener is read only when a row is tapped, so it can be
 * set before or after showPopWindow.
 */
package com.quanovo.chejiandan.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.quanovo.chejiandan.bean.ShopSettingAddressBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择下级地区：列出 parentId 的下级(parentId 为 "0" 时为省份)，选中回调 AreaInfo.info(名称, ID)
 */
public class AddressDialog {

    /**
     * Receives the picked area's display name first and its ID second.
     */
    public interface AreaInfo {
        void info(String name, String id);
    }

    private Context context;
    private String parentId;
    private String parentName;
    /**
     * Passed unchanged to BaseObserver together with the context.
     */
    private boolean isShowLoading;
    private AreaInfo areaInfo;

    public AddressDialog(Context context, String parentId, String parentName, boolean isShowLoading) {
        this.context = context;
        this.parentId = parentId;
        this.parentName = parentName;
        this.isShowLoading = isShowLoading;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void showPopWindow() {
        // The request runs on the IO scheduler, but observeOn(mainThread) is required because
        // onSuccess goes on to build a Toast or an AlertDialog, which must happen on the UI
        // thread.
        RetrofitUtil.getInstance().getApiService().queryShopAddress(parentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopSettingAddressBean>>(context, isShowLoading) {
                    @Override
                    public void onSuccess(List<ShopSettingAddressBean> list) {
                        show(list);
                    }
                });
    }

    private void show(final List<ShopSettingAddressBean> list) {
        // A null or empty result shows a short toast and no dialog, so AreaInfo is never called
        // for it.
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "暂无下级地区", Toast.LENGTH_SHORT).show();
            return;
        }
        // names is filled in the same order as list, so the tapped index `which` maps straight
        // back to the bean that supplies the ID.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(StringUtils.isEmpty(parentName) ? "请选择" : parentName)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, tapping a row only closes the dialog, which
                        // setItems does on its own; the null cancel listener likewise just closes
                        // it.
                        if (areaInfo != null) {
                            areaInfo.info(list.get(which).getName(), list.get(which).getId());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
