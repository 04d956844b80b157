/*
 * A styled Dialog for saving a visit: it shows a title, a visitor name row, an optional next-visit
 * date row and two buttons, and reports the choice through the yes and no callbacks. Callers
 * configure it with the setters before showing it, because onCreate reads those values once
 * through initView, initData and initEvent. Tapping the name row fetches the visitor list from the
 * server into a shared QueryUserAdapter and opens a popup that shows it with an index and a search
 * box. Picking a visitor writes the name and id back into this dialog. The yes callback receives
 * the current name, id and date, and does not fire when a date is required but empty.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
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

public class VisitSaveDialog extends Dialog {

    Activity activity;
    private TextView txt_clean;
    private TextView title;
    private TextView txt_name;
    private LinearLayout ll_date;
    private LinearLayout ll_name;
    private TextView txt_date;

    /**
     * Button texts and title stay null until set; initData leaves the layout's own texts in place
     * for any that remain null.
     */
    private String yesStr;
    private String noStr;
    private String titleStr;
    /**
     * Visitor id passed to onYesClick; it comes from setNameID or from a visitor pick, and stays
     * null otherwise.
     */
    private String name_id;
    /**
     * When true the date row is shown and the yes button demands a date before calling back.
     */
    private boolean isDate = false;
    /**
     * Written by setName, by the yes click from the name TextView, and by a visitor pick in the
     * popup.
     */
    private String name;

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private Button yes;
    private Button no;
    private Context context;
    /**
     * Created once in initView and reused by every visitor popup and every query, so the latest
     * query reply replaces whatever rows the popup shows.
     */
    private QueryUserAdapter queryUserAdapter;
    private EditText edt_popup_query_input;

    public VisitSaveDialog(Context context, Activity activity) {
        super(context, R.style.dialog);
        this.context = context;
        this.activity = activity;
    }

    /**
     * A null text keeps the earlier or layout label; the listener is stored even when null, which
     * leaves both the no button and the clear text doing nothing.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener onNoOnclickListener) {
        if (text != null) {
            noStr = text;
        }
        this.noOnclickListener = onNoOnclickListener;
    }


    /**
     * Same rule as the no setter: null text keeps the previous label, and with a null listener the
     * yes button does nothing, including its date check.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be looked up in initView before initData fills them and
        // initEvent attaches listeners to them.
        setContentView(R.layout.visit_save_dialog);

        initView();
        initData();
        initEvent();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width becomes the screen width minus the text_30dp dimension; for example, a 1080 px
        // screen with a 90 px offset gives 990 px.
        lp.width = CommonUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats for this button's id are
                // ignored, so a quick double tap fires one callback.
                if(NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (yesOnclickListener != null) {
                    // Reads the name shown on screen, which covers both a preset name and a
                    // visitor picked in the popup.
                    name = TextUtils.isEmpty(txt_name.getText().toString()) ? "" : txt_name.getText().toString();
                    String date = TextUtils.isEmpty(txt_date.getText().toString()) ? "" : txt_date.getText().toString();
                    // With the date row hidden the date may be empty and is passed on as an empty
                    // string.
                    if (isDate && TextUtils.isEmpty(date)) {
                        Toast.makeText(activity, "请选择下次回访日期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog does not dismiss itself here; closing it is left to the callback.
                    yesOnclickListener.onYesClick(name, name_id, date);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        // The clear text behaves exactly like the no button.
        txt_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value into txt_date, which the yes handler later
                // reads.
                TimerDialogUtil.showDateAccurateSecondsDialog(context, txt_date);
            }
        });
        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an unfiltered query with an empty name and opens the popup at once; the
                // list fills in when the asynchronous reply reaches the shared adapter.
                queryUserListByShopIDMarketing("");
                setBrandPopup(title);
            }
        });

    }

    /**
     * Applies values saved by the setters; since it runs only from onCreate, setter calls made
     * after the dialog is first created do not reach the views.
     */
    private void initData() {
        if (titleStr != null) {
            title.setText(titleStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (isDate) {
            ll_date.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
        }
        if (name != null) {
            txt_name.setText(name);
        }
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        title = findViewById(R.id.title);
        txt_name = findViewById(R.id.txt_name);
        txt_date = findViewById(R.id.txt_date);
        ll_date = findViewById(R.id.ll_date);
        ll_name = findViewById(R.id.ll_name);
        txt_clean = findViewById(R.id.txt_clean);
        // The adapter must exist before initEvent, whose name-row click queries into it and hands
        // it to the popup.
        queryUserAdapter = new QueryUserAdapter(context);
    }

    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's title TextView through initData, not to the window title.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setIsDate(boolean isDate) {
        this.isDate = isDate;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setNameID(String nameId) {
        this.name_id = nameId;
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        /**
         * Name and date arrive as empty strings rather than null when blank; id may be null if no
         * visitor was preset or picked.
         */
        public void onYesClick(String name, String id, String date);
    }

    //选择回访人的弹窗
    private void setBrandPopup(TextView margin) {
        View popupView = View.inflate(context, R.layout.item_popup_query_user, null);
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.6);
        PopupWindow popWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setFocusable(true);
        popWindow.setClippingEnabled(false);
        popWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        popWindow.showAtLocation(margin, Gravity.TOP, 0, 0);

        TextView txt_popuo_name = popupView.findViewById(R.id.txt_name);
        txt_popuo_name.setText("回访人");

        IndexableLayout indexableLayout = popupView.findViewById(R.id.index_ableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        indexableLayout.showAllLetter(false);
        // Pinyin is configured with the CnCityDict lexicon before the adapter is attached, and
        // this repeats on every popup open.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        indexableLayout.setCompareMode(0);
        //设置adapter
        indexableLayout.setAdapter(queryUserAdapter);

        LinearLayout dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = popupView.findViewById(R.id.edt_popup_query_input);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Searches send the trimmed text to the server as the name filter; the reply
                // replaces the adapter's rows.
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });

        queryUserAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                // Picking updates the visible name and both fields, so the next yes click sends
                // this visitor's name and id.
                txt_name.setText(entity.getName());
                VisitSaveDialog.this.name = entity.getName();
                VisitSaveDialog.this.name_id = entity.getId();
                popWindow.dismiss();
            }
        });
    }

    /**
     * 设置屏幕透明度 0.0~1.0
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's window and writes the attributes back so the
        // change takes effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否有虚拟导航栏
    public static boolean isNavigationBarExist(Activity activity){
        // Same detection as in the other visit dialogs: true only when a decor view child's id
        // resolves to the entry name "navigationBarBackground".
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

    //查询回访人列表
    public void queryUserListByShopIDMarketing(String name) {
        // Flattens the grouped reply: every item of every group becomes one index entry, with its
        // spelling passed for both spelling arguments. Example: groups holding 3 and 2 users give
        // 5 entries.
        BaseObserver observer = new BaseObserver<List<QueryUserBean>>(context, true) {
            @Override
            public void onSuccess(List<QueryUserBean> form) {
                // On a null or empty reply the adapter is emptied.
                if (form == null || form.size() == 0) {
                    queryUserAdapter.setDatas(new ArrayList<IndexAbleLayoutUserBean>());
                    // A null or empty reply also shows a short toast.
                    Toast.makeText(VisitSaveDialog.this.context, "调出门店为空", Toast.LENGTH_SHORT).show();
                } else {
                    List<IndexAbleLayoutUserBean> users = new ArrayList<>();
                    for (int i = 0; i < form.size(); i++) {
                        List<QueryUserBean.Item> list = form.get(i).getList();
                        for (QueryUserBean.Item bean : list) {
                            IndexAbleLayoutUserBean indexAbleLayoutBean = new IndexAbleLayoutUserBean(bean.getId(), bean.getName(), bean.getSpelling(), bean.getSpelling());
                            users.add(indexAbleLayoutBean);
                        }
                    }
                    queryUserAdapter.setDatas(users);
                }
            }
        };
        // The request carries only the name filter; opening the popup sends an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        // Runs the request on an io thread and delivers on the main thread, which the adapter
        // update and toast in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryVisitUserListV2(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
