/*
 * Shows a popup for picking or adding a goods location within one storage, and the constructor
 * builds and shows all of it through initView. initView first sends a search request with an empty
 * name and dims the activity window. loadView then sizes and shows the popup, binds its views and
 * wires the listeners, and the request's reply arrives on the main thread to fill the adapter that
 * loadView created. Typing searches again with the trimmed text, and replies for text that no
 * longer matches the input are dropped. Picking a row or adding a new name reports back through
 * IDialogInterface.onConfirm with the tag "select_location" or "add_location" and closes the
 * popup, whose dismiss listener restores full window opacity.
 */
package com.quanovo.chejiandan.lf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.goods.GoodsFindLocationAdapter;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.dialog.goods.AddGoodsLocationDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 货位新增或查询
 */
public class OperateGoodsLocationDialog {
    //要点击的View
    private View view;
    //上下文环境
    private Activity activity;
    private Context context;
    private EditText etInput;
    private RecyclerView recyclerView;
    private PopupWindow mPopupWindow;
    private ImageView img_dismiss;


    private int mPage = 1;
    private Map<String, Object> map;
    private GoodsFindLocationAdapter mGoodsFindLocationAdapter;
    /**
     * Replaced on every request; earlier subscriptions keep running, which is why onSuccess checks
     * the reply against the current input.
     */
    private BaseObserver<ArrayList<GoodsFindLocationBean>> locationObserver;
    private IDialogInterface iDialogInterface;
    /**
     * Sent as "storageID" with every search request.
     */
    private String storageID;
    /**
     * The add row; it starts the add-location flow and is hidden without permission F066.
     */
    private LinearLayout linearLayout;
    private boolean isFirst = true;
    /**
     * The view only supplies the window token for showAtLocation; with Gravity.TOP and zero
     * offsets the popup sits at the top of that window, not next to the view.
     */
    public OperateGoodsLocationDialog(Context context,
                                      Activity activity,
                                      String storageID, View view, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.storageID = storageID;
        this.view = view;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * Without an anchor view the popup is shown from the bottom, using the activity's decor view as
     * the token.
     */
    public OperateGoodsLocationDialog(Context context,
                                      Activity activity,
                                      String storageID, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.storageID = storageID;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // isLoading is true only for this first request; searches triggered by text changes pass
        // false.
        goodsFindLocationList("",true);
        backgroundAlpha(0.5f);
        loadView(View.inflate(context, R.layout.dialog_goods_find_location, null));

    }

    private void loadView(View contentView) {
        int screenHeight;
        if (isNavigationBarExist(activity)){
            screenHeight = ScreenUtils.getScreenHeight()- BarUtils.getNavBarHeight();
        }else {
            screenHeight = ScreenUtils.getScreenHeight();
        }

        // E.g. a 2000 px screen with a 120 px navigation bar gives (2000 - 120) * 0.8 = 1504 px,
        // and without the bar 2000 * 0.8 = 1600 px.
        int popupHeight = (int) (screenHeight* 0.8);
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), popupHeight);

