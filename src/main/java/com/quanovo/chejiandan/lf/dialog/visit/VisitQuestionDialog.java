/*
 * Shows a bottom sheet, built on a PopupWindow, that lists visit question entries, lets the user
 * filter them with a keyboard search and hands the tapped entry back through the callback. The
 * constructor does all the work: it dims the host activity, inflates the layout, opens the popup
 * and wires the listeners, so creating an instance is what displays it. The list given to the
 * constructor is both the adapter's first data and the source that each search filters. Dismissal
 * by any route runs the dismiss listener, which puts the activity back to full opacity.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.visit.VisitQuestionAdapter;
import com.quanovo.chejiandan.lf.bean.visit.VisitQuestionBean;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VisitQuestionDialog {

    private Activity activity;
    private PopupWindow mPopupWindow;
    private LinearLayout dismissLayout;
    private Context context;
    private TextView txt_name;

    private IDialogInterface iDialogInterface;

    /**
     * The constructor overwrites this with the caller's list, and the shown code never reassigns
     * it after that, so each search filters the full caller list rather than the previous result.
     */
    private ArrayList<VisitQuestionBean> list = new ArrayList<>();

    private RecyclerView recyclerView;
    private VisitQuestionAdapter adapter;
    private String title;
    private EditText edt_input;
    private EditText etInput;
    private boolean isFirst = true;

    /**
     * The popup is on screen before the constructor returns; the activity must already have a
     * window, since both the dimming and the navigation bar check read it.
     */
    public VisitQuestionDialog(Context context, Activity activity, ArrayList<VisitQuestionBean> data, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.list = data;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * Dimming happens first, so the activity is already at half opacity when the popup animates
     * in; the matching restore lives in the dismiss listener that loadView installs.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_settle_choose_unit, null);
        loadView(view);

    }

    private void loadView(View view) {
        // Height is 80% of the screen, minus the navigation bar when one is detected; for example,
        // a 2000 px screen with a 100 px bar gives (2000 - 100) * 0.8 = 1520 px.
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.80);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        // Resize mode lets the popup shrink when the keyboard opens for the search field.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable so the search field can take keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the bottom and lifted by the navigation bar height when a bar exists, so its
        // lower edge sits above the bar; disabling clipping above allows this placement near the
        // screen edge.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        etInput = view.findViewById(R.id.et_input);
        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText("回访问卷");

        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        edt_input = view.findViewById(R.id.edt_input);
        edt_input.setHint("请输入");

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1f)));
        adapter = new VisitQuestionAdapter(R.layout.item_operate_select_supplier, list);
        recyclerView.setAdapter(adapter);
        // Listeners are attached only after the adapter exists, because setListener registers the
        // item click on it.
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Wires three inputs: the dismiss area closes the popup, the search editor action reruns
     * queryShop with the field's current text, and an item tap reports that item and then closes
     * the popup.
     */
    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Filtering is triggered through the editor-action callback of KeyboardSearchUtils.
        new KeyboardSearchUtils(edt_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryShop(edt_input.getText().toString());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter here is the click's parameter, so position indexes the data
                // currently shown, which may be a filtered subset, not the full list.
                VisitQuestionBean item = (VisitQuestionBean) adapter.getItem(position);
                if (iDialogInterface != null) {
                    // The second argument is always an empty string; the dismiss that follows also
                    // triggers the alpha restore.
                    iDialogInterface.onConfirm(item, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Keeps entries whose title contains name as a case-sensitive substring; an empty name matches
     * every title, so searching with a cleared field shows the whole list again. Example: titles
     * "A1", "B1", "A2" with name "A" yield "A1" and "A2".
     */
    public void queryShop(String name) {
        List<VisitQuestionBean> querylist = new ArrayList<>();
        for (VisitQuestionBean bean : list) {
            if (bean.getTitle().contains(name)) {
                querylist.add(bean);
            }
        }
        // Every branch sets the filtered list; only a non-empty search with no matches also
        // installs the empty-state view.
        if (StringUtils.isEmpty(name)) {
            adapter.setNewData(querylist);
        } else {
            if (querylist.size() > 0) {
                adapter.setNewData(querylist);
            } else {
                adapter.setNewData(querylist);
                adapter.setEmptyView(showEmptyView(0));
            }

        }
    }

    /**
     * Builds the no-data view; passing 0 selects the default picture, while any other value is
     * used as a drawable resource id.
     */
    private View showEmptyView(int img) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty;
        tv_dataEmpty = view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = view.findViewById(R.id.img_dataEmpty);
        if (img == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(img);
        }
        return view;
    }

    /**
     * 设置屏幕透明度 0.0~1.0
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, so 0.5 dims everything behind the popup and
        // 1 restores it; the changed attributes take effect once written back with setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否有虚拟导航栏
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects an on-screen navigation bar by scanning the decor view's direct children for one
        // whose id has the resource entry name "navigationBarBackground"; children without an id
        // are skipped before the name lookup, and false is returned when none match.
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
