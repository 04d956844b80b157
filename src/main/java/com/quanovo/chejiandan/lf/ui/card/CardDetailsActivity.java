/*
 * Shows one membership card's details. The card id comes from the launch extras, then initData
 * attaches an adapter to each of the three recycler views and asks CardPresenter for the card. The
 * presenter answers through loadData with a flag. An "info" answer fills the header texts, the
 * three item lists and the plate line, and keeps cardInfo and carInfo for later clicks; an
 * "update" answer just requests the card again. Clicks routed to onClick open the growth-value
 * list, the comment dialog or the car dialog, and a confirmed car edit ends in a reload.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.card.CardDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.card.CarInfoBean;
import com.quanovo.chejiandan.lf.bean.card.CardDetailsBean;
import com.quanovo.chejiandan.lf.bean.card.CardInfoBean;
import com.quanovo.chejiandan.lf.bean.card.CardInfoItemBean;
import com.quanovo.chejiandan.lf.dialog.card.CarEditDialog;
import com.quanovo.chejiandan.lf.persenter.CardPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ILoadView so the presenter built in createPresenter can deliver results to loadData
 * and failures to loadFail.
 */
public class CardDetailsActivity extends BaseMvpActivity<CardPresenter> implements ILoadView {

    /**
     * View fields are assigned by CardDetailsActivity_ViewBinding and are null before binding and
     * after unbind.
     */
    TextView txtName;
    TextView txtState;
    TextView txtNum;
    TextView txtTime;
    TextView txtTime1;
    TextView txtShop;
    /**
     * Declared as a TextView and disabled in initData, so the comment changes only through the
     * edit dialog.
     */
    TextView etComment;
    TextView txtCustomName;
    TextView txtGrowthValue;
    TextView txtCar;
    RecyclerView recyclerProject;
    LinearLayout layoutProject;
    RecyclerView recyclerPart;
    LinearLayout layoutPart;
    RecyclerView recyclerQuanYi;
    LinearLayout layoutQuanYi;

    /**
     * One adapter per section. Each receives a fresh list on every "info" result.
     */
    private CardDetailsAdapter projectAdapter = new CardDetailsAdapter();
    private CardDetailsAdapter partAdapter = new CardDetailsAdapter();
    private CardDetailsAdapter quanYiAdapter = new CardDetailsAdapter();
    /**
     * Card id from the launch extras. It stays empty if the extras have no "id" key, and it is
     * sent as is in every request.
     */
    private String id = "";
    /**
     * Both stay null until the first "info" result arrives. The click handlers check cardInfo
     * before using either.
     */
    private CardInfoBean cardInfo;
    private ArrayList<CarInfoBean> carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so it is already in place during the base
        // class's setup.
        setContentView(R.layout.activity_card_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only overwrites the default when the key exists, so a missing id leaves the empty
        // string.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected void initData() {
        // Each list gets its own vertical LinearLayoutManager, because a layout manager cannot be
        // attached to two RecyclerViews.
        recyclerProject.setLayoutManager(new LinearLayoutManager(context));
        recyclerProject.setAdapter(projectAdapter);

        recyclerPart.setLayoutManager(new LinearLayoutManager(context));
        recyclerPart.setAdapter(partAdapter);

        recyclerQuanYi.setLayoutManager(new LinearLayoutManager(context));
        recyclerQuanYi.setAdapter(quanYiAdapter);

        etComment.setEnabled(false);
        // The first load starts only after all adapters are attached, so the first result has
        // lists to fill.
        getCardInfo(true);
    }

    /**
     * The result arrives asynchronously through loadData, not as a return value.
     */
    public void getCardInfo(boolean isShow) {
        mvpPresenter.getCardInfo(id, true);
    }

