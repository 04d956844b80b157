/*
 * Shows a read-only bottom sheet, 80% of the usable screen height, with the details of one
 * transfer goods item: code, name, transfer quantity, outbound quantity and location, inbound
 * quantity and location, and comment. The constructor dims the activity window, creates and shows
 * the popup, and then fills its text views from the bean passed in. Tapping the dismiss area
 * closes the popup, and the dismiss listener restores full window opacity.
 */
package com.quanovo.chejiandan.lf.dialog.transfer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;

import java.util.ArrayList;

public class TransferSheetDetailsDialog {

    private PopupWindow mPopupWindow;
    private QueryUserAdapter queryUserAdapter;
    private ArrayList<String> checks = new ArrayList<>();
    private String[] state2Str = {"请选择", "已入库", "未入库"};
    private Activity activity;
    private Context context;
    private TransferSheetGoodsBean transferDetail;

    /**
     * transferDetail must be non-null, since loadView reads its getters without checking.
     */
    public TransferSheetDetailsDialog(Context context, Activity activity, TransferSheetGoodsBean transferDetail) {
        this.activity = activity;
        this.context = context;
        this.transferDetail = transferDetail;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_transfer_sheet_details, null);
        // The popup is shown before loadView fills the text views. The values still appear because
        // loadView writes into the same inflated view the popup holds.
        loadDialog(view);
        loadView(view);
        queryUserAdapter = new QueryUserAdapter(context);
    }

    private void loadDialog(View view) {
        // Same sizing as the supplier sheet. Example: a 2000 px screen with a 120 px navigation
        // bar gives (int)(1880 * 0.80) = 1504 px.
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        //设置显示的大小
        int displayHeight = (int) (height * 0.80);

        //设置显示的大小
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), displayHeight);
        // A non-null background with setFocusable(true) lets outside touches and the back key
        // close the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }


    private void loadView(View view) {
        TextView txtGoodsCode = view.findViewById(R.id.txt_goods_code);
        // Text fields are set only when the value is non-null and non-empty; otherwise the
        // layout's own text stays.
        if (!StringUtils.isEmpty(transferDetail.getGoodsCode())) {
            txtGoodsCode.setText(transferDetail.getGoodsCode());
        }
        TextView txtGoodsName = view.findViewById(R.id.txt_goods_name);
        if (!StringUtils.isEmpty(transferDetail.getGoodsName())) {
            txtGoodsName.setText(transferDetail.getGoodsName());
        }
        TextView txtTransferQty = view.findViewById(R.id.txt_transfer_qty);
        // Quantities are turned into text by concatenating them with an empty string, and the else
        // branch writes "0".
        if (!StringUtils.isEmpty(transferDetail.getCount() + "")) {
            txtTransferQty.setText(transferDetail.getCount() + "");
        } else {
            txtTransferQty.setText("0");
        }
        TextView txtOutQty = view.findViewById(R.id.txt_out_qty);
        if (!StringUtils.isEmpty(transferDetail.getOutQty() + "")) {
            txtOutQty.setText(transferDetail.getOutQty() + "");
        } else {
            txtOutQty.setText("0");
        }
        TextView txtOutLocation = view.findViewById(R.id.txt_out_location);
        // Locations follow the same rule as the code and name: left as laid out when null or
        // empty.
        if (!StringUtils.isEmpty(transferDetail.getOutLocation())) {
            txtOutLocation.setText(transferDetail.getOutLocation());
        }
        TextView txtInQty = view.findViewById(R.id.txt_in_qut);
        if (!StringUtils.isEmpty(transferDetail.getInQty() + "")) {
            txtInQty.setText(transferDetail.getInQty() + "");
        } else {
            txtInQty.setText("0");
        }
        TextView txtInLocation = view.findViewById(R.id.txt_in_location);
        if (!StringUtils.isEmpty(transferDetail.getInLocation())) {
            txtInLocation.setText(transferDetail.getInLocation());
        }
        TextView txtComment = view.findViewById(R.id.txt_comment);
        if (!StringUtils.isEmpty(transferDetail.getComment())) {
            txtComment.setText(transferDetail.getComment());
        }
        LinearLayout linearLayout = view.findViewById(R.id.ll_dismiss);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the listener set in loadDialog, which puts the window alpha
                // back to 1.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Affects the whole activity window, not only the popup: 0.5 while open and 1 after
        // dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);

    }

    /**
     * 判断是否有navigationBar
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        // Looks for a direct decor-view child whose resource entry name is
        // "navigationBarBackground". Children without an id are skipped because
        // getResourceEntryName throws for ids that are not resources.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
