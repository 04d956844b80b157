/*
 * Shows a bottom popup listing brands fetched from the server, lets the user search, refresh, pick
 * a brand or add a new one, and returns the chosen brand through an IDialogInterface callback. The
 * constructor does all the work: it starts the first query, builds the adapter, then sizes, shows
 * and wires the PopupWindow. Search, pull-to-refresh and the add button all lead back into the
 * list query or into addBrand. Picking an item or adding a brand successfully both dismiss the
 * popup, whose dismiss listener restores the window alpha when dimming was on.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateSelectBrandAdapter;
import com.quanovo.chejiandan.bean.OperateAddGoodsBrandBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.AddBrandDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandListDialog {

    private String title;

    private OperateSelectBrandAdapter mOperateSelectBrandAdapter;

    /**
     * When true, the host activity's window is dimmed to 0.5 alpha while the popup is open and
     * restored to 1 on dismiss.
     */
    private boolean isAlpha;

    private Activity activity;

    private Context context;

    private IDialogInterface iDialogInterface;

    private PopupWindow mPopupWindow;

    private TextView txt_name;

    /**
     * Assigned in loadView after the refresh listener is registered; the listener only reads it
     * when the user pulls, by which time it is set.
     */
    private EditText edt_popup_query_input;

    /**
     * Null-checked in the query callbacks because the first query is started before loadView
     * assigns it.
     */
    private SpringView springView;


    /**
     * 品牌选择
     * @param isAlpha：是否开启半透明
     * @param iDialogInterface：点击接口
     */
    public BrandListDialog(Context mContext, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.title = "";
        this.activity = activity;
        this.context = mContext;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title=title;
        // initView must run after all fields are set, since it reads isAlpha, activity, context
        // and title.
        initView();
    }

    private void initView() {

        // The request is started before the adapter exists; results are delivered on the main
        // thread, so when the constructor runs there the adapter is built before onSuccess uses
        // it.
        queryUserListByShopIDMarketing("");

        if (isAlpha) {
            backgroundAlpha(0.5f);
        }

        // Inflated with no parent, so the PopupWindow width and height set in loadView decide the
        // popup size.
        View view = View.inflate(context, R.layout.item_popup_brand, null);
        //初始化数据
        mOperateSelectBrandAdapter = new OperateSelectBrandAdapter(R.layout.item_operate_select_brand, null);

        loadView(view);
    }


    private void loadView(View view) {
        // Height is 80% of the usable screen height, e.g. a 2000 px screen with a 120 px
        // navigation bar gives (2000 - 120) * 0.8 = 1504 px.
        int height = 0;
        if (isNavigationBarExist(activity)) {
            int navBarHeight = BarUtils.getNavBarHeight();
            //获取屏幕高度，减去底部虚拟框高度
            height = (int) ((ScreenUtils.getScreenHeight() - navBarHeight) * 0.8);
        } else {
            //  没有虚拟按键
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }
        // The popup always spans the full screen width.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        //使其聚集
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focus lets the search field take keyboard input; with the background set above, touching
        // outside or pressing back dismisses the popup.
        mPopupWindow.setFocusable(true);
        //防止虚拟软键盘被弹出菜单遮住
        mPopupWindow.setClippingEnabled(false);
        //设置弹出窗体的动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the bottom edge; when a navigation bar is detected, the y offset lifts the
        // popup above it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);

        springView = view.findViewById(R.id.springView);
        // The add button is made visible only when the "F103" operate permission is granted;
        // otherwise it keeps its layout visibility.
        if(CheckPermission.getOperatePermission("F103")){
            txt_add.setVisibility(View.VISIBLE);
        }
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mOperateSelectBrandAdapter);

        LinearLayout dismissView = view.findViewById(R.id.ll_popup_dismiss);

        springView.setHeader(new DefaultHeader(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the query with the trimmed search text, so a refresh
                // keeps the current filter.
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }

            @Override
            public void onLoadmore() {

            }
        });




        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);

        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        txt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddBrandDialog hands back the entered name as item; its toString() becomes the
                // new brand name and the price argument is ignored.
                new AddBrandDialog(context, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object item, String price) {
                        addBrand(item.toString());
                    }
                });
            }
        });


        // The keyboard search action runs the same trimmed-text query as pull-to-refresh.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryUserListByShopIDMarketing(edt_popup_query_input.getText().toString().trim());
            }
        });


        mOperateSelectBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view id within NoDoubleClickUtils' window are dropped,
                // so the callback fires once per pick.
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))return;
                // The cast holds because the adapter only ever receives OperateAddGoodsBrandBean
                // lists from queryUserListByShopIDMarketing.
                OperateAddGoodsBrandBean bean = (OperateAddGoodsBrandBean) adapter.getData().get(position);

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }

                // The popup closes even when no callback was supplied.
                mPopupWindow.dismiss();
            }
        });


        if (isAlpha) {
            backgroundAlpha(0.5f);
        }
        // Every dismiss path (outside touch, dismiss area, item pick, successful add) passes
        // through here, so the dim is always undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

  /**
   * Posts the new brand with sortID 0; on success the server result's string form becomes the
   * brand id, and the bean goes to the same callback used for a normal pick.
   */
  private void addBrand(final String brandName) {
      Map<String, Object> map = new HashMap<>();
      map.put("brandName", brandName);
      map.put("sortID",0);
      BaseObserver<Object> mObserver = new BaseObserver<Object>(context, true) {
          @Override
          public void onSuccess(Object result) {
              Intent intent=new Intent();
              intent.putExtra("brandId",result.toString());
              intent.putExtra("brandName",brandName);
              OperateAddGoodsBrandBean bean=new OperateAddGoodsBrandBean();
              bean.setId(result.toString());
              bean.setBrandName(brandName);

              if (iDialogInterface != null) {
                  iDialogInterface.onConfirm(bean,"");
              }

              mPopupWindow.dismiss();
          }
      };
      RetrofitUtil.getInstance().getApiService()
              .addBrand(map)
              .subscribeOn(Schedulers.io())
              .unsubscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(mObserver);
    }



    /**
     * Requests brands matching name; the constructor's first call passes an empty string.
     */
    public void queryUserListByShopIDMarketing(final String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        BaseObserver<List<OperateAddGoodsBrandBean>> mObserver = new BaseObserver<List<OperateAddGoodsBrandBean>>(context,true) {
            @Override
            public void onSuccess(List<OperateAddGoodsBrandBean> list) {
                // The refresh indicator is stopped in every outcome so the header does not stay in
                // its loading state.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // An empty or null result only shows a toast and leaves the previous list in the
                // adapter rather than clearing it.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
                } else {
                    mOperateSelectBrandAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // On failure the empty view is installed; existing adapter data is not removed.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryBrandList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }


    private void setEmptyLayout() {
        mOperateSelectBrandAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * A drawableId of 0 selects the default empty picture; any other value is used as the
     * background resource.
     */
    protected View showEmptyView(String msg, @DrawableRes int drawableId) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText(msg);
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        if (drawableId == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(drawableId);
        }
        return view;
    }

    /**
     * Changes the alpha of the whole activity window, not the popup: 0.5 dims it and 1 restores
     * it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is "navigationBarBackground".
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children with NO_ID are skipped before getResourceEntryName, which would throw
                // for an id with no resource.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
