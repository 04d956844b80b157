/*
 * Shows a popup under an anchor view that lists strings in a two-column grid and highlights the
 * entry at clickPos. Tapping an entry passes its position to the IDialogInterface and dismisses
 * the popup; the close icon only dismisses it. clickPos is fixed at construction and read by the
 * inner adapter while it binds rows.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SupportPopupWindow;

import java.util.ArrayList;

/**
 * 礼包组
 */

public class GiftGroupDialog {

    private IDialogInterface iDialogInterface;
    /**
     * Index of the highlighted entry; it is compared with each row's layout position, so a value
     * outside the list highlights nothing.
     */
    private int clickPos = 0;

    public GiftGroupDialog(Context context, ArrayList<String> videos, int clickPos, View view, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.clickPos = clickPos;
        init(context, videos, view);
    }

    private void init(Context context, ArrayList<String> videos, View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_group, null);

        // The popup takes the anchor's current width; if the anchor has not been laid out yet,
        // this is 0.
        int width = view.getWidth();
        //创建窗口，定义宽高
        PopupWindow popupWindow = new SupportPopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With clipping off, the popup may extend past the screen edges instead of being moved
        // inside them.
        popupWindow.setClippingEnabled(false);
        //设置弹窗位置
        popupWindow.showAsDropDown(view);

        ImageView imgClose = contentView.findViewById(R.id.img_close);
        RecyclerView list = contentView.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        GiftGroupAdapter adapter = new GiftGroupAdapter();
        list.setAdapter(adapter);
        adapter.setNewData(videos);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iDialogInterface != null) {
                    // The position is the index in the videos list given to the constructor.
                    iDialogInterface.onConfirm(position, "");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Declared as a non-static inner class so convert can read the outer clickPos.
     */
    public class GiftGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GiftGroupAdapter() {
            super(R.layout.item_gift_group);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView txtTitle = helper.getView(R.id.txt_title);
            txtTitle.setText(item);
            // The selected row uses the app color; every other row uses 3C3C3C.
            if (clickPos == helper.getLayoutPosition()) {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.app));
            } else {
                txtTitle.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            }
        }
    }
}
