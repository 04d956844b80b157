/*
 * Builds and immediately shows a right-anchored filter popup for work orders. It pre-fills the
 * start and end times, the relevant person and two stock-state checkboxes from the
 * OrderSheetSiftBean handed to the constructor. The constructor dims the activity window, shows
 * the popup and only then wires up its views; dismissing the popup restores full opacity. The two
 * checkboxes clear each other when checked, reset empties the form and swaps in a fresh bean, and
 * confirm copies the form back into the current bean, hands it to the callback and closes the
 * popup.
 */
package com.quanovo.chejiandan.lf.dialog.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.order.OrderSheetSiftBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.WorkUserListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 描述:工单
 */

public class OrderSheetDialog {
    /**
     * Right-side filter panel for work orders. Confirming writes the form into
     * orderSheetSiftBean and passes that bean to iDialogInterface.
     */
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    /**
     * Only when true does loadView make the name row visible; false leaves that row as the layout
     * defines it.
     */
    private boolean isShow = false;
    private QueryUserAdapter queryUserAdapter;
    private TextView txt_handler_name;//负责人
    private EditText edt_popup_query_input;
    private ArrayList<String> checks = new ArrayList<>();
    /**
     * Replaced by the caller's bean in the constructor and by a new empty bean on reset; confirm
     * writes into whichever instance is current at that moment.
     */
    private OrderSheetSiftBean orderSheetSiftBean = new OrderSheetSiftBean();

    /**
     * The popup is shown during construction, so creating an instance is enough to display it;
     * orderSheetSiftBean must be non-null because loadView reads its getters straight away.
     */
    public OrderSheetDialog(Context context, Activity activity, OrderSheetSiftBean orderSheetSiftBean, boolean isShow, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.isShow = isShow;
        this.iDialogInterface = iDialogInterface;
        this.orderSheetSiftBean = orderSheetSiftBean;
        initView();
    }

    /**
     * Dims the window before showing, and loadDialog must run before loadView because the confirm
     * handler wired in loadView dismisses the mPopupWindow that loadDialog creates.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_order_sheet_sift, null);
        loadDialog(view);
        loadView(view);
        queryUserAdapter = new QueryUserAdapter(context);
    }

    private void loadView(View view) {
        TextView txtName = view.findViewById(R.id.txt_name);
        LinearLayout llName = view.findViewById(R.id.ll_name);
        if (isShow) {
            txtName.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
        }
        //添加单子开始时间
        final TextView start_time_text = view.findViewById(R.id.txt_stime);
        if (!StringUtils.isEmpty(orderSheetSiftBean.getSheetTimeStart())) {
            start_time_text.setText(orderSheetSiftBean.getSheetTimeStart());
        }
        //添加单子结束时间
        final TextView end_time_text = view.findViewById(R.id.txt_etime);
        if (!StringUtils.isEmpty(orderSheetSiftBean.getSheetTimeEnd())) {
            end_time_text.setText(orderSheetSiftBean.getSheetTimeEnd());
        }
        start_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both time fields open the same picker with both views, so the utility gets the
                // start and end fields whichever one was tapped.
                TimerDialogUtil.showTimerDialog(context, start_time_text, end_time_text);
            }
        });
        end_time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimerDialogUtil.showTimerDialog(context, start_time_text, end_time_text);
            }
        });
        final TextView txt_relevant_person = view.findViewById(R.id.txt_relevant_person);
        if (!StringUtils.isEmpty(orderSheetSiftBean.getRelevantPerson())) {
            txt_relevant_person.setText(orderSheetSiftBean.getRelevantPerson());
        }
        txt_relevant_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked user only updates the visible text; the bean takes that text later,
                // on confirm.
                new WorkUserListDialog(context, activity, false, "领料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String tag) {
                        IndexAbleLayoutUserBean indexableAbleLayoutUserBean = (IndexAbleLayoutUserBean) o;
                        txt_relevant_person.setText(indexableAbleLayoutUserBean.getName());
                    }
                });
            }
        });
        //库存状态
        final CheckBox checkView1 = view.findViewById(R.id.view_check1);
        final CheckBox checkView2 = view.findViewById(R.id.view_check2);
        // The stored state is matched by substring, so "0,1" checks both boxes; the exclusivity
        // listeners are attached only afterwards, so this preload can leave both checked.
        String inventoryState = orderSheetSiftBean.getInventoryState();
        if (!StringUtils.isEmpty(inventoryState)) {
            if (inventoryState.contains("1")) {
                checkView1.setChecked(true);
            }
            if (inventoryState.contains("0")) {
                checkView2.setChecked(true);
            }
        }
        // Checking one box unchecks the other, so from the UI at most one stays checked;
        // unchecking a box leaves the other as it is.
        checkView1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkView2.setChecked(false);
                }
            }
        });
        checkView2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkView1.setChecked(false);
                }
            }
        });
        //重置
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                start_time_text.setText("");
                end_time_text.setText("");
                checkView1.setChecked(false);
                checkView2.setChecked(false);
                txt_relevant_person.setText("");
                // After this swap, a later confirm no longer writes into the object the caller
                // passed in but into this fresh bean.
                orderSheetSiftBean = new OrderSheetSiftBean();
            }
        });
        //确定
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                orderSheetSiftBean.setSheetTimeStart(StringUtils.getNullOrString(start_time_text.getText().toString().trim()));
                orderSheetSiftBean.setSheetTimeEnd(StringUtils.getNullOrString(end_time_text.getText().toString().trim()));
                // Worked mapping: only box 1 gives "1", only box 2 gives "0", both (reachable only
                // from a preloaded "0,1") give "0,1", and neither gives "".
                String state = checkView1.isChecked() ? "1" : "";
                state = checkView2.isChecked() ? "0" : state;
                state = checkView1.isChecked() && checkView2.isChecked() ? "0,1" : state;
                orderSheetSiftBean.setInventoryState(state);
                // Unlike the times, the person text is stored untrimmed and without passing
                // through getNullOrString.
                orderSheetSiftBean.setRelevantPerson(txt_relevant_person.getText().toString());

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(orderSheetSiftBean, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 高级筛选
     */
    private void loadDialog(View view) {
        // Worked example: on a 1080 x 2340 screen with a 126 px navigation bar, the panel is 864
        // px wide (80 percent) and 2214 px tall.
        int dialogHeight;
        if (isNavigationBarExist(activity))
            dialogHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        else
            dialogHeight = ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), dialogHeight);
        // A background drawable plus focusability lets the popup take input focus and close on
        // outside touches or back; disabling clipping lets the window extend past the screen
        // bounds.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);

        // Anchored to the top right of the window with no offset, so the 80 percent width leaves
        // the left fifth of the dimmed screen visible.
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from initView whichever way the popup closes.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose id
     * resource entry name is navigationBarBackground; children without an id are skipped and no
     * match returns false.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if (("navigationBarBackground").equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
