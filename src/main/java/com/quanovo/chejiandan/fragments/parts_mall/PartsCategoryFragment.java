/*
 * Shows the parts-mall category browser: top-level categories in the left list and the children of
 * the selected category in the right list, loaded once from the ERP API when initData runs.
 * mCheckedMapOne is shared with the left adapter to mark the selected row. onSuccess seeds it and
 * the left-row click handler rewrites it. The search box, the PDA action and the scan icon all
 * reach PartsMallGoodsQueryActivity through readyGoQueryActivity, with scanner results returning
 * through onActivityResult under request code 22. The status bar is restyled on onResume and
 * whenever the fragment is shown again.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.adapters.PartsMallCategoryAllLeftAdapter;
import com.quanovo.chejiandan.adapters.PartsMallCategoryAllRightAdapter;
import com.quanovo.chejiandan.bean.MallCategoryAllBean;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsCategoryFragment extends BaseFragment {

    /**
     * These view fields are filled by PartsCategoryFragment_ViewBinding and set back to null by
     * its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.img_scan)
    ImageView scanImg;

    @BindView(R.id.layout_back)
    LinearLayout layoutBack;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;

    /**
     * Both adapters are built with null data at field initialisation, so initData can attach them
     * before any response arrives; rows come later through setNewData.
     */
    private PartsMallCategoryAllLeftAdapter mPartsMallCategoryAllLeftAdapter = new PartsMallCategoryAllLeftAdapter(R.layout.item_parts_mall_category_all_left, null);
    private PartsMallCategoryAllRightAdapter mPartsMallCategoryAllRightAdapter = new PartsMallCategoryAllRightAdapter(R.layout.item_parts_mall_category_all_right, null);

    /**
     * Created lazily in onConnect; the styling itself goes through a new ImmersionBar.with(this)
     * chain each time.
     */
    ImmersionBar mImmersionBar;

    /**
     * Replaced by the response list in onSuccess; the left-click handler indexes it by adapter
     * position, so it must stay in the same order as the left adapter's data.
     */
    private List<MallCategoryAllBean> mMallCategoryAllList;
    private ErpBaseObserver<List<MallCategoryAllBean>> mMallCategoryAllObserve;


    /**
     * Maps a left-row index to whether that row is selected; for three categories onSuccess yields
     * {0:true, 1:false, 2:false}.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show/hide switching, not on resume, so this path and onConnect
        // apply the same styling.
        if (!hidden) {//此时显示出来
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)   //原理: 如果当前设备支持状态栏字体变色, 会设置状态栏字体为黑色, 如果当前设备不支持状态栏字体变色, 会使状态栏透明
                    .autoDarkModeEnable(true)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onConnect();
    }

    private void onConnect() {
        // Styling is applied only while the main activity reports index 1; resuming under any
        // other index leaves the status bar unchanged.
        if (PartsMallMainActivity.isMallShowIndex  == 1){
            if(mImmersionBar == null){
                mImmersionBar = ImmersionBar.with(this);
            }

            ImmersionBar.with(this)
                    .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)   //原理: 如果当前设备支持状态栏字体变色, 会设置状态栏字体为黑色, 如果当前设备不支持状态栏字体变色, 会使状态栏透明
                    .autoDarkModeEnable(true)
                    .init();
        }
    }


    @Override
    protected void initData() {
        layoutBack.setVisibility(View.GONE);
        mMallCategoryAllList = new ArrayList<>();
        scanImg.setVisibility(View.VISIBLE);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same map instance that onSuccess fills later, so its rows see
        // selection changes without being handed a new map.
        mPartsMallCategoryAllLeftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerViewLeft.setAdapter(mPartsMallCategoryAllLeftAdapter);

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewRight.setAdapter(mPartsMallCategoryAllRightAdapter);

        // The request is sent last so both RecyclerViews already have adapters when results
        // arrive.
        setMallCategoryAllData();
    }


    private void setMallCategoryAllData() {
        Map<String, Object> map = new HashMap<>();
        // The request carries only the ERP customer id read from ShareUtils.
        map.put("customer_id", ShareUtils.getErpId());

        mMallCategoryAllObserve = new ErpBaseObserver<List<MallCategoryAllBean>>(getContext(), true) {

            @Override
            public void onSuccess(List<MallCategoryAllBean> list) {
                mMallCategoryAllList = list;

                // Row 0 starts selected and every other row unselected, which matches the right
                // list initially showing the first category's children.
                for (int i = 0; i < mMallCategoryAllList.size(); i++) {
                    if (i == 0) {
                        mCheckedMapOne.put(i, true);
                    } else {
                        mCheckedMapOne.put(i, false);
                    }

                }
                mPartsMallCategoryAllLeftAdapter.setNewData(mMallCategoryAllList);


                // The checks run left to right, so get(0) is only reached on a non-empty list; no
                // categories or a first category without children shows the empty view instead.
                if (mMallCategoryAllList.isEmpty() || mMallCategoryAllList.get(0).getChildren() == null || mMallCategoryAllList.get(0).getChildren().isEmpty()){
                    mPartsMallCategoryAllRightAdapter.setEmptyView(showEmptyView());
                }else {
                    mPartsMallCategoryAllRightAdapter.setNewData(mMallCategoryAllList.get(0).getChildren());
                }

            }
        };

        // The network call runs on an io thread, and results are observed on the main thread
        // because onSuccess updates adapters.
        ErpRetrofitUtil.getInstance().getApiService().queryMallCategoryAll(map).subscribeOn(Schedulers.io())//子线程访问网络
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                .subscribe(mMallCategoryAllObserve);
    }


    @Override
    protected void setListener() {
        layoutBack.setOnClickListener(v -> {
        });

        KeyboardSearchUtils mKeyboardSearchUtils = new KeyboardSearchUtils(etInput, true);
        mKeyboardSearchUtils.setPdaEditorAction(new KeyboardSearchUtils.PdaEditorActionInterface() {
            @Override
            public void setOnEditorAction() {//软键盘搜索
                // An empty barcode is passed, so the query activity gets only the "input" extra
                // holding the typed text.
                readyGoQueryActivity("");
            }

            @Override
            public void setOnPdaEditorAction() {
                // The PDA action treats the field's text as a scanned barcode; it is sent as both
                // barCode and input, because the field is cleared only after readyGoQueryActivity
                // reads it.
                String barCode = etInput.getText().toString();
                readyGoQueryActivity(barCode);

                etInput.setText("");
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated rapid taps on the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner starts only inside the permission callback; request code 22 is the
                // one onActivityResult checks.
                new PermissionsMangerUtils(getContext(), "scan", () -> {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, 22);
                });
            }
        });


        mPartsMallCategoryAllLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_category_all_left:
                        //select change
                        for (Integer key : mCheckedMapOne.keySet()) {
                            if (key == position) {
                                if (!mCheckedMapOne.get(key)) {
                                    mCheckedMapOne.put(key, true);
                                }
                            } else {
                                mCheckedMapOne.put(key, false);
                            }
                        }
                        mPartsMallCategoryAllLeftAdapter.setCheckedMap(mCheckedMapOne);
                        // A full refresh is used because up to two rows change appearance.
                        mPartsMallCategoryAllLeftAdapter.notifyDataSetChanged();


                        mPartsMallCategoryAllRightAdapter.setNewData(mMallCategoryAllList.get(position).getChildren());


                        // When the clicked category has no children, the right list's empty view
                        // is set.
                        if (mMallCategoryAllList.isEmpty() || mMallCategoryAllList.get(position).getChildren() == null || mMallCategoryAllList.get(position).getChildren().isEmpty()){
                            mPartsMallCategoryAllRightAdapter.setEmptyView(showEmptyView());
                        }

                        break;

                }
            }
        });

    }


    private void readyGoQueryActivity(String barCode) {
        Intent intent = new Intent(getContext(), PartsMallGoodsQueryActivity.class);
        Bundle bundle = new Bundle();
        // barCode is added only when non-empty, while input always carries the field's current
        // text.
        if (!StringUtils.isEmpty(barCode)) {
            bundle.putString("barCode", barCode);
        }
        bundle.putString("input", etInput.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void getExtras() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_parts_mall_category;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan with data forwards the "codedContent" string; RESULT_OK with null data
        // does nothing; RESULT_CANCELED for any request shows a cancelled toast; any other result
        // shows a failure toast.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                readyGoQueryActivity(content);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getContext(), "扫描已取消", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getContext(), "扫描失败", Toast.LENGTH_SHORT).show();
        }
    }
}
