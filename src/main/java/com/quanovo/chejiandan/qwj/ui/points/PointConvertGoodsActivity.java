/*
 * Shows a two-column grid of goods that can be bought with points, loaded page by page through
 * PointsPresenter and filtered by the "type" and "categoryId" passed in the launch bundle.
 * getBundleExtras stores the title, type and category, initData sets up the grid and asks for page
 * 1, and each request is built by pointConvertGoodList from the shared paging and sort fields.
 * Results come back through loadData and loadFail under the "list" tag. Pull-to-refresh and a new
 * sort choice reset to page 1, while the adapter's load-more callback advances the page.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.points.PointConvertObject;
import com.quanovo.chejiandan.bean.points.PointGoodsObject;
import com.quanovo.chejiandan.qwj.adapter.points.PointConvertGoodsAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.PullDownDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.PointsPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 积分换购-商品列表界面
 *
 */
public class PointConvertGoodsActivity extends BaseMvpActivity<PointsPresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView sortTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * One adapter instance lives for the whole screen; every page result is handed to it in
     * loadData.
     */
    private PointConvertGoodsAdapter adapter = new PointConvertGoodsAdapter(2);

    private String title;
    private String intentType;
    private String categoryId;
    /**
     * Current page, 1-based; moved forward by load-more, back to 1 by refresh and sorting, and
     * stepped back on failure.
     */
    private int pageNo = 1;
    /**
     * Sent as "count", the number of goods asked for per page.
     */
    private int pageSize = 20;
    /**
     * Index of the chosen entry in sorts; the server sort code is always this index plus one.
     */
    private int clickPos = 0;
    private String sort = "1";
    private String[] sorts = new String[]{"默认排序", "积分从低到高", "积分从高到低"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_convert_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle(title);

        refreshLayout.setHeader(new DefaultHeader(this));
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);

        pointConvertGoodList(true);
    }

    /**
     * Builds the request from the current page, page size, sort code and launch type, then hands
     * it to the presenter with the page number; isRefresh is true for page-1 loads and false for
     * load-more.
     */
    public void pointConvertGoodList(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("customer_id", ShareUtils.getErpId());
        params.put("page", pageNo);
        params.put("count", pageSize);
        params.put("order_type", sort);

        // intentType must already be set from the "type" extra, since switching on a null String
        // throws a NullPointerException; any type not listed here adds no filter.
        switch (intentType) {
            case "mine":
                params.put("is_can", 1);
                break;

            case "1":
                params.put("is_new", 1);
                break;

            case "0":
                params.put("is_hot", 1);
                break;

            case "2":
                params.put("is_super", 1);
                break;

            // Only the "category" type uses categoryId, which may be null if the extra was not
            // passed.
            case "category":
                params.put("category_id", categoryId);
                break;
        }

        mvpPresenter.pointConvertGoodList(pageNo, params, isRefresh);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only if present, so a missing key leaves the field null rather than
        // overwriting it.
        if (extras.containsKey("title")) {
            title = extras.getString("title");
        }
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
        if (extras.containsKey("categoryId")) {
            categoryId = extras.getString("categoryId");
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        // The refresh view may already be unbound when a late response arrives, so it is checked
        // before stopping the spinner.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (tag) {
            case "list":
                // For "list", data is expected to be a PointConvertObject; any other tag is
                // ignored.
                PointConvertObject result = (PointConvertObject) data;
                ArrayList<PointGoodsObject> goodList = result.getList();
                adapter.setNewData(goodList);
                if (goodList == null || goodList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging ends when the list is null or its size equals the reported total; for
                // example a total of 20 with 20 goods shown ends loading, while a total of 45 with
                // 20 shown lets the adapter ask for more.
                if (goodList == null || Integer.parseInt(CommonUtils.getNumber(result.getCount())) == goodList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Rolling the page back makes the next load-more request the same page again: page 3
        // failing returns to 2, and the next scroll increments to 3. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                pointConvertGoodList(true);
            }

            // Left empty because further pages are driven by the adapter's load-more listener
            // below, not by the spring view's footer.
            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointGoodsObject pointGoodsObject = (PointGoodsObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("goodId", pointGoodsObject.getId());
                readyGo(PointConvertGoodDetailActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and loadFail undoes it if the request
                // fails.
                pageNo++;
                pointConvertGoodList(false);
            }
        }, list);
    }

    public void onClick(View view) {
        // Shared guard that ignores a click arriving too soon after the previous one, across all
        // controls handled here.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.txt_sort:
                // The drop-down opens at the tapped view with the current choice preselected, and
                // its width is taken from a dimension resource.
                new PullDownDialog(PointConvertGoodsActivity.this, view, sorts, clickPos,
                        getResources().getDimensionPixelOffset(R.dimen.text_120dp), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String msg) {
                        // The dialog returns the chosen index; choosing "积分从高到低" at index 2 gives
                        // sort code "3", updates the label and reloads from page 1.
                        clickPos = (int) data;
                        sort = (clickPos + 1) + "";
                        sortTxt.setText(sorts[clickPos]);

                        pageNo = 1;
                        pointConvertGoodList(true);
                    }
                });
                break;

            case R.id.img_list:
                readyGo(PointConvertListActivity.class);
                break;

            case R.id.img_top:
                list.scrollToPosition(0);
                break;
        }
    }
}
