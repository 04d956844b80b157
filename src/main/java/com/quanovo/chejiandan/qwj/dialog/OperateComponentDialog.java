/*
 * Opens a bottom dialog at construction that lists recommended components and reports the one
 * tapped. Rows come from OperateComponentAdapter over the caller's list. Tapping a row closes the
 * dialog and passes that item to IDialogInterface.onConfirm with an empty string, while cancel
 * only closes it. The window is set to full screen width after it is shown.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateRecommendObejct;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class OperateComponentDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private ArrayList<OperateRecommendObejct> data;

    public OperateComponentDialog(Context context, ArrayList<OperateRecommendObejct> data,IDialogInterface iDialogInterface) {
        this.iDialogInterface=iDialogInterface;
        this.data=data;
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_operate_component, null);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        OperateComponentAdapter adapter = new OperateComponentAdapter(data);
        list.setAdapter(adapter);

        // With more than five rows the list gets a fixed height from the text_285dp dimension, so
        // it scrolls instead of growing; five or fewer rows keep the layout's own height. data
        // must be non-null because size() is read here.
        if (data.size() > 5) {
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.text_285dp));
            list.setLayoutParams(layout);
        }

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){return;}
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateRecommendObejct recommendObejct=(OperateRecommendObejct) adapter.getItem(position);
                // The dialog closes before the callback runs. The item passed on is the one at the
                // tapped adapter position.
                dialog.dismiss();
                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm(recommendObejct,"");
                }
            }
        });

        // 将布局设置给Dialog
        dialog.show();
        // show() runs first and setContentView after it. Gravity and width are then changed on the
        // already shown window and applied through setAttributes.
        dialog.setContentView(view);

        // 获取窗口对象
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗口的布局参数
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Only the width is set, to the screen width; the height stays as the style and layout
        // give it.
        layoutParams.width = ScreenUtils.getScreenWidth();

        // 设置窗口的布局参数
        dialogWindow.setAttributes(layoutParams);
    }


}
