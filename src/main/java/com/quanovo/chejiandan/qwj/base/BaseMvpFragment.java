/*
 * Adds visibility callbacks on top of the fragment lifecycle, built from three signals:
 * setUserVisibleHint (pager paging), onHiddenChanged (show/hide) and onResume (return from another
 * screen). onCreate reads arguments, creates the presenter and may subscribe to RxBus, and
 * onViewCreated binds views and runs initView and setListener. Three flags coordinate the signals:
 * isPrepared blocks callbacks until views exist, isFirstVisible makes onFirstUserVisible fire
 * once, and isFirstResume keeps the first onResume from repeating what onViewCreated already did.
 * Whichever visible callback runs, the subclass can rely on bound views.
 */
package com.quanovo.chejiandan.qwj.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.rx.RxBus;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * MVP Fragment 基类: 布局由 getContentViewLayoutID 给出; 视图建好后绑定控件、调用 initView、setListener,
 * 第一次对用户可见时调用 onFirstUserVisible, 以后每次可见调用 onUserVisible
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    private Disposable rxBusDisposable;
    /**
     * Set at the end of onViewCreated. Before that, changeVisible ignores every visibility change
     * because no views are bound yet.
     */
    private boolean isPrepared;
    /**
     * Cleared by firstUserVisible. From then on, becoming visible calls onUserVisible instead of
     * onFirstUserVisible.
     */
    private boolean isFirstVisible = true;
    /**
     * The first onResume comes after onViewCreated, which has already handled the initial
     * visibility, so it is skipped to avoid a second notification.
     */
    private boolean isFirstResume = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read before createPresenter, so the presenter can be built from
            // argument values.
            getBundleExtras(getArguments());
        }
        mvpPresenter = createPresenter();
        if (isBindRxBusHere()) {
            // 消息在主线程排队送达：发出方常先 post 再存筛选条件（如销售预订单列表），收到时条件已存好
            rxBusDisposable = RxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::dealRxbus);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        setListener();
        // Set only after initView and setListener, so no visibility callback can run against views
        // that are not bound yet.
        isPrepared = true;
        // Handles a fragment that is already visible when its view is built. A page that becomes
        // visible later goes through changeVisible instead.
        if (getUserVisibleHint() && !isHidden()) {
            firstUserVisible();
        }
    }

    private void firstUserVisible() {
        isFirstVisible = false;
        onFirstUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    private void changeVisible(boolean visible) {
        // A pager can set the hint before the view exists. Such early calls are dropped, and
        // onViewCreated checks visibility itself.
        if (!isPrepared) {
            return;
        }
        // Example: a pager page built while off screen still has isFirstVisible true. Its first
        // swipe into view gives onFirstUserVisible, every later one gives onUserVisible, and
        // swiping away gives onUserInvisible.
        if (!visible) {
            onUserInvisible();
        } else if (isFirstVisible) {
            firstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (!isFirstVisible && getUserVisibleHint() && !isHidden()) {
            onUserVisible();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract P createPresenter();

    protected void initView(View view) {
    }

    protected void setListener() {
    }

    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * 第一次对用户可见
     */
    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * 是否还没有对用户可见过
     */
    protected boolean isFirstVisible() {
        return isFirstVisible;
    }

    /**
     * 返回 true 时通过 dealRxbus 接收消息
     */
    protected boolean isBindRxBusHere() {
        return false;
    }

    protected void dealRxbus(Notice notice) {
    }

    protected void post(Notice notice) {
        RxBus.post(notice);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected View showEmptyView() {
        View view = RelativeLayout.inflate(getContext(), R.layout.empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_dataEmpty)).setText("暂无数据");
        ((ImageView) view.findViewById(R.id.img_dataEmpty)).setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when isBindRxBusHere returned false.
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
    }
}
