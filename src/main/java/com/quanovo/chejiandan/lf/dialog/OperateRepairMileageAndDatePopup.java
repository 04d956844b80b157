/*
 * Shows a bottom popup for editing a car record's current mileage, next service mileage and next
 * service date, and dims the host activity while it is open. The constructor stores the inputs and
 * calls initView, which dims and inflates the layout. loadView then sizes and shows the popup,
 * fills the fields, restores full brightness on dismiss, and calls initListener. The mileage
 * quick-add buttons add a fixed step to the current mileage and write the result into the
 * next-mileage field. The month buttons move the next date forward. OK writes the next mileage and
 * date into the bean and passes the bean, with the current mileage text, to
 * IDialogInterface.onConfirm.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.TextViewChangeUtils;
import com.lzy.imagepicker.util.Utils;

public class OperateRepairMileageAndDatePopup {
    private Context mContext;
    private Activity activity;
    private OperateRepairOrderCarListBean mBean;
    /**
     * Starting values for the current mileage, next mileage and next date fields. They are only
     * displayed and are never written back.
     */
    private String midle;
    private String next_midle;
    private String date;
    private PopupWindow mPopupWindow;
    private View popup_view;
    public View view_bg;
    private EditText etMidle;
    ImageView imageView;
    private EditText etNextMidle;
    private TextView tvNextDate;
    public TextView tv_complete, tv_title;
    private TextView tvAdd5000;
    private TextView tvAdd7500;
    private TextView tvAdd10000;
    private TextView tvAdd20000;
    private TextView tvAdd3Month;
    private TextView tvAdd6Month;
    private TextView tvAddYear;

    private IDialogInterface iDialogInterface;

    /**
     * Building the popup also shows it and dims the activity.
     */
    public OperateRepairMileageAndDatePopup(Context context, Activity activity, OperateRepairOrderCarListBean mBean, String midle, String next_midle, String date, IDialogInterface iDialogInterface) {
        this.mContext = context;
        this.activity = activity;
        this.mBean = mBean;
        this.midle = midle;
        this.next_midle = next_midle;
        this.date = date;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        popup_view = View.inflate(mContext, R.layout.popup_operate_repair_mileage_date, null);
        loadView(popup_view);
    }

    private void loadView(View view) {
        // The height is 60% of the screen height, minus the navigation bar when one exists. With a
        // 2000-pixel screen and a 100-pixel bar: (2000 - 100) * 0.6 = 1140, and the cast truncates
        // any fraction.
        int popupHeight = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.6);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // When a navigation bar is present, the popup is raised by its height so it sits above the
        // bar.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(mContext) : 0);

        etMidle = view.findViewById(R.id.et_midle);
        etMidle.setText(midle);
        imageView = view.findViewById(R.id.img_clear_content);

        etNextMidle = view.findViewById(R.id.et_next_midle);
        // The next-mileage field accepts digits only.
        etNextMidle.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvNextDate = view.findViewById(R.id.tv_next_midle_date);
        etNextMidle.setText(StringUtils.getNullOrString(next_midle));
        // Any time part of the stored date is removed before display.
        tvNextDate.setText(nullAndHasHmsToYMD(StringUtils.getNullOrString(date)));
        // The clear icon is tied to the next-date label, not to a mileage field.
        textChange(imageView, tvNextDate);
        tvAdd5000 = view.findViewById(R.id.tv_add_5000);
        tvAdd7500 = view.findViewById(R.id.tv_add_7000);
        tvAdd10000 = view.findViewById(R.id.tv_add_10000);
        tvAdd20000 = view.findViewById(R.id.tv_add_20000);
        tvAdd3Month = view.findViewById(R.id.tv_add_3_month);
        tvAdd6Month = view.findViewById(R.id.tv_add_6_month);
        tvAddYear = view.findViewById(R.id.tv_add_year);

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        initListener();
    }

    private void initListener() {
        tvAdd5000.setOnClickListener(view -> setNewMileage(5000, etNextMidle));
        tvAdd7500.setOnClickListener(view -> setNewMileage(7500, etNextMidle));
        tvAdd10000.setOnClickListener(view -> setNewMileage(10000, etNextMidle));
        tvAdd20000.setOnClickListener(view -> setNewMileage(20000, etNextMidle));
        tvAdd3Month.setOnClickListener(view -> setNewMaintainDate(3, tvNextDate));
        tvAdd6Month.setOnClickListener(view -> setNewMaintainDate(6, tvNextDate));
        tvAddYear.setOnClickListener(view -> setNewMaintainDate(12, tvNextDate));
        tvNextDate.setOnClickListener(view -> TimerDialogUtil.showDateAccurateDay(mContext, tvNextDate, true));

        popup_view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(view -> {
            mPopupWindow.dismiss();
        });
        popup_view.findViewById(R.id.tv_popup_cancel).setOnClickListener(view -> {
            mPopupWindow.dismiss();
        });
        // An empty field is stored as an empty string, which clears the bean's earlier value.
        popup_view.findViewById(R.id.tv_popup_ok).setOnClickListener(view -> {
            if (!StringUtils.isEmpty(etNextMidle.getText().toString())) {
                mBean.setNextCareMilage(etNextMidle.getText().toString());
            } else {
                mBean.setNextCareMilage("");
            }

            if (!StringUtils.isEmpty(tvNextDate.getText().toString())) {
                mBean.setNextCareDate(tvNextDate.getText().toString());
            } else {
                mBean.setNextCareDate("");
            }
            if (iDialogInterface != null) {
                // The current mileage is passed as typed, without extracting digits, unlike
                // setNewMileage.
                iDialogInterface.onConfirm(mBean, etMidle.getText().toString());
            }
            mPopupWindow.dismiss();
        });

    }

    /**
     * The base is the digits taken from the current mileage field, not the next-mileage field. For
     * example, "12000" plus 5000 gives "17000", and an empty current mileage gives just the
     * increment.
     */
    private void setNewMileage(int increment, EditText editText) {
        String mile = CommonUtils.getNumber(etMidle.getText().toString());
        if (mile.isEmpty()) {
            editText.setText(increment + "");
        } else {
            int newMile = Integer.parseInt(mile) + increment;
            editText.setText(newMile + "");
        }
    }

    /**
     * Adds the months to the date already in the label. If the label is empty, it uses
     * DateUtils.setTime with the month count instead.
     */
    private void setNewMaintainDate(int month, TextView textView) {
        String oldDate = textView.getText().toString();
        if (oldDate.isEmpty()) {
            textView.setText(DateUtils.setTime(month));
        } else {
            textView.setText(DateUtils.setTimeString(oldDate, month));
        }
    }

    /**
     * Sets the clear icon's starting visibility from the label text and hands later visibility to
     * the TextViewChangeUtils watcher. Tapping the icon empties the label, with double taps
     * filtered by view ID.
     */
    private void textChange(ImageView imageView, final TextView textView) {
        if (textView.getText().toString().isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageView));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(v.getId()))) {
                    return;
                }
                textView.setText("");
            }

        });
    }

    /**
     * Null or empty input becomes "". Otherwise the text before the first space is kept, so a date
     * followed by a time keeps only the date.
     */
    private String nullAndHasHmsToYMD(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            dateTime = "";
        } else if (dateTime.contains(" ")) {
            String[] strings = dateTime.split(" ");
            dateTime = strings[0];
        }
        return dateTime;
    }

    //设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: this class passes 0.5 to dim while open
        // and 1 on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //判断是否有虚拟按键
    public static boolean isNavigationBarExist(Activity activity) {

        // Scans only the decor view's direct children and returns true when one has the resource
        // entry name navigationBarBackground.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an ID are skipped, because getResourceEntryName needs a real
                // resource ID.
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
