/*
 * Shows a bottom popup, 80% of the usable screen height, that lists check users in an
 * alphabet-indexed list with a name search, and hands the tapped user to
 * IDialogInterface.onConfirm. Construction first requests the full list with an empty name, then
 * dims the activity window, builds the adapter and shows the popup. Each reply flattens grouped
 * user items into one list for the indexed adapter. Submitting the search field repeats the
 * request with the trimmed text, and dismissal restores full window alpha.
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

public class CheckUserListDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    /**
     * Caption shown in txt_name; it is written once while the view is built.
     */
    private String title = "";
    private IDialogInterface iDialogInterface;
    private EditText edt_popup_query_input;
    /**
     * When true, the activity window is held at half alpha while the popup is open and restored to
     * full alpha on dismiss.
     */
    private boolean isAlpha = true;
    private QueryUserAdapter queryUserAdapter;

    public CheckUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;
        initView();
    }

    private void initView() {
        // The request is sent before the adapter exists. Its reply is handled on the main thread
        // through observeOn, which queues it behind this running initView, so queryUserAdapter is
        // set by then.
        queryUserListByShopIDMarketing("");
        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        View contentView = View.inflate(context, R.layout.item_popup_query_user, null);
        queryUserAdapter = new QueryUserAdapter(context);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = height - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // The same height rule applies: 80% of the screen height minus any navigation bar, e.g.
        // (2000 - 120) * 0.8 = 1504 px.
        int popUpHeight = (int) (height * 0.8);
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), popUpHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);//设置pw获得焦点
        mPopupWindow.setClippingEnabled(false);//设置pw可以延伸到导航栏
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The popup sits at the bottom edge, raised by the navigation bar height when one exists,
        // since clipping is disabled.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? BarUtils.getNavBarHeight() : 0);

        IndexableLayout indexableLayout = contentView.findViewById(R.id.index_ableLayout);
        txt_name = contentView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));

        // The pinyin helper is configured with the city dictionary before the indexed adapter is
        // attached.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(context)));


        indexableLayout.showAllLetter(false);//是否需要显示所有字母栏
        indexableLayout.setCompareMode(0);//快速比较
        indexableLayout.setAdapter(queryUserAdapter);
        LinearLayout ll_dismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = contentView.findViewById(R.id.edt_popup_query_input);
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        //搜索时的回车监听，执行搜索操作
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // An empty field sends an empty name, which is the same request as the initial
                // load.
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });
        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // Repeat taps on the same view id within NoDoubleClickUtils' window are ignored,
                // so one pick fires one onConfirm and one dismiss.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(entity, "");
                }
                mPopupWindow.dismiss();
            }
        });

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

    public void queryUserListByShopIDMarketing(String name) {
        BaseObserver<List<QueryUserBean>> baseObserver = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> queryUserBeans) {
                // A null or empty reply shows a toast and returns without touching the adapter, so
                // a search with no hits leaves the earlier list on screen.
                if (queryUserBeans == null || queryUserBeans.size() == 0) {
                    Toast.makeText(context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<IndexAbleLayoutUserBean> indexAbleLayoutUserBeanList = new ArrayList<>();
                // Each QueryUserBean is a group, and its getList() items are flattened in order
                // into one list. The spelling value is passed for both of the last two constructor
                // arguments.
                for (int i = 0; i < queryUserBeans.size(); i++) {
                    for (QueryUserBean.Item item : queryUserBeans.get(i).getList()) {
                        IndexAbleLayoutUserBean indexAbleLayoutUserBean = new IndexAbleLayoutUserBean(item.getId(), item.getName(), item.getSpelling(), item.getSpelling());
                        indexAbleLayoutUserBeanList.add(indexAbleLayoutUserBean);
                    }
                }
                // setDatas replaces the adapter contents with the flattened list.
                queryUserAdapter.setDatas(indexAbleLayoutUserBeanList);
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        RetrofitUtil.getInstance().getApiService().queryCheckUserV2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 设置窗体透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This sets the alpha of the whole activity window: 0.5 while the popup is open and 1
        // after dismissal.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 检查当前手机是否有虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Only direct decor-view children are scanned, and NO_ID views are skipped. The
                // result is true on the first child whose resource entry name is
                // "navigationBarBackground", otherwise false.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
