/*
 * Shows the selected goods in a popup list placed above a given view, where the user can delete
 * rows one at a time or clear them all. Deleting a row removes it from the adapter, reports the
 * goods id to the IDialogInterface with the tag "delete" and lowers remainingCount, and the popup
 * closes when that count reaches zero. The clear action closes the popup and reports null with the
 * tag "all". Everything is built and shown in the constructor, so creating the object is what
 * opens the popup.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.znc.PurchasingGoodsObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * 全网价
 * <p>
 * 查看已选弹窗
 */
public class GoodsListDialog {

    private PopupWindow popupWindow;
    /**
     * Rows still shown. It starts at the list size and drops by one per deletion, so three goods
     * close the popup on the third delete.
     */
    private int remainingCount;
    private IDialogInterface iDialogInterface;

    public GoodsListDialog(Context context, ArrayList<PurchasingGoodsObject> goodsList, View view, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, goodsList, view);
    }

    private void init(Context context, ArrayList<PurchasingGoodsObject> goodsList, View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_list, null);
        TextView deleteTxt = popView.findViewById(R.id.txt_delete);
        RecyclerView recyclerView = popView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final GoodsListAdapter adapter = new GoodsListAdapter(goodsList);
        recyclerView.setAdapter(adapter);
        deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "all");
                }
            }
        });

        // Set before the listener below is attached, so the first deletion already counts down
        // from the full size.
        remainingCount = goodsList.size();
        adapter.setOnItemClickInterface(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemChanged(int position, Object object) {
                // Rows are removed by their current layout position, which GoodsListAdapter reads
                // at tap time.
                adapter.remove(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(object, "delete");
                }

                remainingCount = remainingCount - 1;
                // The check only runs after a delete, so an empty starting list does not close the
                // popup by itself.
                if(remainingCount == 0){
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置背景色
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

        //设置外部可点击
        popupWindow.setOutsideTouchable(true);

        popupWindow.setClippingEnabled(false);

        //获得popView实际高度
        popView.measure(0, 0);
        int height = popView.getMeasuredHeight();

        int[] location = new int[2];
        view.getLocationOnScreen(location);//获得一个坐标
        // The popup's top edge goes one measured height above the anchor's top edge on screen. For
        // example, an anchor at y=1500 with content 600 high shows the popup at y=900.
        int x = location[0];
        int y = location[1];
        //进行弹窗显示
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y - height);
    }


}
