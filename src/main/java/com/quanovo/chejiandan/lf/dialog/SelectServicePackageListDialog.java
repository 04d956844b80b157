/*
 * Opens a bottom popup with a title and a search box over a dimmed activity window, and restores
 * the window's opacity when it closes. The constructor stores the customer id, car id, title and
 * type, then builds and shows the popup at once, so creating the object is what displays it.
 * Unlike the sibling dialogs it uses 90% of the usable height and sits flush with the bottom edge
 * without a navigation-bar offset.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.widget.SpringView;

public class SelectServicePackageListDialog {

    /**
     * Package-private so the generated binding class in this package can assign it.
     */
    LinearLayout layoutCountRight;
    ImageView imgCountImage;
    TextView tvCountAmount;

    private PopupWindow mPopupWindow;
    private boolean isAlpha;
    private Activity activity;
    private Context context;
    private String CustomerId, CarId;
    private String title = "";
    private TextView txt_name;
    private IDialogInterface iDialogInterface;
    private EditText edt_popup_query_input;
    private RecyclerView recyclerView;
    private SpringView springView;
    private int mPage = 1;
    /**
     * Starts at 1 and is replaced by the constructor argument.
     */
    private int mType = 1;

    public SelectServicePackageListDialog(Context context, Activity activity,
                                          String CustomerId, String CarId,
                                          String title,int mType, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.CustomerId = CustomerId;
        this.CarId = CarId;
        this.title = title;
        this.mType = mType;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_select_vip, null);
        loadView(view);
    }

    private void loadView(View view) {
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // For example, 1880 px of usable height gives a popup 1692 px tall at 90%.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (usableHeight * 0.90));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // A y offset of 0 places the popup on the bottom edge whether or not a navigation bar was
        // detected.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0,0);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        LinearLayout layout_dismiss = view.findViewById(R.id.ll_popup_dismiss);

        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("请输入姓名/手机号/会员卡号");
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {

            }
        });
        backgroundAlpha(0.5f);
        // Restores full window opacity on every kind of dismissal.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        initListener();
    }

    private void initListener(){}

    /**
     * A refreshType of 0 gives the default picture; any other value is used as a drawable resource
     * id.
     */
    private View showEmptyView(int refreshType) {
        View noDataView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = noDataView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = noDataView.findViewById(R.id.img_dataEmpty);
        if (refreshType == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(refreshType);
        }
        return noDataView;
    }

    /**
     * Sets the activity window's alpha; 0.5 dims it and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    // A navigation bar is present when the decor view holds a child with the "navigationBarBackground" id.
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Returns on the first child whose id resolves to the navigation bar background entry
            // name.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
