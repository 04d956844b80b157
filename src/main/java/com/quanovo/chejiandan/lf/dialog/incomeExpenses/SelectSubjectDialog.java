/*
 * Shows a bottom popup that lists income and expense subjects while dimming the activity behind
 * it. The user can filter the list by name, pick one subject, or press the top button. A pick
 * reports the subject with "0" through IDialogInterface.onConfirm, and the top button reports ""
 * with "1". Every close path restores the window alpha to 1.0. The constructor builds and shows
 * the popup, so creating an instance displays it.
 */
package com.quanovo.chejiandan.lf.dialog.incomeExpenses;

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
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.incomeExpenses.SelectSubjectAdapter;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSubjectObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class SelectSubjectDialog {

    /**
     * Full list used as the source for every search. It is the same reference as mSubjectShiftList
     * and as the list first given to the adapter.
     */
    private ArrayList<IncomeExpensesSubjectObject> mSubjectList;
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private EditText edt_popup_query_input;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;

    private SelectSubjectAdapter mSelectSubjectAdapter;
    private String title = "";
    private ArrayList<IncomeExpensesSubjectObject> mSubjectShiftList;

    public SelectSubjectDialog(Context context, Activity activity, String title, ArrayList<IncomeExpensesSubjectObject> subjectList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.mSubjectShiftList = subjectList;
        this.mSubjectList = subjectList;
        initView();
    }

    private void initView() {
        // The activity is dimmed before the popup appears. Each close path sets the alpha back to
        // 1.0.
        backgroundAlpha(0.5f);
        View pview = View.inflate(context, R.layout.item_popup_shop, null);
        mSelectSubjectAdapter = new SelectSubjectAdapter(R.layout.item_operate_select_brand, mSubjectList);
        loadView(pview);
    }

    private void loadView(View view) {
        int navigationBarHeight = 0;
        // Height is 80% of the usable screen. For example, a 2000-pixel screen with a 100-pixel
        // navigation bar gives (2000-100)*0.8 = 1520.
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the bottom. When a navigation bar is detected, the y offset is the bar's
        // height so the popup sits just above it; otherwise the offset is 0.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : navigationBarHeight));
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        txt_add.setVisibility(View.VISIBLE);
        // The top button is shown with a cancel label. Its handler still calls onConfirm, with
        // code "1".
        txt_add.setText("取消");
        txt_name.setText(title);
        // 列表
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mSelectSubjectAdapter);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("请输入科目名称");

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                mPopupWindow.dismiss();
            }
        });

        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(edt_popup_query_input);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The search runs on the keyboard's editor action, not on each keystroke.
                // Surrounding spaces are trimmed first.
                queryShop(edt_popup_query_input.getText().toString().trim());
            }
        });

        mSelectSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Double-click detection is keyed by the tapped view's id.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Reads from adapter.getData(), so after filtering the position refers to the
                // filtered list rather than mSubjectList.
                IncomeExpensesSubjectObject object = (IncomeExpensesSubjectObject) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(object, "0");
                }
                backgroundAlpha(1.0f);
                mPopupWindow.dismiss();
            }
        });

        txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    // "1" in the second argument tells this button apart from a subject pick,
                    // which sends "0".
                    iDialogInterface.onConfirm("", "1");
                }
                backgroundAlpha(1.0f);
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Also covers closes that bypass the handlers above, so the activity is
                        // never left dimmed.
                        backgroundAlpha(1.0f);
                    }
                }
        );
    }

    /**
     * 按名称筛选科目
     */
    public void queryShop(String searchTxt) {

        // The match is a case-sensitive substring test on getItemText(). For example, "租" matches
        // "房租" and "租金".
        ArrayList<IncomeExpensesSubjectObject> matchedSubjects = new ArrayList<>();
        for (IncomeExpensesSubjectObject object : mSubjectList) {
            if (object.getItemText().contains(searchTxt)) {
                matchedSubjects.add(object);
            }
        }
        // An empty search restores the full list. Because contains("") is true, matchedSubjects
        // would hold every item anyway.
        if (StringUtils.isEmpty(searchTxt)) {
            mSelectSubjectAdapter.setNewData(mSubjectList);
        } else {
            if (matchedSubjects.size() > 0) {
                mSelectSubjectAdapter.setNewData(matchedSubjects);
            } else {
                mSelectSubjectAdapter.setNewData(matchedSubjects);
                // The empty-data view is set only when a non-empty search finds nothing.
                mSelectSubjectAdapter.setEmptyView(showEmptyView(0));
            }
        }
    }


    /**
     * 空数据视图
     */
    private View showEmptyView(int type) {   //0 使用默认图片，否则为图片资源id
        View empty_view = View.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = empty_view.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = empty_view.findViewById(R.id.img_dataEmpty);
        // 0 selects the default pic_empty image. Any other value is used directly as a drawable
        // resource id.
        if (type == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(type);
        }
        return empty_view;
    }


    /**
     * Sets the activity window's alpha. The popup passes 0.5 to dim the window and 1.0 to restore
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有导航栏
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true when a direct child of the decor view has an id whose resource entry name
        // is "navigationBarBackground". This decides both the popup's height and its bottom
        // offset.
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
