/*
 * Shows a bottom popup that lists insurance types fetched from the server and lets the user tick
 * any number of them, then returns the ticked items through IDialogInterface.onConfirm. Building
 * the object dims the activity window and shows the popup at once; loadView then wires the views
 * and starts the request. The shared checkObjects field first holds the caller's earlier
 * selection, which onSuccess uses to pre-tick rows with matching ids. Later, total rebuilds it
 * from the ticked rows, and the save button fills it again before confirming. Each handler reads
 * and flips the check flag directly on the adapter's own data items.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InsuranceCompulsoryObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateChooseInsuranceAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 选择保险种类
 */
public class OperateSelectInsuranceDialog {
    private String title = "";
    private Context context;
    private OperateChooseInsuranceAdapter adapter;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private TextView txt_name, totalTxt, saveTxt;
    private CheckBox checkView;
    private IDialogInterface iDialogInterface;
    private LinearLayout layoutCheck;
    /**
     * Holds the caller's earlier selection on entry. total() replaces it with a new list of ticked
     * items, and save clears and refills whichever list it then references.
     */
    private ArrayList<InsuranceCompulsoryObject> checkObjects;

    /**
     * Construction has side effects: it dims the activity and shows the popup right away, so there
     * is no separate show call.
     */
    public OperateSelectInsuranceDialog(Context context, Activity activity, ArrayList<InsuranceCompulsoryObject> checkObjects, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.checkObjects = checkObjects;
        this.title = title;
        initView();
    }

    private void initView() {

        // Half opacity here is undone only by the dismiss listener, which sets it back to 1f.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_choose_insurance_type, null);

        adapter = new OperateChooseInsuranceAdapter();
        loadView(view);
    }

    private void loadView(final View view) {

        // The popup takes 80% of the usable height. For example, a 2000px screen with a 120px
        // navigation bar gives (2000 - 120) * 0.8 = 1504px, and the int cast drops any fraction.
        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        int popupHeight = (int) (screenHeight * 0.8);

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // With bottom gravity, a y offset of the navigation bar height lifts the sheet above that
        // bar. When no bar is detected, the offset is 0.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        checkView = view.findViewById(R.id.view_check);
        totalTxt = view.findViewById(R.id.txt_total);
        layoutCheck = view.findViewById(R.id.layout_check);
        saveTxt = view.findViewById(R.id.txt_save);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        LinearLayout layout = view.findViewById(R.id.ll_popup_dismiss);
        // The fetch starts only after the adapter is attached to the RecyclerView, so onSuccess
        // has a list to fill.
        setCarListData(false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row toggles the header checkbox itself, then pushes its new state
                // onto every item.
                checkView.setChecked(!checkView.isChecked());
                checkAll(checkView.isChecked());
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag in place and redraws only that row. Then it
                // recomputes the header box and the count.
                InsuranceCompulsoryObject insurance = (InsuranceCompulsoryObject) adapter.getItem(position);
                insurance.setCheck(!insurance.isCheck());

                adapter.notifyItemChanged(position);

                isCheckAll();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First empties the list checkObjects currently points to, then copies in the
                // ticked items. Each copied item gets its insurance name set from getName().
                checkObjects.clear();
                ArrayList<InsuranceCompulsoryObject> objects = (ArrayList) adapter.getData();
                for (InsuranceCompulsoryObject insurance : objects) {
                    if (insurance.isCheck()) {
                        insurance.setInsuranceName(insurance.getName());
                        checkObjects.add(insurance);
                    }
                }
                // With nothing ticked, a toast appears and the popup stays open. Otherwise it
                // closes first, then onConfirm receives the list and an empty string.
                if (checkObjects == null || checkObjects.size() == 0) {
                    Toast.makeText(context, "请选择险种", Toast.LENGTH_SHORT).show();
                } else {
                    mPopupWindow.dismiss();
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(checkObjects, "");
                    }
                }
            }
        });
    }

    /**
     * The header box ends up ticked only if every item is ticked. With items A, B, C and only B
     * unticked, the loop stops at B with false. An empty adapter leaves it true.
     */
    private void isCheckAll() {

        boolean ischeckAll = true;

        ArrayList<InsuranceCompulsoryObject> objects = (ArrayList) adapter.getData();
        for (InsuranceCompulsoryObject insurance : objects) {
            if (!insurance.isCheck()) {
                ischeckAll = false;
                break;
            }
        }

        checkView.setChecked(ischeckAll);

        total();
    }

    /**
     * Rebuilds checkObjects as a fresh list of ticked items and shows its size in the total label.
     * For example, two ticked rows give "2", passed to CommonUtils.getTextColor with R.color.app.
     */
    private void total() {
        ArrayList<InsuranceCompulsoryObject> objects = (ArrayList) adapter.getData();
        checkObjects = new ArrayList<>();
        if (objects.size() > 0) {
            for (InsuranceCompulsoryObject insurance : objects) {
                if (insurance.isCheck()) {
                    checkObjects.add(insurance);
                }
            }
        }

        totalTxt.setText(CommonUtils.getTextColor(context, "合计数量 ", checkObjects.size() + "", R.color.app));
    }

    /**
     * Sets every item to the same flag and redraws the whole list, then refreshes the count.
     */
    private void checkAll(boolean ischeck) {
        ArrayList<InsuranceCompulsoryObject> objects = (ArrayList) adapter.getData();
        for (InsuranceCompulsoryObject bean : objects) {
            bean.setCheck(ischeck);
        }
        adapter.notifyDataSetChanged();
        total();
    }

    private void setCarListData(boolean show) {

        BaseObserver<ArrayList<InsuranceCompulsoryObject>> mObserver = new BaseObserver<ArrayList<InsuranceCompulsoryObject>>(context, show) {
            @Override
            public void onSuccess(ArrayList<InsuranceCompulsoryObject> data) {

                // Pre-ticks each fetched item whose id equals an id in the caller's earlier
                // selection. Ids in that selection must be non-null, since equals is called on
                // them.
                if (checkObjects.size() > 0 && data != null && data.size() > 0) {
                    for (InsuranceCompulsoryObject bean : checkObjects) {
                        for (InsuranceCompulsoryObject insurance : data) {
                            if (bean.getId().equals(insurance.getId())) {
                                insurance.setCheck(true);
                            }
                        }
                    }
                }

                adapter.setNewData(data);
                // isCheckAll calls total(), which swaps checkObjects for a new list. Saving and
                // restoring the reference keeps the caller's list as the one that save later
                // clears and fills.
                if (checkObjects.size() > 0 && data != null && data.size() > 0) {
                    ArrayList<InsuranceCompulsoryObject> selected = checkObjects;
                    isCheckAll();
                    checkObjects = selected;
                }
                // On null or empty data, only the placeholder view is set; the adapter still
                // receives the data first.
                if (data == null || data.size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        // The request runs on the io scheduler, and the observer is called back on the main
        // thread, where the adapter and views may be touched.
        RetrofitUtil.getInstance().getApiService().insuranceTypeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An img of 0 selects the default empty picture; any other value is used as a drawable
     * resource id.
     */
    protected View showEmptyView(String des, int img) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText(des);
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        if (img == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(img);
        }
        return view;
    }

    /**
     * Sets alpha on the activity window's attributes, from 0 to 1, to dim the content behind the
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Finds the navigation bar by scanning decor view children for one whose id resource entry
     * name is navigationBarBackground. Children without an id are skipped, since
     * getResourceEntryName needs a real id. Returns false when no child matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());

                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