        // A ColorDrawable with no color, so the popup background is transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置popWindow的显示和消失动画
        mPopupWindow.setFocusable(true);
        // Lets the popup extend past the screen edges instead of being clamped inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        if (view != null) {
            // 在顶部显示
            mPopupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        } else {
            // 在底部显示
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        etInput = contentView.findViewById(R.id.et_input);
        img_dismiss = contentView.findViewById(R.id.img_dismiss);
        recyclerView = contentView.findViewById(R.id.recyclerView_dialog);
        linearLayout = contentView.findViewById(R.id.ll_popup_add);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CustomItemDecoration customItemDecoration = CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f));
        recyclerView.addItemDecoration(customItemDecoration);
        // Starts with no data; setNewData in the first successful reply fills it.
        mGoodsFindLocationAdapter = new GoodsFindLocationAdapter(R.layout.item_operate_select_popup_type, null);
        recyclerView.setAdapter(mGoodsFindLocationAdapter);
        etInput.setHint("货位名称");

        // Without permission F066 the add row is hidden; INVISIBLE keeps its space in the layout,
        // unlike GONE.
        if (!CheckPermission.getOperatePermission("F066")){
            linearLayout.setVisibility(View.INVISIBLE);
        }

        img_dismiss.setOnClickListener(new View.OnClickListener() {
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
            public void afterTextChanged(Editable editable) {
               mPage = 1;
               // Every edit, deletions included, sends a new request with the trimmed text, e.g.
               // typing " A1 " searches "A1".
               goodsFindLocationList(editable.toString().trim(),false);
            }
        });

        /*
        新 增
         */
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps that NoDoubleClickUtils reports for this view id are ignored, so
                // rapid taps open only one add dialog.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                AddGoodsLocationDialog addGoodsLocationDialog = new AddGoodsLocationDialog(context,activity);
                addGoodsLocationDialog.setYesOnclickListener("确定", new AddGoodsLocationDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(String name) {
                        // The add dialog closes before the duplicate check, so a rejected name
                        // leaves only this popup open, with a toast.
                        addGoodsLocationDialog.dismiss();

                        // Duplicates are checked only against rows now in the adapter, i.e. the
                        // list filtered by the current search text, using an exact, case-sensitive
                        // comparison.
                        List<GoodsFindLocationBean> data = mGoodsFindLocationAdapter.getData();
                        for (GoodsFindLocationBean goodsFindLocationBean : data){
                            if (TextUtils.equals(goodsFindLocationBean.getLocation(),name)){
                                Toast.makeText(context, "货位名称不能重复", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (iDialogInterface != null){
                            // For an add the payload is the new name as a String; the caller tells
                            // it apart from a selection by the second argument.
                            iDialogInterface.onConfirm(name,"add_location");
                        }
                        // 相当于点击了取消按钮
                        mPopupWindow.dismiss();
                    }
                });
                addGoodsLocationDialog.setNoOnclickListener("取消", new AddGoodsLocationDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        addGoodsLocationDialog.dismiss();
                    }
                });
                addGoodsLocationDialog.show();

            }
        });

        mGoodsFindLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The adapter holds GoodsFindLocationBean items, so the item is cast back and the
                // whole bean, not just its name, is passed on.
                GoodsFindLocationBean location = (GoodsFindLocationBean)adapter.getItem(position);
                if (iDialogInterface != null){
                    iDialogInterface.onConfirm(location,"select_location");
                }
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // Whichever call dismisses the popup (close icon, selection or add), window alpha goes
        // back to 1.0.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Builds a new request map on each call, holding the name filter and the storage ID. A success
     * replaces the whole list unless the search text has changed since. A failure or error shows
     * the empty view instead.
     */
    private void goodsFindLocationList(String location,boolean isLoading) {
        map = new HashMap<>();
        map.put("location",location);
        map.put("storageID",storageID);
        // Kept so the reply can be matched to the text it was requested for.
        final String query = location;


        locationObserver = new BaseObserver<ArrayList<GoodsFindLocationBean>>(context,isLoading) {

            @Override
            public void onSuccess(ArrayList<GoodsFindLocationBean> list) {
                // Drops stale replies: if "A" and then "AB" are searched and the "A" reply arrives
                // last, the query "A" differs from the input "AB" and the list is left as it is.
                if (etInput != null && !TextUtils.equals(query, etInput.getText().toString().trim())) {
                    return;
                }
                // Replaces the whole list with the reply.
                mGoodsFindLocationAdapter.setNewData(list);
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Only the empty view is set; rows from an earlier success stay in the adapter.
                setEmptyLayout(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyLayout(0);
            }

        };
        // The request runs on an IO thread and the observer callbacks run on the main thread,
        // where the adapter and the EditText can be touched.
        RetrofitUtil.getInstance().getApiService().goodsFindLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);
    }

    private void setEmptyLayout(int imgRes){
        mGoodsFindLocationAdapter.setEmptyView(showEmptyView(imgRes));
    }

    private View showEmptyView(int imgRes) {
        // A fresh empty view is inflated on each call.
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        // 0 selects the default pic_empty image; within this class setEmptyLayout is only ever
        // called with 0.
        if (imgRes==0){
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        }else {
            imageView.setBackgroundResource(imgRes);
        }
        return view;
    }


    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the popup and 1.0 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks for a direct child of the decor view whose resource entry name is
     * navigationBarBackground; children with NO_ID are skipped before the name lookup.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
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
