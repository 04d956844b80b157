/*
 * Shows a bottom sheet that lists staff for the user to pick, loaded from the reception-users
 * query and filtered by a typed name. Construction does all the work: it starts the first query
 * with an empty name, builds the popup at 80% of the usable screen height, wires the search box to
 * rerun the query, and shows the results in an indexable list. The network reply is delivered on
 * the main thread and replaces the adapter's data. Picking a row passes it to the callback and
 * dismisses the popup, and the dismiss listener then restores the activity's window alpha if
 * dimming was requested.
 */
package com.quanovo.chejiandan.lf.dialog;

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
 * 选择接待人 选择开单经办人
 */
public class ReceptionUserListDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private EditText edt_popup_query_input;
    private IDialogInterface iDialogInterface;
    private QueryUserAdapter queryUserAdapter;
    private TextView txt_name;
    private String title = "";
    /**
     * When false, the activity window is never dimmed and the dismiss listener leaves its alpha
     * alone.
     */
    private boolean isAlpha = true;

    /**
     * @param context         上下文
     * @param isAlpha         背景是否透明
     * @param title           标题
     * @param iDialogInterface 回调
     */
    public ReceptionUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;
        // The popup is built and shown here, so creating the object is enough to display it; there
        // is no separate show step.
        initView();
    }

    private void initView() {
        // The query starts before the adapter exists. Its reply is posted to the main thread, so
        // when the constructor runs there, the reply cannot arrive until initView has created the
        // adapter.
        queryUserListByShopIDMarketing("");
        if (isAlpha){
            backgroundAlpha(0.5f);
        }

        View mPopView = View.inflate(context, R.layout.item_popup_query_user, null);
        queryUserAdapter = new QueryUserAdapter(context);
        loadView(mPopView);
    }

    private void loadView(View popupView) {
        // Subtracts the navigation bar height only when a navigation bar view is found. For
        // example, a 2000 px screen with a 120 px bar gives 1880 px usable, and 80% of that
        // truncates to 1504 px.
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        int height = (int) (usableHeight * 0.8);
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable so the search box inside the popup can take keyboard input.
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup window may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        IndexableLayout indexableLayout = popupView.findViewById(R.id.index_ableLayout);
        txt_name = popupView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        // 是否显示右边的字母栏
        indexableLayout.showAllLetter(false);
        // Pinyin.init is a static call, so this dictionary setup applies process-wide and is
        // repeated for each dialog built.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        // 设置排序比较模式
        indexableLayout.setCompareMode(0);
        indexableLayout.setAdapter(queryUserAdapter);

        LinearLayout ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = popupView.findViewById(R.id.edt_popup_query_input);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(edt_popup_query_input);
        // Each keyboard editor action reruns the query with the trimmed input. A non-empty reply
        // replaces the list; an empty one leaves the previous rows after the toast.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //搜索操作
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {

                // Clicks the helper reports as repeated for this view id are dropped, so a fast
                // double tap does not deliver the selection twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(entity, "");
                }
                // Dismissing runs the dismiss listener below, so the window alpha is restored
                // after the callback has run.
                mPopupWindow.dismiss();
            }
        });
        if (isAlpha){
            backgroundAlpha(0.5f);
        }


        //添加pop监听关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes only the dimming that was applied while isAlpha was true.
                if (isAlpha){
                    backgroundAlpha(1f);
                }
            }
        });
    }

    //获取人员
    public void queryUserListByShopIDMarketing(String name) {
        // Replies are handled on the main thread because of observeOn below, so the adapter can be
        // updated directly.
        BaseObserver<List<QueryUserBean>> baseObserver = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> queryUserBeans) {
                // A null or empty reply only shows a toast, and the adapter keeps whatever it was
                // already showing.
                if (queryUserBeans == null || queryUserBeans.size() == 0) {
                    Toast.makeText(context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<IndexAbleLayoutUserBean> users = new ArrayList<>();

                // Flattens the grouped reply so each group's list items become one entry each; the
                // spelling is passed for both of the last two constructor arguments. Two groups of
                // 3 and 2 people give 5 entries.
                for (int i = 0; i < queryUserBeans.size(); i++) {
                    for (QueryUserBean.Item user : queryUserBeans.get(i).getList()) {
                        users.add(new IndexAbleLayoutUserBean(user.getId(), user.getName(), user.getSpelling(), user.getSpelling()));
                    }
                }
                queryUserAdapter.setDatas(users);
            }
        };


        Map<String, Object> params = new HashMap<>();
        // This is the only request parameter; the initial load sends an empty string.
        params.put("name", name);
        // The request runs on the io scheduler and its result comes back on the main thread.
        RetrofitUtil.getInstance().getApiService()
                .queryReceptionUsersV2(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window behind the popup: 0.5f dims it and 1f
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否显示底部虚拟按钮
    public static boolean isNavigationBarExist(Activity activity) {
        // Checks only the direct children of the decor view, looking for one whose resource entry
        // name is navigationBarBackground. A child with no id is skipped before the name lookup.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // A null decor view or no matching child means no navigation bar.
        return false;
    }
}
