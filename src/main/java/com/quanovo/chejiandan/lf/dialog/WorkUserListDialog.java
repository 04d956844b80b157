/*
 * Shows a bottom popup with an alphabetically indexed list of work users, lets the user search by
 * name, and passes the tapped user back through IDialogInterface.onConfirm. The constructor starts
 * the network query, builds the adapter, and then shows and wires the popup. The query fills
 * queryUserAdapter asynchronously and can be rerun from the search box. When isAlpha is set, the
 * activity window is dimmed while the popup is up and restored to full opacity in the dismiss
 * listener.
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

public class WorkUserListDialog {

    private Context context;
    private Activity activity;

    private PopupWindow mPopupWindow;
    private QueryUserAdapter queryUserAdapter; // 人员适配器
    private EditText edt_popup_query_input; // 输入框
    /**
     * When true, the activity window is dimmed to half opacity while the popup shows.
     */
    private boolean isAlpha;
    private String title = "";
    private TextView txt_name;
    private IDialogInterface iDialogInterface;

    public WorkUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {

        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;
        initView();

    }

    private void initView() {
        // This only starts the request, with an empty name as the filter; the result is delivered
        // later on the main thread, after queryUserAdapter below has been created.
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
        // Height is 80 percent of the usable screen height. With a 2000 pixel screen and a 120
        // pixel navigation bar it is (2000 - 120) * 0.8 = 1504; without a bar it is 1600. The cast
        // drops any fraction.
        if (isNavigationBarExist(activity)) {
            height = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }

        // Full width, placed at the bottom with the sheet animation; focusable so the search field
        // can take keyboard input.
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        IndexableLayout index_ableLayout = contentView.findViewById(R.id.index_ableLayout);
        txt_name = contentView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        index_ableLayout.setLayoutManager(new LinearLayoutManager(context));
        // 设置拼音库
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        index_ableLayout.showAllLetter(false);
        // 设置比较模式
        index_ableLayout.setCompareMode(0);
        // 设置适配器
        index_ableLayout.setAdapter(queryUserAdapter);

        LinearLayout ll_popup_dismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = contentView.findViewById(R.id.edt_popup_query_input);


        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Searching reruns the query with the trimmed input, and a successful non-empty
                // result replaces the whole list.
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // Taps that NoDoubleClickUtils treats as a repeat for this view id are dropped, so
                // one selection gives one onConfirm.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (iDialogInterface != null) {

                    // The entity passed back is the IndexAbleLayoutUserBean built in onSuccess,
                    // carrying the user's id, name and spelling.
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
                // Restores full opacity however the popup closes: an outside tap, the dismiss area
                // or a selection.
                if (isAlpha) {
                    backgroundAlpha(1.0f);
                }
            }
        });
    }

    public void queryUserListByShopIDMarketing(String name) {
        BaseObserver<List<QueryUserBean>> baseObserver = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> queryUserBeans) {
                // On a null or empty result the toast is shown and the adapter keeps its previous
                // data, so a search with no match leaves the earlier list visible.
                if (queryUserBeans == null || queryUserBeans.size() == 0) {
                    Toast.makeText(WorkUserListDialog.this.context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<IndexAbleLayoutUserBean> userBeanList = new ArrayList<>();

                // Each group's items are flattened into one list, in response order.
                for (int i = 0; i < queryUserBeans.size(); i++) {

                    List<QueryUserBean.Item> groupUsers = queryUserBeans.get(i).getList();
                    for (QueryUserBean.Item user : groupUsers) {
                        // The spelling is passed for both of the last two constructor arguments.
                        userBeanList.add(new IndexAbleLayoutUserBean(user.getId(), user.getName(), user.getSpelling(), user.getSpelling()));
                    }
                }
                queryUserAdapter.setDatas(userBeanList);
            }
        };

        // The search text is sent as the "name" parameter; the first load sends "".
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);

        // The request runs on an io thread and the observer runs on the main thread, where
        // updating the adapter and showing a toast are allowed.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryWorkUsersV2(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * Sets the dim level of the activity window through its alpha attribute; the popup sets 0.5
     * when isAlpha is true and restores 1.0 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 是否存在虚拟导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects a navigation bar by looking for a decor view child whose resource entry name is
        // navigationBarBackground; loadView uses the result to subtract the bar height.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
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
