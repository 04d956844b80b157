/*
 * Shows a bottom sheet for searching and picking a purchase user, with the names in an indexed
 * list sorted through pinyin. The constructor starts an empty-name query and then builds and shows
 * the popup. Results arrive later on the main thread, after queryUserAdapter exists, and replace
 * the adapter's data. Pressing the keyboard search action runs the query again with the trimmed
 * input. Tapping a user passes its IndexAbleLayoutUserBean to onConfirm and dismisses the popup.
 * isAlpha decides whether the activity is dimmed and later restored.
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

public class PurchaseUserListDialog {

    private EditText edt_popup_query_input;

    private TextView txt_name;
    private Activity activity;
    private Context context;
    private String title = "";
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    /**
     * When false, the popup neither dims nor restores the activity window, so the caller keeps
     * control of the alpha.
     */
    private boolean isAlpha = true;

    private QueryUserAdapter queryUserAdapter;

    /**
     * activity must be non-null, because its window is read for the navigation bar check and, when
     * isAlpha is set, for dimming.
     */
    public PurchaseUserListDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;
        initView();
    }

    private void initView() {
        // The request starts before the adapter is created. This works only because its result is
        // delivered asynchronously on the main thread, after initView has returned.
        queryUserListByShopIDMarketing("");
        if (isAlpha) backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_query_user, null);

        queryUserAdapter = new QueryUserAdapter(context);

        loadView(view);
    }

    private void loadView(View view) {

        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        // The height is 80% of the screen minus the navigation bar. For example, 2000 px with a
        // 100 px bar gives 1520 px. Unlike the batch dialog, no y offset is applied.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        IndexableLayout indexableLayout = view.findViewById(R.id.index_ableLayout);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        indexableLayout.showAllLetter(false);
        // The pinyin engine is set up with the city dictionary before the adapter is attached, so
        // the index letters are worked out with that dictionary.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        indexableLayout.setCompareMode(0);
        indexableLayout.setAdapter(queryUserAdapter);

        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Each search sends the trimmed text. An all-blank input sends "", the same as the
                // first load.
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // When isDoubleClick reports a repeat tap for this view id, the tap is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The callback runs before dismiss, so the alpha restore happens after the caller
                // has handled the chosen user.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(entity, "");
                }
                mPopupWindow.dismiss();
            }
        });

        if (isAlpha){
            backgroundAlpha(0.5f);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores opacity only when this dialog did the dimming.
                if (isAlpha){
                    backgroundAlpha(1f);
                }
            }
        });

    }

    public void queryUserListByShopIDMarketing(String name) {

        BaseObserver<List<QueryUserBean>> observer = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> info) {

                // On an empty or null result, the toast says the list of people is empty, and the
                // adapter keeps whatever it showed before.
                if (info == null || info.size() == 0) {
                    Toast.makeText(PurchaseUserListDialog.this.context, "人员为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<IndexAbleLayoutUserBean> users = new ArrayList<>();

                // Each QueryUserBean holds a group of items, and the groups are flattened into one
                // list. For example, groups of 3 and 1 items give 4 users. The spelling is passed
                // twice, as both constructor arguments after the name.
                for (int i = 0; i < info.size(); i++) {
                    List<QueryUserBean.Item> list = info.get(i).getList();
                    for (QueryUserBean.Item item : list) {
                        users.add(new IndexAbleLayoutUserBean(item.getId(), item.getName(), item.getSpelling(), item.getSpelling()));
                    }
                }

                queryUserAdapter.setDatas(users);

            }
        };

        Map<String, Object> parameter = new HashMap<>();
        // The search text goes to the server under the name key, so the server does the filtering.
        parameter.put("name", name);
        RetrofitUtil.getInstance().getApiService().queryPurchaseUsersV2(parameter).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 0-1
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Returns true on the first direct child of the decor view whose id resolves to
                // that entry name. The NO_ID check avoids the Resources.NotFoundException that
                // getResourceEntryName throws for an unknown id.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
