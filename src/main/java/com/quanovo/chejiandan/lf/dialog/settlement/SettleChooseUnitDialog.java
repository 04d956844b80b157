/*
 * Shows a bottom popup over a dimmed activity that lists the settlement units matching the typed
 * name and returns the one the user taps. The constructor builds and shows the popup, wires the
 * views and listeners, and then loads the list. Search and pull-to-refresh both reload the whole
 * list through settleUnitList, since there is no paging. Tapping an item closes the popup and
 * passes that item to the IDialogInterface, and the dismiss listener restores the window's opacity
 * however the popup is closed.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.other.SettleChooseUnitAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe：结算选择单位
 */
public class SettleChooseUnitDialog {
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private String title;
    private EditText inputEdt;
    private TextView nameTxt;
    private LinearLayout dismissLayout;

    private SpringView refreshLayout;
    private RecyclerView list;

    private IDialogInterface iDialogInterface;
    private SettleChooseUnitAdapter adapter;

    /**
     * The popup is shown from inside the constructor, so activity must have a window when this is
     * called. Context is used for inflation and resources, and activity for dimming and the
     * navigation-bar check.
     */
    public SettleChooseUnitDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        //设置背景阴影
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_stored_value_card, null);
        loadView(view);
    }

    private void loadView(View view) {
        // The popup takes 80% of the screen height, less the navigation bar when one is present.
        // For example, a 2000 px screen with a 120 px bar gives (2000 - 120) * 0.80 = 1504 px.
        int dialogHeight = isNavigationBarExist(activity) ?
                (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (dialogHeight * 0.80));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // 设置popWindow的显示和消失动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        int gravity = Gravity.BOTTOM;
        // Anchored to the bottom and lifted by the bar height so it sits just above the navigation
        // bar.
        mPopupWindow.showAtLocation(view, gravity, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("选择单位");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        list = view.findViewById(R.id.list);
        refreshLayout.setHeader(new DefaultHeader(context));
        // The footer is off because there is no paging, and refresh reloads the full list.
        refreshLayout.setEnableFooter(false);
        adapter = new SettleChooseUnitAdapter();

        // A 0.5 dp tall header filled with a colour drawable draws a line above the first row. The
        // item decoration added below draws 0.5 dp separators between rows.
        LinearLayout head = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(0.5f));
        head.setBackground(context.getResources().getDrawable(R.color.color_EEEEEE));
        head.setLayoutParams(new LinearLayout.LayoutParams(params));
        adapter.addHeaderView(head);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        setListener();
        // The first load passes true, the same as the search action, while pull-to-refresh passes
        // false.
        settleUnitList(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 监听
     */
    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        new KeyboardSearchUtils(inputEdt)
                .setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        settleUnitList(true);
                    }
                });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                settleUnitList(false);
            }

            // Empty because the footer is disabled and there are no further pages to load.
            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the tapped item to SettleChooseUnitObject, closes the popup, and then
                // passes the chosen unit to onConfirm with an empty second argument.
                SettleChooseUnitObject data = (SettleChooseUnitObject) adapter.getItem(position);
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(data, "");
                }
            }
        });

    }

    /**
     * Loads every unit matching the input text under the "name" key. The loading flag is only
     * passed on to BaseObserver.
     */
    private void settleUnitList(boolean loading) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", inputEdt.getText().toString());
        BaseObserver<ArrayList<SettleChooseUnitObject>> observer = new BaseObserver<ArrayList<SettleChooseUnitObject>>(context, loading) {
            @Override
            public void onSuccess(ArrayList<SettleChooseUnitObject> list) {
                if (null != refreshLayout) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Each result replaces the whole list, and a null or empty result also sets the
                // empty view.
                adapter.setNewData(list);
                if (null == list || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView(0));
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the refresh animation is stopped, and the list already shown
                // stays as it was.
                super.onFailure(msg);
                if (null != refreshLayout) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().settleUnitList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float alpha) {
        // The alpha applies to the activity window: 0.5 dims it while the popup shows and 1
        // restores it.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha; // 0.0-1.0
        activity.getWindow().setAttributes(layoutParams);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans only the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground", skipping children without an id because getResourceEntryName
        // throws for an id it cannot resolve. Returns false when none matches.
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

    /**
     * Builds the empty-state view with fixed text. A resource of 0 selects the default picture,
     * and any other value is used as the image background.
     */
    private View showEmptyView(int resource) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imgEmpty = emptyView.findViewById(R.id.img_dataEmpty);
        if (resource == 0) {
            imgEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgEmpty.setBackgroundResource(resource);
        }
        return emptyView;
    }
}
