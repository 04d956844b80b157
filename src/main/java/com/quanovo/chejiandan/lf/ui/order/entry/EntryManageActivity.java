/*
 * Shows a paged, pull-to-refresh list of entry order sheets that the user can narrow by sheet
 * number, store, date range, inventory state and operator. All filters except the search text live
 * in sheetSiftBean. Any filter change resets pageNo to 1 and calls reservationManageList, which
 * turns the filters into a request map for OrderPresenter. The presenter answers through loadData,
 * with flag "list" for a page of sheets or "item" for a single sheet, and through loadFail on
 * error. Tapping a row opens EntryOrderDetailsActivity and remembers the row so an "item" answer
 * can replace or remove it.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.ReservationManageObject;
import com.quanovo.chejiandan.lf.adapter.order.entry.EntryManageAdapter;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderItemObject;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderListObject;
import com.quanovo.chejiandan.lf.bean.order.OrderSheetSiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.WorkUserListDialog;
import com.quanovo.chejiandan.lf.dialog.order.OrderSheetDialog;
import com.quanovo.chejiandan.lf.dialog.order.OrderStateDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 入库管理
 */
public class EntryManageActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {
    /**
     * Assigned by EntryManageActivity_ViewBinding, so these stay null before binding and after
     * unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    TextView tvState;
    TextView tvTime;
    LinearLayout layoutTime;
    TextView tvMore;
    TextView tvStoreName;
    LinearLayout layoutState;
    LinearLayout layoutMore;

    /**
     * 1-based page to request. The load-more listener raises it, loadFail steps it back, and every
     * filter change resets it to 1.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    private EntryManageAdapter adapter = new EntryManageAdapter();
    /**
     * Row last tapped; the "item" branch of loadData replaces or removes the row at this position.
     */
    private int clickPostion = 0;