    @Override
    public void loadData(Object result, String flag) {
        // Flags other than "info" and "update" are ignored here, and failures reaching loadFail
        // are ignored too.
        switch (flag) {
            case "info":
                CardDetailsBean data = (CardDetailsBean) result;
                cardInfo = data.getCardinfo();
                txtName.setText(cardInfo.getCardName());
                txtState.setText(cardInfo.getCardStateTxt());
                txtNum.setText("卡号：" + cardInfo.getCardCode());
                // An empty expiry text is shown as 永久 rather than leaving the label bare.
                txtTime.setText("有效期：" + (StringUtils.isEmpty(cardInfo.getExpireTimeTxt()) ? "永久" : cardInfo.getExpireTimeTxt()));
                txtTime1.setText("办卡日期：" + cardInfo.getCreateTimeTxt());
                txtShop.setText("办卡门店：" + cardInfo.getShopName());
                etComment.setText(cardInfo.getComment());

                txtCustomName.setText(cardInfo.getCustomerName());
                // Concatenating with "" turns the value into a String, so the CharSequence
                // overload of setText is used.
                txtGrowthValue.setText("" + cardInfo.getGrowthValue());

                ArrayList<CardInfoItemBean> availableEquityBeans = data.getAvailableEquity();
                // A section is made visible only when its list has items. This method never hides
                // it again, so once a section has been shown it stays shown after later reloads.
                if (availableEquityBeans != null && availableEquityBeans.size() > 0) {
                    layoutQuanYi.setVisibility(View.VISIBLE);
                }
                // The list reaches the adapter even when null or empty. Equity rows use type "2",
                // while parts and projects use "1".
                quanYiAdapter.setNewData(availableEquityBeans);
                quanYiAdapter.setType("2");

                ArrayList<CardInfoItemBean> part = data.getSystemGoodslist();
                if (part != null && part.size() > 0) {
                    layoutPart.setVisibility(View.VISIBLE);
                }
                partAdapter.setNewData(part);
                partAdapter.setType("1");

                ArrayList<CardInfoItemBean> project = data.getSystemItemlist();
                if (project != null && project.size() > 0) {
                    layoutProject.setVisibility(View.VISIBLE);
                }
                projectAdapter.setNewData(project);
                projectAdapter.setType("1");

                carInfo = data.getCarinfo();
                // A card state of "0" skips the car list and shows 不限车牌. Any other state lists the
                // checked cars.
                if (cardInfo.getCardState().equals("0")) {
                    txtCar.setText("不限车牌");
                } else {
                    String plateNumbers = "";
                    for (CarInfoBean item : carInfo) {
                        // LAY_CHECKED equal to 1 marks a car for this card. The same objects get
                        // their select flag set here and are later handed to CarEditDialog.
                        if (item.getLAY_CHECKED() == 1) {
                            item.setSelect(true);
                            plateNumbers += item.getPlateNumber() + ",";
                        }
                    }
                    // Drops the trailing comma, e.g. "A1,B2," becomes "A1,B2". If no car is
                    // checked, txtCar is cleared.
                    txtCar.setText(plateNumbers.length() > 1 ? plateNumbers.substring(0, plateNumbers.length() - 1) : "");
                }

                break;
            case "update":
                // A change reported with this flag is followed by a full reload rather than a
                // local update of the views.
                getCardInfo(false);
                break;
        }
    }

    @Override
    public void loadFail(String result, String flag) {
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
    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped here, on top of the debouncing done in
        // the binding.
        if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
            return;
        }
        switch (view.getId()) {
            case R.id.right_image:
                CommonUtils.readyGoMain();
                break;
            case R.id.ll_growth_value:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // cardInfo is set only by the "info" result. This branch and ll_car do nothing
                // until it is loaded.
                if (cardInfo == null) {
                    break;
                }
                // The growth value goes along as a String under "num", next to the card id.
                bundle.putString("num", cardInfo.getGrowthValue() + "");
                readyGo(CardGrowthValueListActivity.class, bundle);
                break;
            case R.id.ll_custom_message:
                // No action is attached to this view.
                break;
            case R.id.ll_edit:
                // The dialog hands the entered text back through setAmount, and here it is sent as
                // the card comment.
                new AmountDialog(context, "", 4).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        cardUpdateComment(amount);
                    }
                });
                break;
            case R.id.ll_car:
                if (cardInfo == null) {
                    break;
                }
                // Gets the car list with the select flags set in loadData, plus card state,
                // customer id and card id. On confirm it shows a toast and fetches the card again,
                // so txtCar reflects the change.
                new CarEditDialog(context, this, carInfo, cardInfo.getCardState(), cardInfo.getCustomerId(), id, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object result, String flag) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        getCardInfo(true);
                    }
                });
                break;
        }
    }

    private void cardUpdateComment(String comment) {
        // Sent as a one-entry map together with the card id. For example, entering VIP sends
        // {comment=VIP}.
        Map map = new HashMap<>();
        map.put("comment", comment);
        mvpPresenter.cardUpdateComment(id, map, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
