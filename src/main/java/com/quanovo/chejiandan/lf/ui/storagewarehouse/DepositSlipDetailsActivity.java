/*
 * Shows one tyre deposit sheet, identified by the id extra, and runs the actions a shop can take
 * on it. Each presenter request reports back through loadData with a string key. The "info" result
 * fills the views, rebuilds shopList and decides which action views appear. The action results
 * ("tire_pull", "sheet_reset", "change_shop", "print", "add_details") either reload the details,
 * show a toast, print, or open another screen. The click handlers depend on trieObject holding the
 * last loaded details. Printing sends each print string from the "print" result over its own
 * OkHttp WebSocket, and the socket's reply decides whether a success or failure toast appears.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.DepositNoteDetailsAdapter;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 存物单详情
 */
public class DepositSlipDetailsActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar title_bar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_replace_shop)
    TextView txt_replace_shop;
    @BindView(R.id.ll_days)
    LinearLayout ll_days;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_print)
    LinearLayout ll_print;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;
    /**
     * Shown only while the sheet is in deposit (state 0) and the operator holds permission A077.
     * Tapping it asks for confirmation before marking the goods as collected.
     */
    @BindView(R.id.ll_lingQu)
    LinearLayout ll_lingQu;
    @BindView(R.id.txt_expiration_time)
    TextView txt_expiration_time;
    @BindView(R.id.txt_check_reservation)
    TextView txt_check_reservation;
    @BindView(R.id.ll_check_reservation)
    LinearLayout ll_check_reservation;
    @BindView(R.id.txt_days)
    TextView txt_days;
    @BindView(R.id.txt_car_num)
    TextView txt_car_num;
    @BindView(R.id.txt_car_type)
    TextView txt_car_type;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_phone_num)
    TextView txt_phone_num;
    @BindView(R.id.txt_sheet_code)
    TextView txt_sheet_code;
    @BindView(R.id.txt_goods_num)
    TextView txt_goods_num;
    @BindView(R.id.txt_receive_time)
    TextView txt_receive_time;
    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;
    @BindView(R.id.txt_storage_name)
    TextView txt_storage_name;
    @BindView(R.id.txt_sheet_state)
    TextView txt_sheet_state;
    @BindView(R.id.txt_goods_state)
    TextView txt_goods_state;
    @BindView(R.id.txt_reamrks)
    TextView txt_reamrks;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.txt_goods_type)
    TextView txt_goods_type;
    @BindView(R.id.txt_bill_date)
    TextView txt_bill_date;
    @BindView(R.id.txt_order)
    TextView txt_order;
    @BindView(R.id.txt_yuyue_order)
    TextView txt_yuyue_order;
    /**
     * Made visible in loadData when the sheet has a non-empty voice URL. Its label shows the clip
     * length in seconds, and tapping it plays that URL.
     */
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.txt_voice)
    TextView txt_voice;


    private String f2cStorageSheetID;
    /**
     * Holds the sheet's detail rows, refilled on every "info" result. Its picture and print child
     * clicks are wired in setListener.
     */
    private DepositNoteDetailsAdapter adapter = new DepositNoteDetailsAdapter(this);
    /**
     * Last details returned under the "info" key, and null until the first one arrives. The phone,
     * reservation, voice and order-link handlers read their data from it.
     */
    private TrieDepositDetailsObject trieObject;

    //商铺列表
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    /**
     * Both default to an empty string when the extra is absent. id is the sheet id sent with every
     * presenter request and passed to the screens this activity opens.
     */
    private String id = "", days = "";

    /**
     * Copies only the keys that are present, so a missing extra leaves the empty-string default
     * rather than null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id"))
            id = extras.getString("id");
        if (extras.containsKey("days"))
            days = extras.getString("days");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_note_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    /**
     * Starts the first details request with the loading indicator shown. The adapter is attached
     * right after, and rows appear once the "info" result calls setNewData.
     */
    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getTrieDepositDetails(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks the presenter for the sheet named by id. showLoad is true on first entry and false for
     * the silent reloads after collect or reset.
     */
    public void getTrieDepositDetails(boolean showLoad) {
        mvpPresenter.getTrieDepositDetails(id, showLoad);
    }

    /**
     * Returns the length in whole seconds of the audio at mUri as a string, falling back to "5" on
     * any failure. It runs on a worker thread from loadData, because reading metadata from a
     * remote URL is blocking work.
     */
    public static String getRingDuring(String mUri) {
        String duration = "";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // With a null URI no data source is set, so the extraction or the parse throws and the
            // method returns "5".
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                // A fixed User-Agent header goes with the metadata request for the remote file.
                headers.put("User-Agent",
                        "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata duration is in milliseconds, and integer division truncates it. For
            // example, "65432" becomes 65432 / 1000 = 65, so the result is "65".
            duration = (int) (Long.parseLong(duration) / 1000) + "";
        } catch (Exception ex) {
            // Any exception, such as an unreachable URL, missing metadata or an unparsable number,
            // yields a default of 5 seconds.
            duration = "5";
        } finally {
            try { mmr.release(); } catch (java.io.IOException ignored) { } // release() declares IOException on the newer platform
        }
        return duration;
    }

    /**
     * Dispatches each presenter result by key. Unknown keys are ignored. The object's runtime type
     * depends on the key: details, customer or print data, and nothing is read from it for the
     * toast-only keys.
     */
    @Override
    public void loadData(Object object, String key) {
        switch (key) {
            case "info"://详情返回
                trieObject = (TrieDepositDetailsObject) object;
                // The duration lookup blocks, so it runs on a new thread, and the label is set
                // back on the UI thread through runOnUiThread.
                if (!StringUtils.isEmpty(trieObject.getVoiceUrl())) {
                    ll_voice.setVisibility(View.VISIBLE);
                    final String voiceUrl = trieObject.getVoiceUrl();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String duration = getRingDuring(voiceUrl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the seconds followed by a closing double-quote mark,
                                    // for example 65”.
                                    txt_voice.setText(duration + "”");
                                }
                            });
                        }
                    }).start();
                }

                txt_car_num.setText(trieObject.getPlateNumber());
                txt_bill_date.setText(trieObject.getBillDate());
                txt_car_type.setText(trieObject.getCarModel());
                txt_name.setText(trieObject.getCustomerName());
                txt_phone_num.setText(trieObject.getMobilePhone());
                txt_sheet_code.setText(trieObject.getSheetCode());
                txt_goods_num.setText(trieObject.getGoodsQty() + "");
                txt_receive_time.setText(trieObject.getGetTime());
                txt_shop_name.setText(trieObject.getShopName());
                // shopList is reset to a single entry for the sheet's current shop, marked true.
                // It serves as the preselection passed to SelectStoreActivity, and its first
                // entry's key is shown after a shop change.
                String shopId = trieObject.getShopID();
                shopList.clear();
                shopList.add(new ShopListObject(trieObject.getShopName(), "", shopId, true));
                txt_storage_name.setText(trieObject.getStorageName());
                txt_expiration_time.setText(trieObject.getEndTime());
                txt_reamrks.setText(trieObject.getComment());
                txt_location.setText(trieObject.getLocation());

                // The reservation button adds a reservation when the sheet has no linked one, and
                // views it otherwise. The click handler makes the same choice.
                if (!StringUtils.isEmpty(trieObject.getOrderSheetID()))
                    txt_check_reservation.setText("查看预约");
                else
                    txt_check_reservation.setText("添加预约");

                txt_order.setText(trieObject.getBillSheetCode());
                txt_yuyue_order.setText(trieObject.getOrderSheetCode());
                String sheetState = "", goodsState = "";
                // Every action view is hidden first, so a reload after a state change leaves no
                // buttons from the previous state. The state checks below then reveal only what
                // applies.
                ll_all.setVisibility(View.GONE);
                ll_phone.setVisibility(View.GONE);
                ll_print.setVisibility(View.GONE);
                ll_check_reservation.setVisibility(View.GONE);
                ll_lingQu.setVisibility(View.GONE);
                ll_reset.setVisibility(View.GONE);
                txt_replace_shop.setVisibility(View.GONE);

                //单据状态
                if (trieObject.getSheetState() == -1) {
                    // State -1, awaiting deposit: shows all, phone and print, plus shop change if
                    // the operator holds permission A076.
                    sheetState = "待寄存";
                    ll_all.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_print.setVisibility(View.VISIBLE);
                    if (CheckPermission.getOperatePermission("A076"))
                        txt_replace_shop.setVisibility(View.VISIBLE);
                }
                // State 0, in deposit: also shows the reservation button. Collect needs permission
                // A077 and shop change needs A076.
                if (trieObject.getSheetState() == 0) {
                    sheetState = "寄存中";
                    ll_all.setVisibility(View.VISIBLE);
                    ll_check_reservation.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_print.setVisibility(View.VISIBLE);
                    if (CheckPermission.getOperatePermission("A077"))
                        ll_lingQu.setVisibility(View.VISIBLE);
                    if (CheckPermission.getOperatePermission("A076"))
                        txt_replace_shop.setVisibility(View.VISIBLE);
                }
                // State 1, collected: shows all, phone and print. Reset back to in deposit needs
                // permission A079, and no shop change is offered.
                if (trieObject.getSheetState() == 1) {
                    sheetState = "已领取";
                    ll_all.setVisibility(View.VISIBLE);
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_print.setVisibility(View.VISIBLE);
                    if (CheckPermission.getOperatePermission("A079"))
                        ll_reset.setVisibility(View.VISIBLE);
                }
                // State 2, voided: only the label is set, so every action view stays hidden. Any
                // other state value leaves the label empty.
                if (trieObject.getSheetState() == 2)
                    sheetState = "已作废";

                //物品状态
                if (trieObject.getSheetState() != 2) {
                    // Goods states 1 to 4 read as awaiting inspection, in storage, arrived at shop
                    // and taken away. Any other value, or a voided sheet, gives an empty label.
                    if (trieObject.getGoodsState() == 1)
                        goodsState = "待检测";
                    else if (trieObject.getGoodsState() == 2)
                        goodsState = "仓储中";
                    else if (trieObject.getGoodsState() == 3)
                        goodsState = "已到店";
                    else if (trieObject.getGoodsState() == 4)
                        goodsState = "已取走";
                    else goodsState = "";
                } else goodsState = "";

                txt_goods_state.setText(goodsState);
                // The goods type label is always tyres, whatever the details contain.
                txt_goods_type.setText("轮胎");
                txt_sheet_state.setText(sheetState);

                // Replaces the rows with the sheet's detail list.
                adapter.setNewData(trieObject.getDetailList());
                adapter.notifyDataSetChanged();
                break;
            // After a collect or a reset succeeds, the details are reloaded quietly, which
            // recomputes the state labels and the visible actions.
            case "tire_pull":
                Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                getTrieDepositDetails(false);
                break;
            case "sheet_reset":
                Toast.makeText(context, "重置成功", Toast.LENGTH_SHORT).show();
                getTrieDepositDetails(false);
                break;
            // The customer lookup by plate number, started from the reservation button, returns
            // here under this key.
            case "add_details":
                OperateOldCustomerBean customer = (OperateOldCustomerBean) object;
                // A null customer ID means no customer record matched, and then nothing opens.
                // Otherwise the customer's fields are copied into a car bean for the
                // add-reservation screen.
                if (customer.getID() != null) {
                    OperateRepairOrderCarListBean carBean = new OperateRepairOrderCarListBean();
                    carBean.setBrandLogo(customer.getBrandLogo());
                    carBean.setCardCode(customer.getCardCode());
                    carBean.setCarID(customer.getCarId());
                    carBean.setNLevelID(customer.getNLevelID());
                    carBean.setCardID(customer.getCardID());
                    carBean.setCarModel(customer.getCarModel());
                    carBean.setCarTypeID(customer.getCarTypeID());
                    carBean.setCommercialInsuranceDate(customer.getCommercialInsuranceDate());
                    carBean.setCompulsoryInsuranceDate(customer.getCompulsoryInsuranceDate());
                    carBean.setCustomerID(customer.getID());
                    carBean.setCustomerName(customer.getCustomerName());
                    carBean.setInsuranceCompanyID(customer.getInsuranceCompanyID());
                    carBean.setInsuranceCompanyName(customer.getInsuranceCompany());
                    carBean.setVIN(customer.getVIN());
                    carBean.setInsuranceExpireDate(customer.getInsuranceExpireDate());
                    carBean.setNextCareDate(customer.getNextCareDate());
                    carBean.setLevelID(customer.getLevelID());
                    carBean.setLevelName(customer.getLevelName());
                    carBean.setMobilePhone(customer.getMobilePhone());
                    carBean.setPlateNumber(customer.getPlateNumber());
                    carBean.setName(customer.getUserName());
                    carBean.setLastTime(customer.getLastTime());
                    carBean.setCheckoutMoneyLast(customer.getCheckoutMoneyLast());
                    carBean.setNextCareMilage(customer.getNextCareMilage());
                    carBean.setNextAuditDate(customer.getNextAuditDate());
                    carBean.setMilage(customer.getMilage());
                    carBean.setManagerID(customer.getManagerID());
                    carBean.setSongCarRen(customer.getSongCarRen());
                    carBean.setSongCarRenPhone(customer.getSongCarRenPhone());
                    carBean.setShopID(customer.getShopID());
                    carBean.setWxMiniV2OpenID(customer.getWxMiniV2OpenID());
                    carBean.setWxOpenID(customer.getWxOpenID());
                    carBean.setWxNickName(customer.getWxNickName());
                    Intent intent = new Intent(this, OperateReservationAddOrderActivity.class);
                    intent.putExtra("id", customer.getCarId());
                    intent.putExtra("bean", carBean);
                    // Passes this sheet's id, so the new reservation can be linked to the deposit
                    // sheet.
                    intent.putExtra("f2cStorageSheetID", id);
                    startActivity(intent);
                }
                break;
            // The print result carries one WebSocket URL and a list of print strings. Each string
            // is sent over its own socket to that same URL.
            case "print":
                PrintBean printBean = (PrintBean) object;
                for (String printData : printBean.getStrData()) {
                    print(printBean.getUrl(), printData);
                }
                break;
            // On success only the shop name label changes. It is taken from the first entry of
            // shopList, which onActivityResult already replaced with the chosen shop.
            case "change_shop":
                Toast.makeText(context, "店铺更换成功", Toast.LENGTH_SHORT).show();
                txt_shop_name.setText(shopList.get(0).getKey());
                break;
        }
    }


    @Override
    public void loadFail(String type, String msg) {

    }

    /**
     * Wires the title bar's left button to close the screen, and wires the per-row child clicks of
     * the detail list.
     */
    @Override
    protected void setListener() {
        super.setListener();
        title_bar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each detail row offers a picture viewer and a print action for that single row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                TrieDepositDetailsItemObject item = (TrieDepositDetailsItemObject) adapters.getItem(position);
                switch (view.getId()) {
                    case R.id.txt_deposit_note_pick://查看图片
                        // getImgList holds comma-separated image URLs. An empty string still
                        // splits into a one-element array holding an empty string.
                        String[] imageUrls = ((TrieDepositDetailsItemObject) adapters.getData().get(position)).getImgList().split(",");
                        ArrayList<String> imageList = new ArrayList<>(Arrays.asList(imageUrls));
                        Intent intent = new Intent(DepositSlipDetailsActivity.this, SlidingBigPictureActivity.class);
                        intent.putStringArrayListExtra("imageList", imageList);
                        startActivity(intent);
                        break;
                    case R.id.txt_deposit_note_print://打印
                        // Row print uses the same request as whole-sheet print, with the row's id
                        // added as itemId.
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "0");
                        map.put("orderId", id);
                        map.put("itemId", item.getId());
                        mvpPresenter.print(map);
                        break;
                }
            }
        });
    }

    /**
     * Opens a WebSocket to url, sends printData, and shows one toast from the outcome. The client
     * times out connect, read and write after 10 seconds each.
     */
    private void print(String url, String printData) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().get().url(url).build();
        // OkHttp queues the text passed to send until the socket opens. The listener callbacks run
        // off the UI thread, so every toast goes through runOnUiThread.
        mOkHttpClient.newWebSocket(request, new WebSocketListener() {
            // Set once a reply has arrived. It keeps the close and failure callbacks that follow a
            // reply from showing a second toast, and it is volatile because those callbacks run
            // off the UI thread.
            private volatile boolean replied;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            //消息回调
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // The flag is set before the socket is closed with normal code 1000, so onClosed
                // already sees it as true.
                replied = true;
                webSocket.close(1000, null);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success means the reply text contains "true". An empty reply, or any
                        // other text, counts as a failed print.
                        if (!TextUtils.isEmpty(text) && text.contains("true"))
                            Toast.makeText(context, "提交打印成功", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            //连接失败
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // A failure after a reply is ignored. A failure before any reply, such as a
                // refused connection or a timeout, shows the failure toast.
                if (replied)
                    return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            //连接关闭
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // A close before any reply means the server ended the session without answering,
                // which is reported as a failed print.
                if (replied)
                    return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).send(printData);
        // Under the ExecutorService contract, shutdown lets tasks already submitted finish but
        // accepts no new ones on this client's dispatcher.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * Handles every bound action button. Each branch reads id or trieObject, and the reservation
     * and print branches reply later through loadData.
     */
    @OnClick({R.id.ll_check_reservation, R.id.txt_yuyue_order, R.id.txt_order, R.id.ll_print, R.id.ll_voice, R.id.txt_replace_shop, R.id.ll_days, R.id.ll_phone, R.id.ll_lingQu, R.id.ll_reset, R.id.txt_location_change_history})
    public void onClick(View view) {
        // A repeated tap on the same view id is dropped, so one press starts only one request or
        // screen.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }

        // A dialog, bundle and map are made on every click, but only the reset and collect
        // branches use the dialog.
        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
        myMessageDialog.setTitle("提示");

        Bundle bundle = new Bundle();
        Map<String, String> map = new HashMap<>();

        switch (view.getId()) {
            case R.id.ll_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the customer's number filled in, but does not place the
                // call.
                Uri phoneUri = Uri.parse("tel:" + trieObject.getMobilePhone());
                intent.setData(phoneUri);
                startActivity(intent);
                break;
            case R.id.ll_reset:
                myMessageDialog.setMessage("确认重置状态为寄存中？");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        // The dialog is dismissed before the reset request, which returns as
                        // "sheet_reset" and triggers a reload.
                        mvpPresenter.depositSheetReset(id, true);
                    }
                });

                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
                break;
            case R.id.ll_lingQu:
                myMessageDialog.setMessage("确定客户已领取？");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        // The collect request returns as "tire_pull", which shows a toast and
                        // reloads the details.
                        mvpPresenter.tireDepositPull(id);
                    }
                });

                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();
                break;
            case R.id.txt_location_change_history:
                bundle.putString("id", id);
                // Both screens started for a result here use request code 0, and onActivityResult
                // tells them apart only by resultCode 200.
                readyGoForResult(LocationChangeHistoryActivity.class, bundle, 0);
                break;
            case R.id.txt_replace_shop://更换店铺
                // Passes the current shop list as the preselection, and allows only a single
                // choice.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", false);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
            case R.id.ll_days:
                break;
            case R.id.ll_print://打印
                // Type "0" with only orderId prints the whole sheet. The row print adds itemId.
                map.put("type", "0");
                map.put("orderId", id);
                mvpPresenter.print(map);
                break;
            case R.id.ll_check_reservation://检查预约
                // With no linked reservation, the customer is looked up by plate number under the
                // key "add_details". Otherwise the linked reservation opens directly.
                if (StringUtils.isEmpty(trieObject.getOrderSheetID())) {
                    map.put("plateNumber", trieObject.getPlateNumber());
                    mvpPresenter.queryOperateOldCustomerBean(map, false, "add_details");
                } else {
                    bundle.putString("sheetId", trieObject.getOrderSheetID());
                    readyGo(OperateReservationOrderDetailsActivity.class, bundle);
                }
                break;
            case R.id.txt_yuyue_order://跳转预约单
                // Tapping before the details have loaded does nothing.
                if (trieObject == null)
                    break;
                bundle.putString("sheetId", trieObject.getOrderSheetID());
                readyGo(OperateReservationOrderDetailsActivity.class, bundle);
                break;
            case R.id.txt_order://跳转工单
                if (trieObject == null)
                    break;
                bundle.putString("id", trieObject.getBillSheetID());
                readyGo(MaintenanceDetailsActivity.class, bundle);
                break;
            case R.id.ll_voice:
                // Plays the voice note through the shared AudioPlayManager instance.
                Uri uri = Uri.parse(trieObject.getVoiceUrl());
                AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri playUri) {

                    }

                    @Override
                    public void onStop(Uri playUri) {

                    }

                    @Override
                    public void onComplete(Uri playUri) {
                    }
                });
                break;
        }
    }

    /**
     * A resultCode of 200 means the store picker returned a selection. The first shop's value is
     * sent as the new shopId for this sheet, and the "change_shop" result then updates the label
     * from the same list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            //返回的店铺
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            Map<String, String> map = new HashMap<>();
            // Only the first selected shop is used, which matches the single-choice mode set when
            // the picker was opened.
            map.put("shopId", shopList.get(0).getValue());
            map.put("ids", id);
            mvpPresenter.depositChangeShop(map);
        }
    }
}