    /**
     * Current filter set, read on every request and written by each filter dialog.
     */
    private OrderSheetSiftBean sheetSiftBean = new OrderSheetSiftBean();
    /**
     * Current store selection, handed to SelectStoreActivity and replaced by its result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Preset last chosen in TimeDialog; it is passed back on the next open and overwritten by the
     * flag the dialog returns.
     */
    private String defaultPos = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for anything the base
        // class does in its own onCreate.
        setContentView(R.layout.activity_entry_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Default date filter runs from the day DateUtil gives for offset -29 up to the current
        // day.
        sheetSiftBean.setSheetTimeStart(DateUtil.getDayFromToday(-29));
        sheetSiftBean.setSheetTimeEnd(DateUtil.getNowDateOfDay());
        String shopId = ShareUtils.getShopId();
        sheetSiftBean.setShopIds(shopId);
        String shopName = ShareUtils.getShopName();
        // Seeds the store selection with the saved store, so the label and the store picker start
        // from it.
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        tvStoreName.setText(shopName);
        refreshLayout.setHeader(new DefaultHeader(this));
        // Paging comes from the adapter's load-more listener rather than the SpringView footer.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        reservationManageList(true);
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
                // Pull-to-refresh reloads page 1 with show=false, while filter changes pass true.
                pageNo = 1;
                reservationManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The sheet-number text is read from inputEdt inside reservationManageList, so the
                // search action only needs to reset the page.
                pageNo = 1;
                reservationManageList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before leaving the screen so a later "item" answer knows which row to
                // update.
                clickPostion = position;
                EntryOrderItemObject sheet = (EntryOrderItemObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheet.getID());
                readyGo(EntryOrderDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the response arrives; loadFail undoes the raise
                // if the request fails.
                pageNo++;
                reservationManageList(false);
            }
        }, list);

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns a whole OrderSheetSiftBean that replaces the current one,
                // instead of changing single fields.
                new OrderSheetDialog(context, EntryManageActivity.this, sheetSiftBean, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String flag) {
                        sheetSiftBean = (OrderSheetSiftBean) object;
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
            }
        });
    }

    /**
     * 获取入库单列表
     */
    public void reservationManageList(boolean show) {
        // Builds the request for one page, newest sheet time first. pageNo is also passed
        // separately to the presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("order", "desc");
        map.put("orderBy", "o.SheetTime");
        map.put("sheetCode", inputEdt.getText().toString());
        map.put("shopIds", StringUtils.getNullOrString(sheetSiftBean.getShopIds()));
        map.put("inventoryState", sheetSiftBean.getInventoryState());
        map.put("operatorName", sheetSiftBean.getOperatorName());
        // Widens date-only bounds to whole days. A start of D becomes "D 00:00:00" and an end of D
        // becomes "D 23:59:59"; an empty bound stays "".
        map.put("sheetTimeStart", StringUtils.isEmpty(sheetSiftBean.getSheetTimeStart()) ? "" : sheetSiftBean.getSheetTimeStart() + " 00:00:00");
        map.put("sheetTimeEnd", StringUtils.isEmpty(sheetSiftBean.getSheetTimeEnd()) ? "" : sheetSiftBean.getSheetTimeEnd() + " 23:59:59");
        mvpPresenter.listOtherInOutSheetPage(pageNo, map, show);
    }

    @Override
    public void loadData(Object object, String flag) {
        // Stops the refresh and load animation first, whichever request finished.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag) {
            case "list":
                EntryOrderListObject entryList = (EntryOrderListObject) object;
                ArrayList<EntryOrderItemObject> list = entryList.getItems();
                adapter.setNewData(list);
                if (list == null || list.size() == 0)
                    adapter.setEmptyView(showEmptyView());

                // The total count is passed through CommonUtils.getNumber before parsing. If it
                // equals the number of items received (for example 12 and 12), loadMoreEnd stops
                // paging; otherwise loadMoreComplete lets the next scroll to the end request
                // another page.
                if (Integer.parseInt(CommonUtils.getNumber(entryList.getTotalSize() + "")) == list.size())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();

                break;
            case "item":
                // For a single-sheet answer, an empty item list removes the tapped row; otherwise
                // the first item replaces the row at clickPostion.
                ReservationManageObject refreshedSheet = (ReservationManageObject) object;
                ArrayList<EntryOrderItemObject> data = refreshedSheet.getItems();
                if (data == null || data.size() == 0) {
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, data.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String code, String message) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Rolls back the load-more raise so the next attempt asks for the same page. A failed page
        // 3 leaves pageNo at 2, and the next load-more asks for 3 again; page 1 stays 1.
        if (pageNo > 1)
            pageNo--;
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, including coming back from the details screen, reloads
        // from page 1.
        pageNo = 1;
        reservationManageList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; any other result leaves the store filter as it was.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // Several stores show a count as the label and join their values with commas. Values
            // "a" and "b" build "a,b,", and the trailing comma is cut to give "a,b".
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                String ids = "";
                for (ShopListObject shop : shopList) {
                    ids += shop.getValue() + ",";
                }
                sheetSiftBean.setShopIds(ids.length() > 1 ? ids.substring(0, ids.length() - 1) : "");
            } else {
                // A single store shows its key as the label and uses its value as the only ID.
                tvStoreName.setText(shopList.get(0).getKey());
                sheetSiftBean.setShopIds(shopList.get(0).getValue());
            }
            pageNo = 1;
            reservationManageList(true);

        }
    }

    public void onClick(View view) {
        // Drops a repeated tap on the same view, as NoDoubleClickUtils decides, on top of the
        // binding's own debouncing.
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.layout_time:
                // The dialog is anchored to layoutTime and prefilled with the current range and
                // preset.
                new TimeDialog(context, this, layoutTime, sheetSiftBean.getSheetTimeStart(), sheetSiftBean.getSheetTimeEnd(), defaultPos, "开单日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String flag) {
                        defaultPos = flag;
                        // A non-empty result is read as "start,end" and split into the two bounds
                        // and highlights the label. An empty result clears both bounds and
                        // restores the label color.
                        String time = (String) object;
                        if (!StringUtils.isEmpty(time)) {
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] times = time.split(",");
                            sheetSiftBean.setSheetTimeStart(times[0]);
                            sheetSiftBean.setSheetTimeEnd(times[1]);
                        } else {
                            sheetSiftBean.setSheetTimeStart("");
                            sheetSiftBean.setSheetTimeEnd("");
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_more:
                new WorkUserListDialog(context, this, true, "领料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String flag) {
                        // The chosen user's id is stored as the operatorName filter.
                        IndexAbleLayoutUserBean user = (IndexAbleLayoutUserBean) object;
                        sheetSiftBean.setOperatorName(user.getId());
                        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_state:
                new OrderStateDialog(context, this, layoutState, sheetSiftBean.getInventoryState(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String flag) {
                        // An empty state clears the inventory-state filter and restores the label
                        // color; any other value is stored and highlights the label.
                        String inventoryState = (String) object;
                        if (!StringUtils.isEmpty(inventoryState)) {
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            sheetSiftBean.setInventoryState(inventoryState);
                        } else {
                            sheetSiftBean.setInventoryState("");
                            tvState.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_store_name:
                // Opens the store picker in multiple mode with the current selection. Its answer
                // arrives in onActivityResult under request code 0.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }
}
