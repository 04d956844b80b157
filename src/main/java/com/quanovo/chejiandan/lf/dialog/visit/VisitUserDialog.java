/*
 * Shows a bottom popup that lists visit or reception staff in a letter-indexed list and reports
 * the one picked. Construction does all the work: initView starts the first query with an empty
 * name, optionally dims the activity, inflates the layout and hands it to loadView, which sizes
 * and shows the popup and wires its listeners. The keyboard search action reruns queryUserList
 * with the typed text, and each non-empty response replaces the adapter data. Tapping a row passes
 * it to IDialogInterface.onConfirm, tagged "visit" when type is 1 and "reception" otherwise, then
 * dismisses the popup, and every dismissal resets the window alpha to 1.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.transfer.QueryUserBean;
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
 * 回访用户
 */

public class VisitUserDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private QueryUserAdapter queryUserAdapter;
    private EditText edt_popup_query_input;
    private IDialogInterface iDialogInterface;
    /**
     * Chooses both the endpoint queried and the tag passed to onConfirm: 1 means visit staff, and
     * any other value means reception staff.
     */
    private int type;
    private String title;
    private TextView txt_name;
    /**
     * When true, the activity window is dimmed to half alpha while the popup is open; the
     * five-argument constructor leaves it false, so that form never dims.
     */
    private boolean isShow = false;

    public VisitUserDialog(Context context, Activity activity, int type, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.type = type;
        initView();
    }

    public VisitUserDialog(Context context, Activity activity, int type, String title, boolean isShow, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.type = type;
        this.isShow = isShow;
        initView();
    }

    private void initView() {
        // The request is asynchronous and its result is observed on the main thread, so when the
        // dialog is built on the main thread the result cannot arrive before queryUserAdapter is
        // assigned below.
        queryUserList("");
        if (isShow) {
            backgroundAlpha(0.5f);
        }
        View view = View.inflate(context, R.layout.item_popup_query_user, null);
        queryUserAdapter = new QueryUserAdapter(context);
        loadView(view);
    }

    private void loadView(View view) {
        int screenHeight;
        // Popup height is 80% of the usable height; e.g. a 1920 px screen with a 144 px navigation
        // bar gives (1920 - 144) * 0.8 = 1420.8, which the int cast truncates to 1420.
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenHeight * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        IndexableLayout index_ableLayout = view.findViewById(R.id.index_ableLayout);
        index_ableLayout.setLayoutManager(new LinearLayoutManager(context));
        // Sets the global Pinyin converter, with its city-name dictionary, every time a dialog is
        // built, before the adapter is attached to the indexed layout.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        index_ableLayout.showAllLetter(false);
        index_ableLayout.setCompareMode(0);
        index_ableLayout.setAdapter(queryUserAdapter);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(
                new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        // The text is trimmed, so whitespace-only input queries with an empty
                        // name, the same as the initial load.
                        queryUserList(edt_popup_query_input.getText().toString().trim());
                    }
                });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean indexAbleLayoutVisitBean) {
                // Rapid repeat taps, keyed by the view id, are ignored so that onConfirm fires
                // once per selection.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(v.getId()))) {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(indexAbleLayoutVisitBean, type == 1 ? "visit" : "reception");
                }
                // Dismissing also triggers the dismiss listener set below, which restores full
                // window alpha.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from the close row, a selection or an outside
                // touch, including when the window was never dimmed.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 回访人或接待人列表
     */
    public void queryUserList(String name) {
        BaseObserver<List<QueryUserBean>> observer = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> list) {
                // On a null or empty result only a toast is shown; the adapter keeps whatever list
                // it already had, so a search with no matches leaves the previous entries visible.
                if (list == null || list.size() == 0) {
                    Toast.makeText(VisitUserDialog.this.context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<IndexAbleLayoutUserBean> data = new ArrayList<>();
                // Flattens the grouped response so that each item in each group becomes one entry;
                // e.g. groups of 3 and 2 items give 5 entries. The spelling is passed as both of
                // the last two constructor arguments.
                for (int i = 0; i < list.size(); i++) {
                    for (QueryUserBean.Item item : list.get(i).getList()) {
                        data.add(new IndexAbleLayoutUserBean(item.getId(), item.getName(), item.getSpelling(), item.getSpelling()));
                    }
                }
                queryUserAdapter.setDatas(data);
            }
        };
        Map<String, Object> map = new HashMap<>();
        // The name filter is always sent, as an empty string for the initial unfiltered load.
        map.put("name", name);
        if (type == 1) {
            RetrofitUtil.getInstance().getApiService().queryVisitUserListV2(map).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            RetrofitUtil.getInstance().getApiService().queryReceptionUsersV2(map).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changing the attributes object alone does not affect the window; setAttributes below
        // applies the new alpha to the whole activity window.
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /***
     * 是否存在虚拟键盘
     *
     * @param activity Activity
     * @return boolean
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Detects the navigation bar by looking for a direct child of the decor view whose
            // resource entry name is navigationBarBackground.
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped first, because resolving an entry name for
                // NO_ID fails with a resource lookup error.
                if (vp.getChildAt(i).getId() != View.NO_ID && ("navigationBarBackground").equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
