/*
 * Shows a full-width bottom sheet that lists the chosen goods in a RecyclerView, with a select-all
 * box, a total count and delete and submit controls. Each result goes to the caller through
 * IDialogInterface.onConfirm, told apart by the tag. A removed row reports its item with "delete",
 * a cancel reports null with "hide", and the four controls close the sheet and report null with
 * "check", "hide", "clear" or "submit". Constructing an instance builds and shows the dialog at
 * once.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.znc.PurchasingGoodsObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * @description 添加抽屉部件列表
 */
public class ChooseGoodsListDialog implements View.OnClickListener {
    /**
     * Kept as a field so that the shared onClick can dismiss the same dialog that init created.
     */
    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public ChooseGoodsListDialog(Context context, boolean check_all, ArrayList<PurchasingGoodsObject> goodsList, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, check_all, goodsList);
    }

    private void init(Context context, boolean check_all, final ArrayList<PurchasingGoodsObject> goodsList) {

        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list, null);
        LinearLayout layout_check_all = view.findViewById(R.id.layout_check_all);
        LinearLayout layout_total = view.findViewById(R.id.layout_total);
        final CheckBox view_check_all = view.findViewById(R.id.view_check_all);
        final TextView txt_total_number = view.findViewById(R.id.txt_total_number);
        final ImageView img_total = view.findViewById(R.id.img_total);
        final TextView txt_submit = view.findViewById(R.id.txt_submit);
        TextView txt_delete = view.findViewById(R.id.txt_delete);
        RecyclerView list = view.findViewById(R.id.list);
        // check_all only sets the initial state. Tapping the row reports "check" and leaves the
        // toggling to the caller.
        view_check_all.setChecked(check_all);
        txt_total_number.setText(goodsList.size() + "");
        img_total.setImageResource(R.mipmap.icon_down_arrow);

        list.setLayoutManager(new LinearLayoutManager(context));
        // The list is fixed at one third of the screen height, e.g. 640 px on a 1920 px screen,
        // and scrolls beyond that.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 3);
        list.setLayoutParams(params);
        final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(goodsList);
        list.setAdapter(goodsListAdapter);
        layout_check_all.setOnClickListener(this);
        layout_total.setOnClickListener(this);
        txt_delete.setOnClickListener(this);
        txt_submit.setOnClickListener(this);

        goodsListAdapter.setOnItemClickInterface(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object iTag) {
                // Removing any row clears the select-all box, because the remaining list no longer
                // matches a full selection.
                view_check_all.setChecked(false);
                if (iDialogInterface != null) {
                    // The item is reported before the adapter removes the row, so the caller gets
                    // the deleted item rather than the one that moves into its place.
                    iDialogInterface.onConfirm(goodsList.get(position), "delete");
                }
                goodsListAdapter.remove(position);
                // The sheet closes when no row remains.
                int remaining = goodsListAdapter.getItemCount();
                if (remaining == 0) {
                    dialog.dismiss();
                }
                // The count is still written when the sheet has just closed, e.g. to "0".
                txt_total_number.setText(remaining + "");
            }
        });

        // Only a cancel (back key or outside tap) reaches here. The dismiss() calls in onClick do
        // not fire OnCancelListener, so "hide" is reported once per close path.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "hide");
                }
            }
        });

        //将布局设置给Dialog
        dialog.show();
        // The content view is set after show(), and the window's gravity and width are adjusted
        // afterwards on the live window.
        dialog.setContentView(view);

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = ScreenUtils.getScreenWidth();

        //将属性设置给窗体
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Every control dismisses the sheet first and then reports its action, so the caller never
        // gets an action while the sheet is still open.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        String action = "";
        // An id outside the four cases leaves action empty, and the empty check below then
        // suppresses the callback.
        switch (v.getId()) {
            case R.id.layout_check_all:
                action = "check";
                break;
            case R.id.layout_total:
                action = "hide";
                break;
            case R.id.txt_delete:
                action = "clear";
                break;
            case R.id.txt_submit:
                action = "submit";
                break;
        }
        if (iDialogInterface != null & !TextUtils.isEmpty(action)) {
            iDialogInterface.onConfirm(null, action);
        }
    }
}
