/*
 * Lists tire brands under letter indexes, with a header of common brands passed in by the caller,
 * and returns the tapped brand to the caller. Brands are fetched by name through the presenter,
 * both on start and on a keyboard search, and loadData flattens the grouped result into one list
 * for the indexed adapter. Either a header tap or a list tap packs an IndexAbleLayoutUserBean
 * under "tireBrand", sets result code 999 and finishes, so callers receive the same shape from
 * both.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.BannerHeadAdapter;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.TireBrandAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.HotBrandBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 品牌列表
 */
public class TireBrandListActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    IndexableLayout indexableLayout;
    ClearEditText et_del_input;
    private TireBrandAdapter tireBrandAdapter;
    private BannerHeadAdapter bannerHeadAdapter;
    private BannerHeadAdapter bannerHeadAdapter1;
    /**
     * Defaults to an empty list, which stays in place when the extras carry no "hot" entry, so the
     * header adapter always receives a non-null list.
     */
    private ArrayList<HotBrandBean> hot = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tire_brand_list);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Replaced only when the caller sent "hot"; the value is cast from Serializable to the
        // list type.
        if (extras.containsKey("hot")) {
            hot = (ArrayList<HotBrandBean>) extras.getSerializable("hot");
        }
    }

    @Override
    protected void initData() {
        et_del_input.setHint("请输入中/英文搜索品牌");
        tireBrandAdapter = new TireBrandAdapter(context);
        //设置布局管理器
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        indexableLayout.showAllLetter(false);
        // Pinyin is configured with the city dictionary before the adapter is set and before any
        // brand data arrives.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        indexableLayout.setCompareMode(0);
        indexableLayout.setAdapter(tireBrandAdapter);
        bannerList.add("");
        getBrandList(true);

        hot.size();

        // Created here because setListener dereferences it to register the click callback, so
        // initData has to run before setListener.
        bannerHeadAdapter = new BannerHeadAdapter("常", "常见品牌", bannerList, context, hot);
        indexableLayout.addHeaderAdapter(bannerHeadAdapter);
    }

    private List<HotBrandBean> iniyHotCityDatas() {
        List<HotBrandBean> list = new ArrayList<>();
        list.add(new HotBrandBean("杭州市", "张三", "张三", "张三"));
        list.add(new HotBrandBean("杭州市", "李四", "张三", "张三"));
        list.add(new HotBrandBean("杭州市", "王二", "张三", "张三"));
        list.add(new HotBrandBean("杭州市", "张三", "张三", "张三"));
        return list;
    }


    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    public void getBrandList(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        // Only the trimmed search text is sent, under "name"; an empty box sends an empty string.
        map.put("name", et_del_input.getText().toString().trim());
        mvpPresenter.getBrandList(map, isShowDialog);
    }

    @Override
    public void loadFail(String action, String message) {
    }

    @Override
    public void loadData(Object data, String action) {
        switch (action) {
            case "brand_list":
                // Groups from the response are flattened in order into one list; two groups of 3
                // and 2 brands give a list of 5 for setDatas.
                ArrayList<IndexAbleLayoutUserBean> dataList = new ArrayList<>();
                TireBrandListObject brandGroups = (TireBrandListObject) data;
                for (TireBrandItemObject tireBrandItemObject : brandGroups.getList()) {
                    for (TireBrandObject tireBrandObject : tireBrandItemObject.getList()) {
                        // The spelling fills both the third and fourth constructor arguments,
                        // whereas the header tap passes the spelling and getPingyin separately.
                        dataList.add(new IndexAbleLayoutUserBean(tireBrandObject.getId(), tireBrandObject.getName(),
                                tireBrandObject.getSpelling(), tireBrandObject.getSpelling()));
                    }
                }

                tireBrandAdapter.setDatas(dataList);
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                getBrandList(true);
            }
        });


        // Header taps turn the hot brand into the same bean type as list items, so the caller
        // reads "tireBrand" the same way for both paths.
        bannerHeadAdapter.setOnItemClickListener(new BannerHeadAdapter.IChildAdapterListener() {
            @Override
            public void onChildItemClick(HotBrandBean item, int position) {
                IndexAbleLayoutUserBean brandBean = new IndexAbleLayoutUserBean(item.getId(), item.getName(), item.getSpelling(), item.getPingyin());
                Intent intent = new Intent();
                intent.putExtra("tireBrand", brandBean);
                // Both pick paths use 999 as the result code, so the caller must check for this
                // code.
                setResult(999, intent);
                finish();
            }
        });

        tireBrandAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<IndexAbleLayoutUserBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, IndexAbleLayoutUserBean entity) {
                Intent intent = new Intent();
                intent.putExtra("tireBrand", entity);
                setResult(999, intent);
                finish();
            }
        });
    }

    /**
     * Reached from the back view through the binding; the switch has no cases, so only the repeat
     * check runs.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}
