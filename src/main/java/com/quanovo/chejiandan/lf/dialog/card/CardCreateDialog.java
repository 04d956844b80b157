/*
 * Shows a bottom sheet for issuing a new card to one customer and submits it to the server. The
 * constructor stores the customer's name, id and phone, dims the activity and opens the popup at
 * once. Those three values go into a single AddCardBean that the handlers keep filling in. Picking
 * a card through SelectCardDialog fills the card fields and proposes an expiry date from the
 * card's valid months. The date picker and the forever checkbox then settle the validity, and save
 * adds the comment, serializes the bean and posts it. On success the callback gets the chosen card
 * name and the popup closes, which restores opacity.
 */
package com.quanovo.chejiandan.lf.dialog.card;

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
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.card.AddCardBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardCreateDialog {
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    private TextView txt_card_name, txt_card_time;
    private EditText et_comment;
    private CheckBox ch_time;

    private String name = "";
    private String id = "";
    private String phone = "";
    /**
     * Request body that builds up over the dialog's lifetime. Each handler sets only its own
     * fields, so values from an earlier card pick stay unless they are overwritten.
     */
    private AddCardBean bean=new AddCardBean();


    /**
     * The popup opens inside the constructor, and there is no separate show call.
     */
    public CardCreateDialog(Context context,
                            Activity activity,
                            String name,
                            String id,
                            String phone,
                            IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.name = name;
        this.id = id;
        this.phone = phone;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context,
                R.layout.item_card_craete_dialog, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        int popupHeight = 0;
        // The popup height is 70% of the usable screen height. For example, a 2000 px screen with
        // a 100 px bar gives (2000 - 100) * 0.7 = 1330 px, and without a bar it gives 1400 px.
        double heightRatio = 0.7;
        if (isNavigationBarExist(activity)) {
            //有导航栏
            int screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
            popupHeight = (int) (screenHeight * heightRatio);
        } else {
            //无导航栏
            popupHeight = (int) (ScreenUtils.getScreenHeight() * heightRatio);
        }
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // Raised by the navigation bar height when a bar is found, so the bar does not cover the
        // sheet.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        LinearLayout ll_popup_dismiss = contentView.findViewById(R.id.ll_popup_dismiss);
        TextView txt_name = contentView.findViewById(R.id.txt_name);
        TextView tv_save = contentView.findViewById(R.id.tv_save);

        txt_card_name = contentView.findViewById(R.id.txt_card_name);
        txt_card_time = contentView.findViewById(R.id.txt_card_time);
        ch_time = contentView.findViewById(R.id.ch_time);
        et_comment = contentView.findViewById(R.id.et_comment);
        CheckBox ch_plateNum = contentView.findViewById(R.id.ch_plateNum);
        CheckBox ch_plateNum1 = contentView.findViewById(R.id.ch_plateNum1);
        // The header shows the name and phone separated by two spaces.
        txt_name.setText(name+"  "+phone);
        // Customer fields are set once here and reused by every save.
        bean.setCustomerName(name);
        bean.setCustomerId(id);
        bean.setMobilePhone(phone);


        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        txt_card_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectCardDialog(context, activity, false, "选择卡", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object t, String t1) {
                        // The selection callback's first argument is cast to CardNameItemBean. A
                        // newly issued card always starts with carState "0".
                        CardNameItemBean cardBean = (CardNameItemBean) t;
                        txt_card_name.setText(cardBean.getName());
                        bean.setCardName(cardBean.getName());
                        bean.setCarState("0");
                        bean.setCardSystemId(cardBean.getId());
                        bean.setValidMonth(cardBean.getValidMonth());
                        // A positive validMonth proposes today plus that many months as the
                        // expiry; for example, 12 gives the same day next year. Calendar moves a
                        // day that does not exist in the target month to that month's last day.
                        // Zero or less checks forever and leaves the date text as it was.
                        int validMonth = cardBean.getValidMonth();
                        if (validMonth > 0) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, validMonth);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String s1 = format.format(calendar.getTime());
                            txt_card_time.setText(s1);
                            // The forever label is greyed and unchecked because a dated expiry now
                            // applies.
                            ch_time.setTextColor(context.getResources().getColor(R.color.color_DBDBDB));
                            ch_time.setChecked(false);
                        } else {
                            ch_time.setChecked(true);
                        }
                        // An IsUpdateValidity of 0 locks both the forever checkbox and the date
                        // field at the values just set. Any other value lets the user change them.
                        if (cardBean.getIsUpdateValidity() == 0) {
                            ch_time.setEnabled(false);
                            txt_card_time.setEnabled(false);
                        } else {
                            ch_time.setEnabled(true);
                            txt_card_time.setEnabled(true);
                        }
                    }
                });
            }
        });

        txt_card_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id inside the guard's window are ignored, so only
                // one picker opens.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // 时间选择器
                TimerDialogUtil.showDateAccurateMinsEnd(context, txt_card_time);
            }
        });

        ch_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });

        // The two plate checkboxes form a pair: checking one clears the other, and both may be
        // left unchecked.
        ch_plateNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ch_plateNum1.setChecked(false);
                }
            }
        });

        ch_plateNum1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ch_plateNum.setChecked(false);
                }
            }
        });


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addCard();
            }
        });

        // Restores opacity on every close, including the close after a successful save.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Sets the validity fields from the forever checkbox, adds the comment, serializes the whole
     * bean with Gson and posts it to addCard. The call runs on the IO scheduler and delivers
     * results on the main thread. On success the callback receives the displayed card name and an
     * empty string, and then the popup closes.
     */
    public void addCard() {
        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(txt_card_name.getText().toString(), "");
                }
                mPopupWindow.dismiss();
            }
        };
        // When checked, forever is set to "1" and validDate to an empty string. expireTime keeps
        // whatever value it already had.
        if (ch_time.isChecked()) {
            bean.setForever("1");
            bean.setValidDate("");
        }else{
            // Gson leaves null fields out by default, so forever is omitted from the request. The
            // date shown in txt_card_time is sent as both expireTime and validDate.
            bean.setForever(null);
            bean.setExpireTime(txt_card_time.getText().toString());
            bean.setValidDate(txt_card_time.getText().toString());
        }
        bean.setComment(et_comment.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        RetrofitUtil.getInstance().getApiService().addCard(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sets the activity window's alpha: 0.5 while the popup is open, 1 after it closes.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 判断手机是否有导航栏 (全面屏)
     **/
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true when one of the decor view's direct children has the resource entry name
        // "navigationBarBackground". Children with no id are skipped.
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
