/*
 * Shows a bottom-sheet style PopupWindow that lists staff names in a letter-indexed list, fetched
 * from the server and searchable by name. Each constructor stores its arguments and calls
 * initView. initView fires the first query, dims the activity if asked, inflates the layout and
 * hands off to loadView to size, show and wire the popup. Query results are flattened into
 * IndexAbleLayoutUserBean rows and pushed into the shared queryUserAdapter, which feeds the list
 * for both the first load and each search. Tapping a row reports it to the IDialogInterface and
 * dismisses the popup, and dismissal restores the window alpha.
 */
package com.quanovo.chejiandan.lf.dialog.transfer;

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
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class UserListDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private QueryUserAdapter queryUserAdapter;
    private EditText edt_popup_query_input;
    private IDialogInterface iDialogInterface;
    private View view;
    /**
     * When true, the activity window is dimmed to half alpha while the popup is open and restored
     * to full alpha on dismiss.
     */
    private boolean isAlpha=true;
    /**
     * Stays empty unless the title constructor is used; a non-empty value replaces the text of the
     * txt_name label.
     */
    private String title="";

    /**
     * With a non-null anchor view, the popup is placed relative to that view instead of the screen
     * bottom.
     */
    public UserListDialog(Context context, Activity activity, boolean isAlpha, View view, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view=view;
        this.iDialogInterface=iDialogInterface;
        this.isAlpha=isAlpha;
        initView();
    }

    /**
     * Without an anchor, view stays null, so the popup opens at the bottom of the screen.
     */
    public UserListDialog(Context context, Activity activity, boolean isAlpha, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface=iDialogInterface;
        this.isAlpha=isAlpha;
        initView();
    }

    public UserListDialog(Context context, Activity activity, boolean isAlpha,String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface=iDialogInterface;
        this.isAlpha=isAlpha;
        this.title=title;
        initView();
    }

    /**
     * The first query is issued before queryUserAdapter is assigned a few lines below, and its
     * onSuccess writes to that adapter; the result is delivered through
     * AndroidSchedulers.mainThread().
     */
    private void initView() {
        queryUserListByShopIDMarketing("");
        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        View contentView = View.inflate(context, R.layout.item_popup_query_user, null);
        queryUserAdapter = new QueryUserAdapter(context);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        int height;
        // Height is 80% of the usable screen height. For example, a 2000 px screen with a 120 px
        // navigation bar gives (int)(0.8 * 1880) = 1504 px.
        if (isNavigationBarExist(activity)){
            // 有navigationBar
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }else{
            height = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), (int) (0.8 * height));
        // A background drawable is set so that the focusable popup can be closed by touching
        // outside it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置点击屏幕其他位置可以关闭popupwindow
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // With no anchor, the popup sits at the bottom of the screen. With an anchor, the view
        // only supplies the window token, and the popup is placed at the top with a y offset of
        // -400.
        if (view == null)
            mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        else
            mPopupWindow.showAtLocation(view, Gravity.TOP, 0, -400);

        IndexableLayout indexableLayout = contentView.findViewById(R.id.index_ableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        // Pinyin is configured with the city dictionary before the adapter is attached, so Chinese
        // names can be converted for the letter index and for sorting.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        indexableLayout.showAllLetter(false);
        // PRIMARY strength makes the collator ignore case and accent differences when it orders
        // entries.
        indexableLayout.setCompareMode(Collator.PRIMARY);
        indexableLayout.setAdapter(queryUserAdapter);
        indexableLayout.showAllLetter(false);

        LinearLayout ll_popup_dismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        TextView txt_name = contentView.findViewById(R.id.txt_name);
        if (!StringUtils.isEmpty(title)){
            txt_name.setText(title);
        }
        edt_popup_query_input = contentView.findViewById(R.id.edt_popup_query_input);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        // 搜索
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(edt_popup_query_input);
        // The keyboard search action re-runs the server query with the trimmed text, and a
        // successful response replaces the list contents.
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //在此执行过滤方法
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // Repeated taps on the same view id are filtered out by the utility, so the
                // callback fires once per selection.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                if (iDialogInterface!=null){
                    // The chosen entity goes in the first argument, and the second argument is an
                    // empty string.
                    iDialogInterface.onConfirm(entity,"");
                }
                mPopupWindow.dismiss();
            }
        });

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        // Undoes the dimming however the popup closes: a row tap, the dismiss bar or an outside
        // touch.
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
     */
    public void queryUserListByShopIDMarketing(String searchText){
        BaseObserver observer=new BaseObserver<List<QueryUserBean>>(context,true) {
            @Override
            public void onSuccess(List<QueryUserBean> result) {
                // Each server group holds a list of items, and all items are flattened into one
                // list; the spelling value is passed for both of the last two constructor
                // arguments. A null or empty result shows a toast and leaves the rows already
                // shown.
                if (result!=null&&result.size()!=0){
                    List<IndexAbleLayoutUserBean> users = new ArrayList<>();
                    for (int j = 0; j < result.size(); j++) {
                        List<QueryUserBean.Item> groupItems = result.get(j).getList();
                        for (QueryUserBean.Item bean : groupItems) {
                            users.add(new IndexAbleLayoutUserBean(bean.getId(),bean.getName(),bean.getSpelling(),bean.getSpelling()));
                        }
                    }
                    queryUserAdapter.setDatas(users);
                }
                else {
                    Toast.makeText(context,"人员为空",Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The search text is sent to the server as the "name" parameter, and the first load sends
        // an empty string.
        Map<String,Object> map=new HashMap<>();
        map.put("name",searchText);
        // Network work runs on the IO scheduler, and the observer is called back on the main
        // thread, where the adapter can be updated.
        RetrofitUtil.getInstance().getApiService().queryUserListByShopIDMarketingV2(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the popup, and 1 restores
     * it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the decor view's direct children for one whose resource entry name is
        // navigationBarBackground. Children without an id are skipped, because only real ids have
        // entry names. Returns false when no child matches.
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
