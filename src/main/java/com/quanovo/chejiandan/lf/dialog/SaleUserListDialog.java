/*
 * Shows a bottom popup of staff loaded from the server in an IndexableLayout and hands the tapped
 * person to the caller. The constructor starts the first request, then builds the adapter and
 * shows the popup. The request's result later fills that adapter on the main thread. The search
 * box re-runs the same request with its trimmed text. When isAlpha is set, the activity window is
 * dimmed while the popup is open and restored when it is dismissed.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 选择人员列表
 */

public class SaleUserListDialog {

    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    /**
     * When true, the activity window is dimmed to 0.5 while the popup shows and set back to 1 on
     * dismiss; when false, window alpha is never changed here.
     */
    private boolean isAlpha;
    private TextView txt_name;
    private QueryUserAdapter queryUserAdapter;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private EditText edt_popup_query_input;

    public SaleUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;

        initView();
    }

    /**
     * The request starts before queryUserAdapter exists. The result is delivered through
     * AndroidSchedulers.mainThread(), which posts it, so when this runs on the main thread the
     * result arrives after loadView has set the adapter.
     */
    private void initView() {
         //加载人员
        queryUserListByShopIDMarketing("");

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }

        View view = View.inflate(context, R.layout.item_popup_query_user, null);

        queryUserAdapter = new QueryUserAdapter(context);

        loadView(view);

    }

    private void loadView(View view) {
        int screenHeight = 0;
        // The navigation bar height is subtracted only when a navigation bar view is found among
        // the decor view's children, e.g. 2340 - 126 = 2214.
        if (isNavigationBarExist(activity)) {
            //获取可用高度，不包括底部导航栏高度
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            //获取可用高度
            screenHeight = ScreenUtils.getScreenHeight();
        }

        // Full screen width and 80% of the usable height, truncated by the int cast: 2214 * 0.8 =
        // 1771.2 becomes 1771.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenHeight * 0.8));
        // A non-null background together with focusable lets the back key and touches outside the
        // popup close it, which then runs the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        IndexableLayout indexableLayout = view.findViewById(R.id.index_ableLayout);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        // TinyPinyin is set up with its city dictionary before the adapter is attached and before
        // any response can arrive.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));

        indexableLayout.showAllLetter(false);

        indexableLayout.setCompareMode(0);
        indexableLayout.setAdapter(queryUserAdapter);
        LinearLayout dismiss_layout = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);

        dismiss_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // The keyboard search action re-queries with the trimmed input. A non-empty result
        // replaces the adapter data.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // NoDoubleClickUtils filters taps by view id, so a quick second tap cannot fire
                // onConfirm twice.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(v.getId()))) {//防止重复点击
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(entity, "");
                }

                mPopupWindow.dismiss();
            }
        });
        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        // Runs on every dismissal, whether from the close row, an item tap, the back key or an
        // outside touch, and undoes the dimming under the same isAlpha check.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

    /**
     * 获取人员列表
     *
     * @param searchParam 搜索框
     */
    public void queryUserListByShopIDMarketing(String searchParam) {

        // Because of observeOn below, onSuccess runs on the main thread, so it can touch the
        // adapter and show a toast directly.
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(context, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> object) {
                // A null or empty response leaves the adapter untouched, so after a search with no
                // hits the previous list stays on screen.
                if (object == null || object.size() == 0) {
                    Toast.makeText(context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                //根据后台返回结果修改内容
                List<IndexAbleLayoutUserBean> userNames = new ArrayList<>();
                // Each top-level item carries its own user list, and all users are flattened into
                // one list: groups of 3 and 2 users yield 5 beans. getSpelling() fills both of the
                // last two constructor arguments.
                for (int i = 0; i < object.size(); i++) {
                    for (OperateCustomerSaleUsersObject user : object.get(i).getList()) {
                        IndexAbleLayoutUserBean userBean = new IndexAbleLayoutUserBean(user.getId(), user.getName(), user.getSpelling(), user.getSpelling());
                        userNames.add(userBean);
                    }
                }

                Log.i("json", "" + userNames.size());
                queryUserAdapter.setDatas(userNames);

            }
        };

        Map<String, Object> param = new HashMap<>();
        param.put("name", searchParam);
        RetrofitUtil.getInstance().getApiService()
                .querySaleUsers(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当前设备是否存在导航栏
     *
     * @param activity activity
     * @return 底部导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Checks only the decor view's direct children. It returns true at the first child whose
        // resource entry name is navigationBarBackground, and false otherwise; children without an
        // id are skipped before the name lookup.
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
