/*
 * Shows a bottom popup for picking a goods category, either from a two-level category tree or from
 * a name search, and reports the pick through IDialogInterface.onConfirm. Building the dialog dims
 * the activity window, shows the popup and wires its lists, then requests the first-level
 * categories. When they arrive, the first entry is selected and its second-level list is
 * requested. Tapping another first-level entry moves the single selection kept in mCheckedMapOne
 * and requests that entry's children, and a request counter lets only the newest child reply fill
 * the right grid. Submitting a search term swaps the category panes for a grid of matches, and any
 * pick, or the "all" button, confirms and dismisses.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.CategorySearchAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsCategoryRightAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsTypeLeftAdapter;
import com.quanovo.chejiandan.adapters.OperateSelectBrandAdapter;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类dialog
 */
public class CategoryListDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private RecyclerView recyclerView_left, recyclerView_right;
    private TextView tv_title;
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsCategoryRightAdapter rightAdapter;
    private IDialogInterface iDialogInterface;
    /**
     * The left adapter is built around this same list instance, so appending to it and calling
     * notifyDataSetChanged is enough to refresh the left column.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Maps left-column positions to checked state; it gets one entry per first-level category when
     * they load, with only position 0 true at that point.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    /**
     * Incremented for each second-level request; a reply is applied only if the number it captured
     * still equals this field, so older replies are dropped.
     */
    private int twoListRequestSeq;
    private ClearEditText edt_popup_query_input;
    private LinearLayout ll_goods_location;
    private RecyclerView searchList;
    /**
     * When true, the activity window is dimmed to half alpha while the popup is shown and restored
     * on dismiss; the three-argument constructor keeps the default true.
     */
    private boolean isAlpha = true;
    private CategorySearchAdapter categorySearchAdapter;
    private OperateSelectBrandAdapter mOperateSelectBrandAdapter;

    public CategoryListDialog(Context context, Activity activity,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    public CategoryListDialog(Context context, Activity activity,boolean isAlpha,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.isAlpha = isAlpha;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    /**
     * The popup and adapters must exist before queryCategorysOneList runs, because its reply
     * writes into leftAdapter, mCheckedMapOne and tv_title.
     */
    private void initView() {
        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        View contentView = View.inflate(context, R.layout.item_popup_category, null);
        mOperateSelectBrandAdapter = new OperateSelectBrandAdapter(R.layout.item_operate_select_brand, null);
        loadView(contentView);
        queryCategorysOneList();
    }

    private void loadView(View contentView) {
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = height - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // Height is 80% of the screen height, less the navigation bar when one is detected; for
        // example a 2000 px screen with a 120 px bar gives (2000 - 120) * 0.8 = 1504 px.
        int popUpHeight = (int) (height * 0.8);
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), popUpHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);//设置pw获得焦点
        mPopupWindow.setClippingEnabled(false);//设置pw可以延伸到导航栏
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        //获取虚拟按键高度
        int navBarHeight = isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0;
        // Clipping is off, so the popup is anchored at the bottom and lifted by the navigation bar
        // height to sit above the bar instead of under it.
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, navBarHeight);


        recyclerView_left = contentView.findViewById(R.id.recyclerView_popup_left);
        recyclerView_right = contentView.findViewById(R.id.recyclerView_popup_right);
        tv_title = contentView.findViewById(R.id.tv_title);
        edt_popup_query_input = contentView.findViewById(R.id.edt_popup_query_input);
        ll_goods_location = contentView.findViewById(R.id.ll_goods_location);
        searchList = contentView.findViewById(R.id.list_search);
        categorySearchAdapter = new CategorySearchAdapter();
        // Search matches are laid out four per row and second-level categories three per row,
        // while the first level is a single column.
        searchList.setLayoutManager(new GridLayoutManager(context, 4));
        searchList.setAdapter(categorySearchAdapter);
        recyclerView_left.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_right.setLayoutManager(new GridLayoutManager(context, 3));

        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        // The adapter reads checked state from this shared map, so later puts into mCheckedMapOne
        // show up once notifyDataSetChanged is called.
        leftAdapter.setCheckedMap(mCheckedMapOne);//设置checkbox数据
        recyclerView_left.setAdapter(leftAdapter);

        rightAdapter = new OperateGoodsCategoryRightAdapter(R.layout.item_operate_category_right, listTwo);
        recyclerView_right.setAdapter(rightAdapter);

        //隐藏分类弹出框
        contentView.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        //显示全部商品分类
        contentView.findViewById(R.id.right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回传数据
                OperateGoodsTypeBean goodsTypeBean = new OperateGoodsTypeBean();
                // An id of "-1" with the generic name is sent as the "all categories" choice; it
                // carries no real category.
                goodsTypeBean.setId("-1");
                goodsTypeBean.setName("商品分类");
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(goodsTypeBean, "");
                }
                mPopupWindow.dismiss();
            }
        });

        //搜索时的回车监听，执行搜索操作
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                //根据商品名称获取商品分类信息
                if (StringUtils.isEmpty(edt_popup_query_input.getText().toString().trim())) {
                    ll_goods_location.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                } else {
                    queryCategoryByList();
                }
            }
        });

        edt_popup_query_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting all text brings back the category panes right away, without waiting for
                // the search key.
                if (edt_popup_query_input.getText().toString().length() == 0) {
                    searchList.setVisibility(View.GONE);
                    ll_goods_location.setVisibility(View.VISIBLE);
                }
            }
        });

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every known position: the tapped one becomes checked and all others
                // unchecked, so at most one stays true. Tapping the entry that is already checked
                // sends no request and leaves the right grid as it is.
                for (Integer selkey : mCheckedMapOne.keySet()) {
                    if (selkey == position) {
                        if (!mCheckedMapOne.get(selkey)) {
                            //如果之前没有选中
                            mCheckedMapOne.put(selkey, true);//选中
                            //请求二级分类
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(selkey, false);//其他设为不选中
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);//设置checkbox数据
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second-level tap confirms that category directly and closes the popup.
                OperateGoodsTypeBean goodsTypeBean = rightAdapter.getItem(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(goodsTypeBean, "");
                }
                mPopupWindow.dismiss();
            }
        });

        categorySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateGoodsTypeBean goodsTypeBean = categorySearchAdapter.getItem(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(goodsTypeBean, "");
                }
                mPopupWindow.dismiss();
            }
        });

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restoring alpha here covers every way of closing: the dismiss row, a confirmed
                // pick and the popup's own dismissal.
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

    /**
     * 根据商品名称获取商品分类信息
     */
    private void queryCategoryByList() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", edt_popup_query_input.getText().toString().trim());
        BaseObserver<List<OperateGoodsTypeBean>> baseObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> goodsTypeBeanList) {
                // A non-empty result swaps to the search grid. An empty result still shows the
                // grid, cleared and with a "no data" empty view, so the category panes stay hidden
                // until the field is cleared.
                if (goodsTypeBeanList.size() > 0) {
                    searchList.setVisibility(View.VISIBLE);
                    ll_goods_location.setVisibility(View.GONE);
                    categorySearchAdapter.setNewData(goodsTypeBeanList);
                } else {
                    List<OperateGoodsTypeBean> beans = new ArrayList<>();
                    categorySearchAdapter.setNewData(beans);
                    ll_goods_location.setVisibility(View.GONE);
                    searchList.setVisibility(View.VISIBLE);
                    categorySearchAdapter.setEmptyView(showEmptyView("暂无数据", 0));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void queryCategorysOneList() {
        BaseObserver<List<OperateGoodsTypeBean>> baseObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> goodsTypeBeanList) {
                // Replies are appended to listOne. The first entry is marked checked and its
                // children are requested at once, and the rest are set unchecked. An empty reply
                // leaves the left column empty and requests nothing.
                for (OperateGoodsTypeBean goodsTypeBean : goodsTypeBeanList) {
                    listOne.add(goodsTypeBean);
                }
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        //默认选中第一项
                        mCheckedMapOne.put(i, true);//选中
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);//其他设为不选中
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void queryCategorysTwoList(String id, String title) {
        // The title changes at once to the tapped first-level name, before the reply arrives.
        tv_title.setText(title);
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", id);
        // Example: tapping A and then B gives seq 1 and 2. If A's reply lands after B's request, 1
        // != 2 and it is ignored, so the grid never shows A's children under B's title.
        final int seq = ++twoListRequestSeq;
        BaseObserver<List<OperateGoodsTypeBean>> baseObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> goodsTypeBeanList) {
                if (seq != twoListRequestSeq) {
                    return;
                }
                for (OperateGoodsTypeBean goodsTypeBean : goodsTypeBeanList) {
                    listTwo.add(goodsTypeBean);
                }
                // setNewData replaces the grid contents with exactly this reply's list.
                rightAdapter.setNewData(goodsTypeBeanList);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void setEmptyLayout() {
        mOperateSelectBrandAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * 显示空View
     */
    protected View showEmptyView(String message, int image) {
        View viewEmpty = RelativeLayout.inflate(context, R.layout.empty_layout, null);

        TextView tv_dataEmpty = viewEmpty.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText(message);
        ImageView img_dataEmpty = viewEmpty.findViewById(R.id.img_dataEmpty);
        // An image of 0 selects the default pic_empty picture; any other value is used directly as
        // a background resource id.
        if (image == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(image);
        }
        return viewEmpty;
    }

    /**
     * 设置窗体透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This changes the alpha of the whole activity window, not just the area behind the popup:
        // 0.5 dims it and 1 restores it.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 检查当前手机是否有虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Only direct children of the decor view are checked; views with NO_ID are skipped
                // before the name lookup. The result is true on the first child whose resource
                // entry name is "navigationBarBackground", otherwise false.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
