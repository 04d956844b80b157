/*
 * Shows a bottom popup that lists shop names from a caller-supplied list, narrows them as the user
 * types, and passes the tapped name to an IDialogInterface. Building the object does all the work:
 * initView dims the activity window, loadView sizes and shows the PopupWindow and binds the views
 * and adapter, and setListener wires the dismiss area, text watcher and item clicks. The list
 * field is shared by the adapter and the filter in setSearchData, which filters from that full
 * list on each edit. Any dismiss goes through the dismiss listener, which restores the window
 * alpha to 1.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSelectShopAdapter;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

/**
 * 选择门店
 */
public class OperateSelectShopDialog {

    private RecyclerView recyclerView;
    private Context context;
    private String title;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    private Activity activity;
    private LinearLayout dismissLayout;
    private boolean isFirst = true;
    private OperateSelectShopAdapter adapter;
    private ArrayList<String> list = new ArrayList<>();
    private EditText etInput;//输入框

    /**
     * The popup is shown from inside the constructor, so creating an instance displays it at once.
     * The activity window is dimmed and inspected first. The list must not be null once the user
     * types, because setSearchData loops over it.
     */
    public OperateSelectShopDialog(Context context, Activity activity, String title, ArrayList<String> list, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.list = list;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dimming happens before the popup exists. Only the dismiss listener added at the end of
        // loadView undoes it.
        backgroundAlpha(0.5f);//设置屏幕透明度
        loadView(View.inflate(context, R.layout.item_popup_settle_choose_unit, null));
    }

    private void loadView(View view) {
        // The height basis drops the navigation bar when the decor view has one. For example, a
        // 2000 px screen with a 120 px bar gives 1880, so the popup is (int)(1880 * 0.8) = 1504 px
        // tall. Without a bar it is 1600 px.
        int screenH = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenH * 0.8));
        //setSoftInputMode设置弹窗的键盘模式 SOFT_INPUT_ADJUST_RESIZE 当弹窗内有输入框时, 如果不设置, 输入法可能会遮挡界面.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置可获得焦点
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup may extend past the screen bounds, which lets the bottom
        // offset below push it above the bar.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // With Gravity.BOTTOM, the y offset lifts the sheet by the navigation bar height when a
        // bar is present, so the sheet sits directly above it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        etInput = view.findViewById(R.id.et_input);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        // The field ends up bound to edt_input, which is the view the text watcher in setListener
        // observes.
        etInput = view.findViewById(R.id.edt_input);
        etInput.setHint("门店名称");
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1f)));
        // The adapter starts on the caller's full list, so every shop shows before any typing.
        adapter = new OperateSelectShopAdapter(R.layout.item_operate_select_supplier, list);
        recyclerView.setAdapter(adapter);

        //监听
        setListener();
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs for both the dismiss area and an item click, because both close
                // through mPopupWindow.dismiss().
                backgroundAlpha(1f);
            }
        });
    }

    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An emptyIcon of 0 means the default pic_empty image; any other value is used as a drawable
     * resource id.
     */
    protected View showEmptyView(String emptyText, int emptyIcon) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(emptyText);
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        if (emptyIcon == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(emptyIcon);
        }
        return view;
    }

    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refiltering runs after every edit, including deletions, so clearing the box
                // restores the full list.
                setSearchData(s.toString());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // The item is the tapped shop name from the adapter's current data, which may
                    // be the filtered list. The second argument is always empty.
                    iDialogInterface.onConfirm(adapter.getItem(position), "");
                }
            }
        });
    }

    private void setSearchData(String name) {
        // Matching is a case-sensitive substring test with String.contains. For example, the list
        // ["East Store", "West Store", "North"] and the input "Store" leave the first two entries.
        if (StringUtils.isEmpty(name)) {
            adapter.setNewData(list);
        } else {
            ArrayList<String> searchData = new ArrayList<>();
            for (String shops : list) {
                if (shops.contains(name)) {
                    searchData.add(shops);
                }
            }
            adapter.setNewData(searchData);
        }
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before the name lookup, since
                // getResourceEntryName would throw on NO_ID. A child whose id name is
                // navigationBarBackground counts as a visible navigation bar, and if no child
                // matches the method returns false.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 无数据时显示的内容
     */
    private View showEmptyView(int emptyIcon) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        // This matches the two-argument version except that the text is fixed.
        if (emptyIcon == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(emptyIcon);
        }
        return view;
    }
}
