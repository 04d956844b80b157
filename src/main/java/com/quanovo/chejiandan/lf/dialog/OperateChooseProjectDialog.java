/*
 * Shows a bottom popup that lists projects from the cloudProject endpoint and lets the user search
 * them by text. The constructor dims the host activity, inflates and shows the popup, and finds
 * its views; setListener then starts the first load. Each load sends the current input text as
 * "name" and replaces the adapter's data, showing an empty-state view when there are no rows, or
 * on failure or error. Tapping a row closes the popup and passes the chosen
 * ProjectManageDetailObject to the IDialogInterface callback. Any dismissal sets the activity
 * window alpha back to 1.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.ProjectManageDetailObject;
import com.quanovo.chejiandan.bean.operate.ProjectManageObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateChooseProjectAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 项目列表弹框
 */
public class OperateChooseProjectDialog {
    private Activity activity;
    private Context context;
    private RecyclerView recyclerView;
    private OperateChooseProjectAdapter adapter;
    private EditText etInput;
    private LinearLayout dismissLayout;
    /**
     * Receives the selected project; when null, a tap only closes the popup.
     */
    private IDialogInterface iDialogInterface;
    private String title;
    /**
     * Created in loadView; the close area, the item click and the dismiss listener all act on this
     * same window.
     */
    private PopupWindow mPopupWindow;
    private TextView txt_name;
    private boolean isFirst = true;

    /**
     * Everything runs eagerly: building the object shows the popup and starts the first network
     * request, and the class has no separate show method.
     */
    public OperateChooseProjectDialog(Context mContext, Activity mActivity, String name, IDialogInterface mIDialogInterface) {
        activity = mActivity;
        context = mContext;
        title = name;
        iDialogInterface = mIDialogInterface;
        initView();
    }

    private void initView() {
        // Dims first so the activity is at alpha 0.5 when the popup appears; the dismiss listener
        // set in loadView restores it.
        backgroundAlpha(0.5f);
        View topView = View.inflate(context, R.layout.item_popup_settle_choose_unit, null);
        loadView(topView);
    }

    private void loadView(View topView) {
        int popupHeight;
        // The popup takes 80% of the usable screen height. For example, a 2000 px screen with a
        // 120 px navigation bar gives (2000 - 120) * 0.8 = 1504 px; without a bar it gives 1600
        // px.
        if (isNavigationBarExist(activity)) {
            popupHeight = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
        } else {
            popupHeight = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }
        mPopupWindow = new PopupWindow(topView, ScreenUtils.getScreenWidth(), popupHeight);
        // ADJUST_RESIZE lets the popup window resize when the keyboard opens for the search box.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 取得焦点
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the window is not forced to stay inside the screen bounds when
        // it is lifted by the navigation bar height.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        int navBarHeight = 0;
        if (isNavigationBarExist(activity)) {
            navBarHeight = Utils.getNavigationBarHeight(context);
        }
        // The y offset raises the popup above the navigation bar when one is detected; without one
        // it sits at the bottom edge.
        mPopupWindow.showAtLocation(topView, Gravity.BOTTOM, 0, navBarHeight);
        etInput = topView.findViewById(R.id.et_input);
        txt_name = topView.findViewById(R.id.txt_name);
        txt_name.setText(title);
        dismissLayout = topView.findViewById(R.id.ll_popup_dismiss);
        // The field the search listener and the request read is the one with id edt_input; this
        // assignment replaces the reference taken from et_input above.
        etInput = topView.findViewById(R.id.edt_input);
        etInput.setHint("项目编码、项目名称");
        recyclerView = topView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        adapter = new OperateChooseProjectAdapter();
        recyclerView.setAdapter(adapter);
        // setListener also fires the first load, so the adapter and etInput must already be
        // assigned before this call.
        setListener();
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void setEmptyLayout() {
        // Installs a new empty-state view with the default text and image each time a load yields
        // nothing or fails.
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * 显示数据为空布局
     */
    protected View showEmptyView(String content, int resId) {
        View mEmptyListView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        final TextView textView = mEmptyListView.findViewById(R.id.tv_dataEmpty);
        textView.setText(content);
        final ImageView imageView = mEmptyListView.findViewById(R.id.img_dataEmpty);
        // A resId of 0 selects the default pic_empty image; any other value is used directly as
        // the background resource.
        if (resId == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(resId);
        }
        return mEmptyListView;
    }

    protected void setListener() {
        //加载数据
        setProjectListData(false);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // A search runs only on the keyboard's editor action, not on every keystroke.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                setProjectListData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectManageDetailObject bean = (ProjectManageDetailObject) adapter.getItem(position);
                // The popup closes before the callback runs; onConfirm always receives an empty
                // string as its second argument.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
            }
        });
    }

    /**
     * 加载项目listData
     */
    private void setProjectListData(boolean isLoad) {

        Map<String, Object> map = new HashMap<>();
        // The text is sent untrimmed, exactly as typed.
        map.put("name", etInput.getText().toString());
        BaseObserver<ProjectManageObject> observer = new BaseObserver<ProjectManageObject>(context, isLoad) {
            @Override
            public void onSuccess(ProjectManageObject bean) {
                ArrayList<ProjectManageDetailObject> list = bean.getList();
                // setNewData runs even for a null or empty list, so rows from a previous search
                // are replaced before the empty view is set.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String msg) {
                // super keeps BaseObserver's own failure handling before the empty view is
                // installed.
                super.onFailure(msg);
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setEmptyLayout();
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // adapter updates in the callbacks require.
        RetrofitUtil.getInstance().getApiService().cloudProject(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams tempLayoutParams = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
        // it.
        tempLayoutParams.alpha = bgAlpha;
        activity.getWindow().setAttributes(tempLayoutParams);
    }

    /**
     * 是否有底部虚拟键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects the navigation bar by scanning the decor view's direct children for one whose
        // resource entry name is navigationBarBackground. Children without an id are skipped,
        // because getResourceEntryName needs a valid id.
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

    /**
     * 显示数据为空布局
     */
    private View showEmptyView(int resId) {
        // Same as the two-argument version, with the text fixed to 暂无数据.
        View mEmptyListView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        final TextView textView = mEmptyListView.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        final ImageView imageView = mEmptyListView.findViewById(R.id.img_dataEmpty);
        if (resId == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(resId);
        }
        return mEmptyListView;
    }
}
