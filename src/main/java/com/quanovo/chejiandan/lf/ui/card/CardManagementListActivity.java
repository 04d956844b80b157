/*
 * Lists membership cards page by page with filters for search text, creation time, card state,
 * card name and shops, and opens a card's detail screen on tap. Every filter change, search,
 * pull-to-refresh or return from the shop picker resets pageNo to 1 and calls getCardList, which
 * gathers the current filter fields into one request map for the presenter. The presenter answers
 * through loadData, tagged "list" for a page of cards or "carName" for the card-name options, and
 * through loadFail on error. The filter fields are shared state: dialogs write them on confirm and
 * every later request reads them.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.card.CardManagementAdapter;
import com.quanovo.chejiandan.lf.bean.card.CardItemBean;
import com.quanovo.chejiandan.lf.bean.card.CardListBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.card.CardNameDialog;
import com.quanovo.chejiandan.lf.dialog.card.CardStateDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.persenter.CardPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CardManagementListActivity extends BaseMvpActivity<CardPresenter> implements ILoadView {
    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_del_input;
    LinearLayout layout_state;
    LinearLayout layout_time;
    TextView tv_card_name;
    TextView tv_time;
    TextView tv_card_state;
    TextView tv_store_name;
    private CardManagementAdapter adapter = new CardManagementAdapter(this);
    /**
     * Card-name options for the name dialog, null until the presenter's "carName" reply arrives;
     * index 0 is the added "全部" entry.
     */
    private ArrayList<CardNameItemBean> cardNameList;

    /**
     * Page to request next, starting at 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Creation-time bounds, both empty when the time filter is off.
     */
    private String stime = "";
    private String etime = "";
    /**
     * Comma-joined filter values sent as they are; an empty string means that filter is off.
     */
    private String cardStates = "";
    private String cardNameId = "";
    /**
     * Rebuilt from shopList on every getCardList call.
     */
    private String shopIds = "";
    /**
     * The logged-in shop's id, read once in initData to seed shopList.
     */
    private String shopId = "";
    /**
     * Holds positions in cardNameList, not card ids. When the name dialog confirms, they are used
     * as list indices.
     */
    private Set<Integer> cardNamePositions = new HashSet<>();
    /**
     * State values chosen in the state dialog, passed back to the dialog each time it opens.
     */
    private List<Integer> cardStateList = new ArrayList<>();
    /**
     * Shops the list is filtered by; their values are joined into the shopIds parameter, and the
     * list is handed to the shop picker as the current selection.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_management_list);
        // The layout is set before super.onCreate, so it exists when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected void initData() {
        // 门店
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        // Seeds the shop filter with the current shop marked selected, so the first request is
        // limited to it until the picker returns another choice.
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));
        // The footer is off; paging goes through the adapter's load-more listener registered in
        // setListener instead.
        springView.setEnableFooter(false);
        // Fetches the card-name options, which come back through loadData under the tag "carName".
        mvpPresenter.getCardSystem(false);
        getCardList(true);
    }

    // 获取列表
    public void getCardList(boolean isShow) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", pageNo);
        paramsMap.put("limit", pageSize);
        // Search text is trimmed, so input made only of whitespace searches for an empty string.
        paramsMap.put("appwhere", et_del_input.getText().toString().trim());
        paramsMap.put("cardCreateTimeStart", stime);
        paramsMap.put("cardCreateTimeEnd", etime);
        paramsMap.put("cardSystemIds", cardNameId);
        paramsMap.put("cardStates", cardStates);
        String shopIdsParam = "";
        // Reset before the loop so repeated calls don't keep appending to the previous value.
        shopIds = "";
        for (ShopListObject item : shopList) {
            shopIds += item.getValue() + ",";
        }
        // Drops the trailing comma: shop values "3" and "7" give "3,7," and then "3,7"; a list
        // with one empty value gives "," and leaves the parameter empty.
        if (shopIds.length() > 1) {
            shopIdsParam = shopIds.substring(0, shopIds.length() - 1);
        }
        paramsMap.put("shopIds", shopIdsParam);
        Log.i("json1", new Gson().toJson(paramsMap));
        mvpPresenter.getCardList(pageNo, paramsMap, isShow);
    }

    @Override
    public void loadData(Object o, String str) {
        // Ends the pull-to-refresh animation for every reply, whatever its tag.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (str) {
            case "list":
                CardListBean cardListBean = (CardListBean) o;
                ArrayList<CardItemBean> data = cardListBean.getItems();
                // The page's items replace the adapter's data; with no items, the empty view is
                // shown.
                adapter.setNewData(data);
                if (data == null || data.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops when items are null or their count equals the server's total size;
                // for example, 10 items of 25 keep load-more active, while 25 of 25 end it.
                if (data == null || data.size() == cardListBean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "carName":
                cardNameList = (ArrayList<CardNameItemBean>) o;
                // Inserts a "全部" entry with an empty id at index 0, so every server option sits
                // one position later and picking that entry alone clears the name filter.
                CardNameItemBean bean = new CardNameItemBean();
                bean.setName("全部");
                bean.setId("");
                cardNameList.add(0, bean);
                break;
        }
    }

    @Override
    public void loadFail(String str, String msg) {
        // A failure ends the refresh animation; the list keeps its previous contents and a failed
        // page can be requested again.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Only load-more raises pageNo above 1, so this undoes that step: a failure on page 3 sets
        // it back to 2, and the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pressing the keyboard's search action restarts from page 1 with the current text and the
        // other filters.
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                getCardList(true);
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getCardList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped card from the adapter's current data and opens its details by
                // id.
                ArrayList<CardItemBean> items = (ArrayList<CardItemBean>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", items.get(position).getId());
                readyGo(CardDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so getCardList sends the next page; loadFail steps it
                // back if that request fails.
                pageNo++;
                getCardList(false);
            }
        }, recyclerView);
    }

    public void onClick(View view) {
        // Taps repeated quickly on the same view id are dropped here, on top of the binding's own
        // debouncing listener.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The layout_more view opens the card-state dialog. Its confirm turns the state values
            // into a comma list, for example [1, 3] into "1,3", highlights the label and reloads
            // from page 1.
            case R.id.layout_more:
                new CardStateDialog(context, this, layout_state, cardStateList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String str) {
                        cardStateList = (List<Integer>) data;
                        Log.i("json1", new Gson().toJson(cardStateList));
                        if (cardStateList.size() > 0) {
                            tv_card_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String strStateIds = "";
                            for (Integer id : cardStateList) {
                                strStateIds += id + ",";
                            }
                            cardStates = strStateIds.substring(0, strStateIds.length() - 1);
                        } else {
                            cardStates = "";
                            tv_card_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getCardList(true);
                    }
                });
                break;
            case R.id.layout_time:
                new TimeDialog(context, this, layout_time, stime, etime, "办卡时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String str) {
                        String selectTime = (String) data;
                        if (!StringUtils.isEmpty(selectTime)) {
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // The dialog returns "start,end", and the split gives the two bounds;
                            // an empty result clears both and greys the label.
                            String[] times = selectTime.split(",");
                            stime = times[0];
                            etime = times[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getCardList(true);
                    }
                });
                break;
            // The layout_state view opens the card-name dialog, which is given the current
            // positions and cardNameList.
            case R.id.layout_state:
                new CardNameDialog(context, this, layout_state, cardNamePositions, cardNameList, "卡名称", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String str) {
                        cardNamePositions = (Set<Integer>) data;
                        if (cardNamePositions.size() > 0) {
                            // With one position, the single entry's name decides: "全部" clears the
                            // filter and greys the label, and any other name sends that entry's
                            // id.
                            if (cardNamePositions.size() == 1) {
                                // 单选
                                String name = "";
                                String id = "";
                                for (Integer key : cardNamePositions) {
                                    name = cardNameList.get(key).getName();
                                    id = cardNameList.get(key).getId();
                                }
                                if (name.equals("全部")) {
                                    tv_card_name.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                                    cardNameId = "";
                                } else {
                                    tv_card_name.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                    cardNameId = id;
                                }
                            } else {
                                // 多选
                                tv_card_name.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                                String ids = "";
                                // Each key is a position in cardNameList. Positions whose ids are
                                // "5" and "8" give "5,8," as sent, in HashSet iteration order.
                                for (Integer key : cardNamePositions) {
                                    ids += cardNameList.get(key).getId() + ",";
                                }
                                cardNameId = ids;
                            }
                        } else {
                            // With no position selected, the name filter is cleared.
                            cardNameId = "";
                            tv_card_name.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getCardList(true);
                    }
                });
                break;
            case R.id.ll_card_create:
                // Without this operate permission, a toast is shown and the add screen is not
                // opened.
                if (!CheckPermission.getOperatePermission("B091")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                readyGo(AddCardActivity.class);
                break;
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                // Hands the picker the current shop selection with multiple choice on; the answer
                // comes back in onActivityResult.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is taken, whatever the request code; any other result leaves the
        // shop filter unchanged.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // 门店
            if (shopList.size() > 1) {
                tv_store_name.setText("已选（" + shopList.size() + "）店");
            } else {
                tv_store_name.setText(shopList.get(0).getKey());
            }
            pageNo = 1;
            getCardList(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
