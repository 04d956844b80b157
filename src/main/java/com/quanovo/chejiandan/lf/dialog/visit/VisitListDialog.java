/*
 * Builds a side panel that edits a visit-list filter and returns it to the caller. The panel is a
 * PopupWindow anchored at the top right, and the filter is held in a VisitListFilterBean. The
 * constructor dims the host activity, inflates and shows the popup, then loadView fills each
 * control from the bean and wires its listeners. Picker dialogs and server lookups write their
 * choices into the bean straight away, but checkboxes and date labels are read back only when OK
 * is pressed, which passes the bean to IDialogInterface.onConfirm and dismisses the popup. Store
 * choice goes through another activity, and its result comes back in through setShop.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCustomerRankBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.bean.visit.ShopListBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitListFilterBean;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VisitListDialog {
    private Context context;
    private Activity activity;
    /**
     * Created in loadDialog before loadView runs, so the OK listener can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private QueryUserAdapter queryUserAdapter;
    private TextView txt_select_visitor, txt_clean, txt_reception, txt_grade, txt_order_type, txt_store;
    private BorderTextView txt_visit_start_day, txt_visit_end_day, txt_next_visit_start_day, txt_next_visit_end_day;
    private CheckBox check_no_visit, check_in_visit, check_visit_done, check_repair_order, check_sales_slip, check_car_wash, check_client, check_churn, check_valid, check_invalid;

    private ArrayList<String> checks = new ArrayList<>();

    /**
     * This default is replaced in the constructor, so the caller's own bean object is the one
     * edited in place until Cancel swaps in a fresh instance.
     */
    private VisitListFilterBean filterBean = new VisitListFilterBean();//筛选实体类
    /**
     * Kept in parallel: mStrRankList holds the level names in the same order as mRankList, so a
     * wheel position indexes both.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();

    /**
     * filterBean must be non-null because loadView reads its getters at once. The popup is already
     * showing when the constructor returns.
     */
    public VisitListDialog(Context context, Activity activity, VisitListFilterBean filterBean, IDialogInterface iDialogInterface) {
        super();
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;

        this.filterBean = filterBean;

        initView();
    }

    /**
     * The order matters: the background is dimmed first, loadDialog creates and shows the window,
     * and only then does loadView look up the child views and hook up mPopupWindow in its OK
     * handler.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_visit_sift, null);
        loadDialog(view);

        loadView(view);

        queryUserAdapter = new QueryUserAdapter(context);
    }

    private void loadView(View view) {
        txt_select_visitor = view.findViewById(R.id.txt_select_visitor);
        // The layout's default label is kept unless a visitor name was stored earlier.
        if (!TextUtils.isEmpty(filterBean.getVisitUserName())) txt_select_visitor.setText(filterBean.getVisitUserName());
        txt_select_visitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 opens the visitor picker. The result is applied only when the extras tag
                // is the "visit" string. Both the id and the display name are stored so the label
                // can be restored the next time the panel opens.
                new VisitUserDialog(context, activity, 1, "回访人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String extras) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) o;
                        if (extras == "visit"){
                            filterBean.setVisitUsers(((IndexAbleLayoutUserBean) o).getId());
                            filterBean.setVisitUserName(((IndexAbleLayoutUserBean) o).getName());

                            txt_select_visitor.setText(bean.getName());
                        }
                    }
                });
            }
        });
        txt_clean = view.findViewById(R.id.txt_clean);
        txt_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the visitor id and name in the bean and puts the placeholder text back on
                // the label.
                filterBean.setVisitUsers("");
                filterBean.setVisitUserName("");
                txt_select_visitor.setText("请选择");
            }
        });

        check_no_visit = view.findViewById(R.id.check_no_visit);
        check_in_visit = view.findViewById(R.id.check_in_visit);
        check_visit_done = view.findViewById(R.id.check_visit_done);

        // Visit state is stored as comma-separated single-digit codes, so contains is enough. For
        // example, "0,2" ticks the first and third boxes and leaves the middle one clear.
        if (!StringUtils.isEmpty(filterBean.getVisitState())){
            if (filterBean.getVisitState().contains("0")) check_no_visit.setChecked(true);
            if (filterBean.getVisitState().contains("1")) check_in_visit.setChecked(true);
            if (filterBean.getVisitState().contains("2")) check_visit_done.setChecked(true);
        }

        check_repair_order = view.findViewById(R.id.check_repair_order);
        check_sales_slip = view.findViewById(R.id.check_sales_slip);
        check_car_wash = view.findViewById(R.id.check_car_wash);
        check_client = view.findViewById(R.id.check_client);
        check_churn = view.findViewById(R.id.check_churn);

        // Business type uses the same scheme with codes 1 to 5. For example, "1,3,5" ticks the
        // repair order, car wash and churn boxes.
        if (!StringUtils.isEmpty(filterBean.getBizType())){
            if (filterBean.getBizType().contains("1")) check_repair_order.setChecked(true);
            if (filterBean.getBizType().contains("2")) check_sales_slip.setChecked(true);
            if (filterBean.getBizType().contains("3")) check_car_wash.setChecked(true);
            if (filterBean.getBizType().contains("4")) check_client.setChecked(true);
            if (filterBean.getBizType().contains("5")) check_churn.setChecked(true);
        }

        check_valid = view.findViewById(R.id.check_valid);
        check_invalid = view.findViewById(R.id.check_invalid);
        // Validity is "1" for valid, "0" for invalid, or "0,1" for both, matching the values the
        // OK handler writes.
        if (!StringUtils.isEmpty(filterBean.getVisitIsValid())){
            if (filterBean.getVisitIsValid().contains("1")) check_valid.setChecked(true);
            if (filterBean.getVisitIsValid().contains("0")) check_invalid.setChecked(true);
        }

        txt_visit_start_day = view.findViewById(R.id.txt_visit_start_day);
        txt_visit_end_day = view.findViewById(R.id.txt_visit_end_day);
        // These labels only display the dates. The bean's date fields are written from the label
        // text when OK is pressed.
        if (!StringUtils.isEmpty(filterBean.getLastVisitDayStart())) txt_visit_start_day.setText(filterBean.getLastVisitDayStart());
        if (!StringUtils.isEmpty(filterBean.getLastVisitDayEnd())) txt_visit_end_day.setText(filterBean.getLastVisitDayEnd());
        // Tapping either end of the range opens the same range picker, seeded with both current
        // label texts, and the result updates both labels together.
        txt_visit_start_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context,StringUtils.getNullOrString(txt_visit_start_day.getText().toString()), StringUtils.getNullOrString(txt_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        String range = (String)object;
                        if (!StringUtils.isEmpty(range)){
                            // Relies on the picker returning a "start,end" pair. A result "A,B"
                            // puts A in the start label and B in the end label, while an empty
                            // result clears both.
                            String days[] = range.split(",");
                            txt_visit_start_day.setText(days[0]);
                            txt_visit_end_day.setText(days[1]);
                        }else {
                            txt_visit_start_day.setText("");
                            txt_visit_end_day.setText("");
                        }
                    }
                });
            }
        });
        // Does the same as the start-day handler, so tapping either label edits the whole
        // last-visit range.
        txt_visit_end_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context,StringUtils.getNullOrString(txt_visit_start_day.getText().toString()), StringUtils.getNullOrString(txt_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        String range = (String)object;
                        if (!StringUtils.isEmpty(range)){
                            String days[] = range.split(",");
                            txt_visit_start_day.setText(days[0]);
                            txt_visit_end_day.setText(days[1]);
                        }else {
                            txt_visit_start_day.setText("");
                            txt_visit_end_day.setText("");
                        }
                    }
                });
            }
        });
        txt_next_visit_start_day = view.findViewById(R.id.txt_next_visit_start_day);
        txt_next_visit_end_day = view.findViewById(R.id.txt_next_visit_end_day);
        // The next-visit range behaves the same way as the last-visit range above, but uses its
        // own pair of labels and bean fields.
        if (!StringUtils.isEmpty(filterBean.getNextVisitDayStart())) txt_next_visit_start_day.setText(filterBean.getNextVisitDayStart());
        if (!StringUtils.isEmpty(filterBean.getNextVisitDayEnd())) txt_next_visit_end_day.setText(filterBean.getNextVisitDayEnd());
        txt_next_visit_start_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context,StringUtils.getNullOrString(txt_next_visit_start_day.getText().toString()), StringUtils.getNullOrString(txt_next_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        String range = (String)object;
                        if (!StringUtils.isEmpty(range)){
                            String days[] = range.split(",");
                            txt_next_visit_start_day.setText(days[0]);
                            txt_next_visit_end_day.setText(days[1]);
                        }else {
                            txt_next_visit_start_day.setText("");
                            txt_next_visit_end_day.setText("");
                        }
                    }
                });
            }
        });
        // Mirrors the next-visit start handler, so either label edits the whole next-visit range.
        txt_next_visit_end_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimeUpDialog(context,StringUtils.getNullOrString(txt_next_visit_start_day.getText().toString()), StringUtils.getNullOrString(txt_next_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String extra) {
                        String range = (String)object;
                        if (!StringUtils.isEmpty(range)){
                            String days[] = range.split(",");
                            txt_next_visit_start_day.setText(days[0]);
                            txt_next_visit_end_day.setText(days[1]);
                        }else {
                            txt_next_visit_start_day.setText("");
                            txt_next_visit_end_day.setText("");
                        }
                    }
                });
            }
        });

        txt_reception = view.findViewById(R.id.txt_reception);
        if (!TextUtils.isEmpty(filterBean.getBizPickName())) txt_reception.setText(filterBean.getBizPickName());
        txt_reception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 picks the reception person. Only the name is stored, with no id, and the
                // result is applied only when the extras tag is "reception".
                new VisitUserDialog(context, activity, 2, "接待人员", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String extras) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) o;
                        if (extras == "reception"){
                            filterBean.setBizPickName(bean.getName());
                            txt_reception.setText(bean.getName());
                        }

                    }
                });
            }
        });
        txt_grade = view.findViewById(R.id.txt_grade);
        if (!StringUtils.isEmpty(filterBean.getLevelName())) txt_grade.setText(filterBean.getLevelName());
        // The rank list is fetched from the server again on every tap, not cached between taps.
        txt_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCustomerRankData();
            }
        });

        txt_order_type = view.findViewById(R.id.txt_order_type);
        // The business-type filter stores the display name itself, not an id, so the saved text
        // can be shown again as is.
        if (!StringUtils.isEmpty(filterBean.getSheetBizTag())) txt_order_type.setText(filterBean.getSheetBizTag());
        txt_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {setBusinessTypeData(); }
        });

        txt_store = view.findViewById(R.id.txt_store);
        txt_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Store selection is handed to SelectStoreActivity in single-selection mode, with
                // the current shop list passed under "selectShop" as the preselection. The result
                // arrives in the host activity's onActivityResult under request code 666, and
                // setShop is the way to write it into this panel.
                Intent intent = new Intent(context, SelectStoreActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", filterBean.getShopList());
                bundle.putBoolean("multiple", false);

                intent.putExtras(bundle);

                activity.startActivityForResult(intent, 666);
            }
        });
        if (!StringUtils.isEmpty(filterBean.getShopName()))  txt_store.setText(filterBean.getShopName());

        //取消
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is replaced rather than cleared. Picker edits already written into the
                // caller's bean stay in that object, while later edits and the eventual onConfirm
                // use the new one. The popup stays open, and the labels are set to empty text
                // rather than the placeholder.
                filterBean = new VisitListFilterBean();

                txt_select_visitor.setText("");
                txt_reception.setText("");
                txt_grade.setText("");
                txt_order_type.setText("");
                txt_store.setText("");

                check_no_visit.setChecked(false);
                check_in_visit.setChecked(false);
                check_visit_done.setChecked(false);

                check_repair_order.setChecked(false);
                check_sales_slip.setChecked(false);
                check_car_wash.setChecked(false);
                check_client.setChecked(false);
                check_churn.setChecked(false);

                check_valid.setChecked(false);
                check_invalid.setChecked(false);

                txt_visit_start_day.setText("");
                txt_visit_end_day.setText("");
                txt_next_visit_start_day.setText("");
                txt_next_visit_end_day.setText("");

            }
        });
        //确定
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each ticked box adds its digit and a comma. For example, no-visit plus done
                // gives "0,2,", which the trim below turns into "0,2".
                String codes = "";
                if (check_no_visit.isChecked()) codes += "0" + ",";
                if (check_in_visit.isChecked()) codes += "1" + ",";
                if (check_visit_done.isChecked()) codes += "2" + ",";

                // The length check guards the trim that drops the trailing comma. With no boxes
                // ticked the field becomes "", not null.
                if (!TextUtils.isEmpty(codes) && codes.length() > 1){
                    filterBean.setVisitState(codes.substring(0, codes.length() - 1));
                }else {
                    filterBean.setVisitState("");
                }

                // The value is chosen by overwriting: valid alone gives "1", invalid alone gives
                // "0", both give "0,1", and neither gives "".
                codes = "";
                if (check_valid.isChecked()) codes = "1";
                if (check_invalid.isChecked()) codes = "0";
                if (check_valid.isChecked() && check_invalid.isChecked()) codes = "0,1";
                filterBean.setVisitIsValid(codes);

                // Built the same way as visit state. For example, repair order plus car wash gives
                // "1,3" after the trim.
                codes = "";
                if (check_repair_order.isChecked()) codes += "1" + ",";
                if (check_sales_slip.isChecked()) codes += "2" + ",";
                if (check_car_wash.isChecked()) codes += "3" + ",";
                if (check_client.isChecked()) codes += "4" + ",";
                if (check_churn.isChecked()) codes += "5" + ",";

                if (!TextUtils.isEmpty(codes) && codes.length() > 1){
                    filterBean.setBizType(codes.substring(0, codes.length() - 1));
                }else {
                    filterBean.setBizType("");
                }

                // Date fields are taken from the trimmed label text, so an empty label stores "".
                filterBean.setLastVisitDayStart(txt_visit_start_day.getText().toString().trim());
                filterBean.setLastVisitDayEnd(txt_visit_end_day.getText().toString().trim());
                filterBean.setNextVisitDayStart(txt_next_visit_start_day.getText().toString().trim());
                filterBean.setNextVisitDayEnd(txt_next_visit_end_day.getText().toString().trim());

                // The callback gets the current bean with an empty extras string. Dismissing
                // afterwards fires the dismiss listener, which restores the window alpha.
                if (iDialogInterface != null) iDialogInterface.onConfirm(filterBean, "");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Must be called after construction, because txt_store is only assigned in loadView. Storing
     * the list lets the next SelectStoreActivity launch preselect the same shop.
     */
    public void setShop(String name, String shopId, ArrayList<ShopListObject> list){
        txt_store.setText(name);
        filterBean.setShopName(name);
        filterBean.setShopID(shopId);
        filterBean.setShopList(list);
    }

    /**
     * The panel fills the screen height, minus the navigation bar when one is detected, and takes
     * 80% of the width.
     */
    private void loadDialog(View view) {
        int height = 0;
        if (isNavigationBarExist(activity)){
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }else {
            height = ScreenUtils.getScreenHeight();
        }

        // For example, on a 1080-by-2340 screen with a 126-pixel navigation bar the popup is 864
        // wide and 2214 tall, because the cast truncates 1080 × 0.8 to 864.
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // An empty ColorDrawable background, together with focusable, lets touches outside the
        // popup and the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may be placed partly outside the screen bounds, for
        // example under the status bar at offset 0.
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Anchoring at top-right with zero offsets pins the panel to the right edge, and the
        // left-sliding animation style brings it in.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in initView, however the popup was closed.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Fetches customer ranks on each call and opens a wheel picker of their names. Picking an
     * entry writes the name and id into the bean and the grade label.
     */
    private void setCustomerRankData() {
        BaseObserver<List<OperateCustomerRankBean>> baseObserver = new BaseObserver<List<OperateCustomerRankBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateCustomerRankBean> operateRankBean) {
                mRankList = operateRankBean;
                mStrRankList.clear();
                // Names are added in the order of the response, which is what lets the wheel
                // position below index operateRankBean.
                if (operateRankBean.size() > 0) {
                    for (int i = 0; i < operateRankBean.size(); i++) {
                        mStrRankList.add(operateRankBean.get(i).getLevelName());
                    }
                }
                // With an empty response the user only sees a toast, and no picker is shown.
                if (mStrRankList.size() == 0) {
                    Toast.makeText(context, "暂无客户等级", Toast.LENGTH_SHORT).show();
                } else {
                    BottomWheelView wheelView = new BottomWheelView(context, "", mStrRankList);
                    wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int position) {
                            txt_grade.setText(text);
                            filterBean.setLevelName(text);
                            // The position comes from the wheel, so it indexes the same list the
                            // names were built from.
                            filterBean.setLevelID(operateRankBean.get(position).getId());
                        }
                    });
                }
            }
        };

        // The request runs on the io scheduler and the result is observed on the main thread, so
        // onSuccess can touch views and show dialogs.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Works the same way as setCustomerRankData, but loads business types and stores only the
     * chosen name as sheetBizTag.
     */
    private void setBusinessTypeData() {
        // A new list is made on each call and captured by the observer, so nothing is shared
        // between taps.
        List<String> businessTypeNames = new ArrayList<>();
        BaseObserver<List<OperateRepairOrderBusinessTypeBean>> baseObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> operateRankBean) {
                businessTypeNames.clear();
                if (operateRankBean.size() > 0) {
                    for (int i = 0; i < operateRankBean.size(); i++) {
                        businessTypeNames.add(operateRankBean.get(i).getName());
                    }
                }
                if (businessTypeNames.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                } else {
                    BottomWheelView wheelView = new BottomWheelView(context, "", businessTypeNames);
                    wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int position) {
                            txt_order_type.setText(text);
                            filterBean.setSheetBizTag(text);
                        }
                    });
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairOrderBusinessType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Loads the shop list and offers it in a wheel picker. The chosen shop's name and id go into
     * the bean and the store label, without the shop list that setShop also stores.
     */
    private void setShopData() {
        List<String> shopNames = new ArrayList<>();
        // The wheel position maps into shopListBeans because shopNames is filled from it in the
        // same order.
        BaseObserver<List<ShopListBean>> baseObserver = new BaseObserver<List<ShopListBean>>(context, true) {
            @Override
            public void onSuccess(final List<ShopListBean> shopListBeans) {
                shopNames.clear();
                if (shopListBeans.size() > 0) {
                    for (int i = 0; i < shopListBeans.size(); i++) {
                        shopNames.add(shopListBeans.get(i).getShopName());
                    }
                }
                // Checking shopListBeans here is the same as checking shopNames, since one name is
                // added per bean.
                if (shopListBeans.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                } else {
                    BottomWheelView wheelView = new BottomWheelView(context, "", shopNames);
                    wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String text, int position) {
                            txt_store.setText(text);
                            filterBean.setShopName(text);
                            filterBean.setShopID(shopListBeans.get(position).getShopId());
                        }
                    });
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryShopList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Changes the alpha of the whole host window. It is called with 0.5 when the panel opens and
     * with 1 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Writing the params back is what applies the alpha change; editing lp alone has no effect
        // on the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断虚拟按键栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Scans only the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground", and returns false when none matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();

                // The NO_ID check comes first so that getResourceEntryName is not called for
                // children without an id.
                if (vp.getChildAt(i).getId() != android.view.View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }

        return false;
    }
}
