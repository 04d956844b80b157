/*
 * Shows a short message in a small non-focusable popup anchored below a given view; the
 * constructor builds and shows it at once, so each instance is a single showing. A tap on the
 * popup's layout, filtered by the double-click guard, or a touch outside it dismisses it.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

/**
 * 文本弹窗
 */

public class TextPopup {

    private Context mContext;
    private View mView;
    private String msg;
    private String type;

    public TextPopup(Context context, View view, String msg) {
        mView = view;
        mContext = context;
        this.msg = msg;
        setPopupWindow();
    }

    private void setPopupWindow() {

        View popupView = View.inflate(mContext, R.layout.view_popup_text, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = popupView.findViewById(R.id.layout);
        TextView txtMsg = popupView.findViewById(R.id.txt_msg);
        txtMsg.setText(msg);
        layout.setBackgroundResource(R.mipmap.pop_left);
        // On older platform versions PopupWindow needs a background drawable before outside
        // touches can dismiss it, so an empty one is set here.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        // 点击弹窗外部可关闭
        popupWindow.setOutsideTouchable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                popupWindow.dismiss();
            }
        });

        // Shifts the popup right by the anchor width minus a dimension resource. For example, a
        // 300px anchor and a 60px dimension give xoff 240. An anchor not yet laid out has width 0,
        // which makes the offset negative.
        int xoff = mView.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_20dp);
        popupWindow.showAsDropDown(mView, xoff, 0);
    }
}
