/*
 * Shows a paged, filterable list of order verification records. The query combines the search box
 * text, the chosen verifier ID and the chosen date range, and goes to MarketingPresenter, which
 * answers through loadData or loadFail with the key "list" or "user". Keyboard search,
 * pull-to-refresh, every filter change and onResume reset pageNo to 1 before querying, while the
 * adapter's load-more callback advances it. The verifier picker is filled by a separate "user"
 * request, and choosing a name stores that person's ID for later queries.
 */
package com.quanovo.chejiandan.qwj.ui.marketing.orderverify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedItemObject;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedObject;
import com.quanovo.chejiandan.qwj.adapter.marketing.OrderVerifyRecoedAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.TimerDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.MarketingPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderVerifyRecoedActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {

    /**
     * View fields are package-visible so OrderVerifyRecoedActivity_ViewBinding can assign them and
     * null them on unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    TextView verifyTxt;
    TextView dateTxt;
    TextView countTxt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * 1-based page index sent as "page"; reset to 1 for each new query and stepped back in
     * loadFail when a later page fails.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    /**
     * Set only when the date dialog confirms; the current value is also passed to TimerDialog when
     * it opens.
     */
    private String dissipate = "";  //核销日期
    /**
     * Sent as an empty string until a name is chosen in showVerifyUserDialog.
     */
    private String qrCodeCheckPerson = "";  //核销人ID
    private OrderVerifyRecoedAdapter adapter = new OrderVerifyRecoedAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, so any view lookup during the base
        // class's creation sees this layout.
        setContentView(R.layout.activity_order_verify_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // The SpringView footer is off because paging is driven by the adapter's load-more
        // listener instead.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /**
     * Builds the query from pageNo and the current filters; isShow is forwarded to the presenter
     * as false for pull-to-refresh and load-more, and true for searches, filter changes and
     * onResume.
     */
    public void orderVeifyRecord(boolean isShow) {
        Map map = new HashMap();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("qrCode", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        map.put("qrCodeCheckPerson", qrCodeCheckPerson);
        map.put("dissipate", dissipate);
        mvpPresenter.orderVeifyRecord(pageNo, map, isShow);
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
                orderVeifyRecord(false);
            }

            // Left empty because the footer that would trigger it is disabled in initData.
            @Override
            public void onLoadmore() {
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVerifyRecoedItemObject object = (OrderVerifyRecoedItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The tapped record goes to OrderVerifyDetailActivity as a Serializable, with
                // isVerify set to true.
                bundle.putSerializable("item", object);
                bundle.putBoolean("isVerify", true);
                readyGo(OrderVerifyDetailActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; loadFail steps it back if that page
                // fails.
                pageNo++;
                orderVeifyRecord(false);
            }
        }, list);
    }

    public void onClick(View view) {
        // A second guard against rapid taps, on top of the debouncing listener installed by the
        // binding class.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_verify:  //核销人
                // The verifier list arrives later in loadData under the "user" key, which is what
                // opens the picker.
                mvpPresenter.orderVeifyRecordUser();
                break;
            case R.id.layout_date:   //核销日期
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        new TimerDialog(this, dissipate, new SimpleDateFormat("yyyy-MM-dd"), new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String key) {
                Map<String, String> map = (Map<String, String>) data;
                String start = map.get("start");
                String end = map.get("end");
                // With the yyyy-MM-dd pattern given to the dialog, the stored value is two dates
                // joined by one more hyphen, so it holds five hyphens in all.
                dissipate = start + "-" + end;
                dateTxt.setText("核销日期  " + dissipate);
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });
    }

    @Override
    public void loadData(Object data, String key) {
        // The refresh indicator is stopped on every response, whatever key it carries.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (key) {
            case "list":
                OrderVerifyRecoedObject object = (OrderVerifyRecoedObject) data;
                ArrayList<OrderVerifyRecoedItemObject> list = object.getItems();
                // setNewData replaces whatever the adapter held with this response's items.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // totalSize goes through CommonUtils.getNumber before Integer.parseInt; if it
                // equals the item count of this response (for example 20 and 20), load-more ends,
                // while a total of 45 with 20 items keeps it open.
                if (Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) == (list == null ? 0 : list.size())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                countTxt.setText(CommonUtils.getTextColor(this, "共计核销数量  ", object.getTotalSize(), R.color.color_FF4F00));
                break;
            case "user":  //核销人
                ArrayList<PickingPersonBean> people = (ArrayList<PickingPersonBean>) data;
                List<String> names = new ArrayList<>();
                // With no verifiers a toast is shown and the method returns without opening the
                // picker.
                if (people == null || people.size() == 0) {
                    ToastUtils.showShort("暂无核销人员");
                    return;
                }

                // Names are collected in the same order as people, so a picker position indexes
                // straight into people.
                for (PickingPersonBean personBean : people) {
                    names.add(personBean.getName());
                }
                showVerifyUserDialog(names, people);
                break;
        }
    }

    public void showVerifyUserDialog(List<String> names, ArrayList<PickingPersonBean> people) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, verifyTxt, null, names, 0);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String name, int position) {
                verifyTxt.setText(name);
                // The ID, not the shown name, is what orderVeifyRecord sends as qrCodeCheckPerson.
                qrCodeCheckPerson = people.get(position).getID();
                pageNo = 1;
                orderVeifyRecord(true);
            }
        });
    }

    @Override
    public void loadFail(String msg, String key) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // On failure the indicator is stopped and the adapter is marked as failed, and a failed
        // later page is stepped back so a retry asks for it again.
        if ("list".equals(key) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing, before the reload below uses it.
        if (mvpPresenter == null) {
            mvpPresenter = new MarketingPresenter(this, this);
        }
        // Each return to the screen, for example from the detail page, reloads from page 1 with
        // the current filters.
        pageNo = 1;
        orderVeifyRecord(true);
    }
}
