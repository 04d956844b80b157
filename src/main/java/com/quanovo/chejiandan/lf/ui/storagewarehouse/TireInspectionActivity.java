/*
 * Runs the tire-deposit form for a repair order. The form has five fixed tire slots: left front,
 * right front, left rear, right rear and spare. A single TireInspectionFragment shows the selected
 * slot at a time. The shared TireInspectionObject holds the order's header fields and the five
 * slot items, and five index sets hold each slot's chosen tire states; fragments send these sets
 * back through bus notices 0 to 4. Presenter replies reach loadData by tag: the state list is
 * attached to every slot, saved details refill the slots and sets when editing, a save reply
 * stores the sheet id, and a print reply starts WebSocket print jobs. Saving deep-copies the
 * slots, keeps only checked tires, can check completeness, and sends them; after a "next" save the
 * user chooses to print labels or skip, and both paths lead to the order's details screen.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireInspectionItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireInspectionObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieStateObject;
import com.quanovo.chejiandan.lf.fragment.storagewarehouse.TireInspectionFragment;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.lf.utils.HttpsUtils;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 轮胎入库
 */

public class TireInspectionActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {

    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.ll_left_front)
    LinearLayout ll_left_front;
    /**
     * Spare tire row; its visibility decides whether a checked spare counts in checkedTireCount,
     * and it is shown when ll_add is tapped or a five-row sheet is loaded.
     */
    @BindView(R.id.ll_spare_tire)
    LinearLayout ll_spare_tire;
    /**
     * Button that reveals the spare tire row and tab; it hides itself once used or when loaded
     * details already contain a spare.
     */
    @BindView(R.id.ll_add)
    LinearLayout ll_add;

    @BindView(R.id.rb_right_front)
    RadioButton rb_right_front;
    @BindView(R.id.rb_left_after)
    RadioButton rb_left_after;
    @BindView(R.id.rb_right_after)
    RadioButton rb_right_after;
    @BindView(R.id.rb_left_front)
    RadioButton rb_left_front;
    @BindView(R.id.rb_spare_tire)
    RadioButton rb_spare_tire;

    /**
     * Position tabs; checking one also checks the matching tire box and shows that slot's
     * fragment.
     */
    @BindView(R.id.rgTab)
    RadioGroup rgTab;

    @BindView(R.id.ll_next)
    LinearLayout ll_next;

    /**
     * These checkboxes decide which tires go into a save; only slots whose box is checked are
     * sent.
     */
    @BindView(R.id.ch_left_after)
    AppCompatCheckBox ch_left_after;
    @BindView(R.id.ch_left_front)
    AppCompatCheckBox ch_left_front;
    @BindView(R.id.ch_right_after)
    AppCompatCheckBox ch_right_after;
    @BindView(R.id.ch_right_front)
    AppCompatCheckBox ch_right_front;
    @BindView(R.id.ch_spare_tire)
    AppCompatCheckBox ch_spare_tire;
    /**
     * Checking it sets every slot's state set to index 0 alone; a later slot choice other than
     * exactly {0} unchecks it, and unchecking it changes nothing.
     */
    @BindView(R.id.ll_select_all)//全选

    AppCompatCheckBox ll_select_all;

    /**
     * Selected state indices per slot: leftFrontStates is slot 0 (left front) through spareTireStates, slot 4
     * (spare tire). Each holds indices into the state list.
     */
    private Set<Integer> leftFrontStates = new HashSet<>();
    private Set<Integer> rightFrontStates = new HashSet<>();
    private Set<Integer> leftRearStates = new HashSet<>();
    private Set<Integer> rightRearStates = new HashSet<>();
    private Set<Integer> spareTireStates = new HashSet<>();//五个位置的选择

    /**
     * Order passed in as carMessage; initData copies its header fields into the save bean, and its
     * id opens the details screen afterwards.
     */
    private OperateAddRepairOrderBean orderBean = new OperateAddRepairOrderBean();
    /**
     * Keeps five slot items at index locationType minus one, except during the brief swap inside
     * saveTireDeposit.
     */
    private TireInspectionObject tireInspectionObject = new TireInspectionObject();//最终的保存接口bean
    /**
     * True when an existing deposit sheet is opened; the state list is then fetched with its flag
     * false and the saved details are requested.
     */
    private boolean isEdit = false;

    /**
     * Deposit sheet id: it comes from the extras when editing and is otherwise empty until the
     * first save reply stores the returned id, which later saves and the print request reuse.
     */
    private String id = "";

    /**
     * Tire state list from the presenter; every slot gets this same list object, and the per-slot
     * index sets point into it.
     */
    private ArrayList<TrieStateObject> list;

    // 已勾选的轮胎数量，备胎仅在显示时计入
    private int checkedTireCount() {
        // Example: with left front and spare checked but the spare row hidden, the count is 1, so
        // the click handlers refuse to uncheck the left front.
        int count = ch_left_after.isChecked() ? 1 : 0;
        count = ch_left_front.isChecked() ? count + 1 : count;
        count = ch_right_after.isChecked() ? count + 1 : count;
        count = ch_right_front.isChecked() ? count + 1 : count;
        count = ch_spare_tire.isChecked() && ll_spare_tire.getVisibility() == View.VISIBLE ? count + 1 : count;
        return count;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tire_inspection);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // orderBean is null only when carMessage was present but held null; then no slots are
        // built and nothing is requested.
        if (orderBean == null)
            return;
        tireInspectionObject.setPlateNumber(orderBean.getPlateNumber());
        tireInspectionObject.setBillSheetID(orderBean.getId());
        tireInspectionObject.setBillSheetCode(orderBean.getCode());
        tireInspectionObject.setCarID(orderBean.getCarID());
        tireInspectionObject.setCustomerID(orderBean.getCustomerID());
        tireInspectionObject.setMobilePhone(orderBean.getMobilePhone());
        tireInspectionObject.setCustomerName(orderBean.getCustomerName());
        tireInspectionObject.setCarModel(orderBean.getCarModel());
        // Builds the slots in locationType order 1 to 5, so a slot's index is its locationType
        // minus one; later code reads them by get(0) to get(4).
        List<TireInspectionItemObject> slots = tireInspectionObject.getDetailList();
        TireInspectionItemObject slot = new TireInspectionItemObject();
        slot.setLocationType(1);//1:左前;2:右前;3左后;4:右后;5:备胎
        slots.add(slot);
        slot = new TireInspectionItemObject();
        slot.setLocationType(2);
        slots.add(slot);
        slot = new TireInspectionItemObject();
        slot.setLocationType(3);
        slots.add(slot);
        slot = new TireInspectionItemObject();
        slot.setLocationType(4);
        slots.add(slot);
        slot = new TireInspectionItemObject();
        slot.setLocationType(5);
        slots.add(slot);
        tireInspectionObject.setDetailList(slots);
        // Passes !isEdit as the presenter's isShow flag for the state request.
        getTrieState(!isEdit);
        // A new sheet shows slot 0 once the state list arrives; when editing, slot 0 is shown at
        // once and again after the details load.
        if (isEdit) {
            tireInspectionObject.setId(id);
            mvpPresenter.getTireDepositSheetDetail(id);//获取轮胎入库信息详情，编辑的时候才走
            setClick(0);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so missing keys keep the defaults: a blank order
        // bean, not editing, and an empty id.
        if (extras.containsKey("carMessage"))
            orderBean = (OperateAddRepairOrderBean) extras.getSerializable("carMessage");
        if (extras.containsKey("isEdit"))
            isEdit = extras.getBoolean("isEdit", false);
        if (extras.containsKey("id"))
            id = extras.getString("id");
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    /**
     * 获取轮胎状态
     */
    public void getTrieState(boolean isShow) {
        mvpPresenter.getTrieState(isShow);
    }

    private TrieDepositDetailsObject depositDetails;

    @Override
    public void loadData(Object object, String tag) {
        // Presenter results arrive here keyed by tag, and the cast in each case must match what
        // the presenter sends for that tag.
        switch (tag) {
            case "list"://获取轮胎状态
                list = (ArrayList<TrieStateObject>) object;
                // Copies each state's id into its tireStateId field before the list is shared with
                // the slots.
                for (TrieStateObject trieStateObject : list) {
                    trieStateObject.setTireStateId(trieStateObject.getId());
                }
                List<TireInspectionItemObject> detailList = tireInspectionObject.getDetailList();

                // All five slots get the same list instance, so an isSelect change on these
                // objects would show in every slot; saveTireDeposit avoids this by working on Gson
                // copies.
                for (TireInspectionItemObject slot : detailList
                ) {
                    slot.setTireStateList(list);
                }
                // When editing, the first fragment comes from initData and the details reply
                // instead.
                if (!isEdit) {
                    setClick(0);
                }
                break;
            case "save"://轮胎保存
                // The returned sheet id replaces the current one, so a second save names the same
                // sheet and the print request can use it.
                id = (String) object;
                // isNext records which button started the save: next offers printing, while the
                // temporary save only shows a success toast.
                if (isNext) {
                    setPrint();
                } else
                    Toast.makeText(context, "暂存成功", Toast.LENGTH_SHORT).show();
                break;
            case "details":
                //轮胎入库信息详情
                depositDetails = (TrieDepositDetailsObject) object;
                List<TrieDepositDetailsItemObject> savedRows = depositDetails.getDetailList();
                tireInspectionObject.setComment(depositDetails.getComment());
                tireInspectionObject.setVoiceUrl(depositDetails.getVoiceUrl());
                // Five saved rows mean a spare tire was stored, so the spare row and tab are
                // revealed and the add button is hidden; fewer rows leave the spare hidden.
                if (savedRows.size() == 5) {
                    ll_spare_tire.setVisibility(View.VISIBLE);
                    rb_spare_tire.setVisibility(View.VISIBLE);
                    // Checking the spare tab fires the tab listener, which checks the spare box
                    // and shows slot 4 before the loop refills the slots; the setClick(0) after
                    // the loop replaces that view.
                    rb_spare_tire.setChecked(true);
                    ll_add.setVisibility(View.GONE);
                }
                for (TrieDepositDetailsItemObject savedRow : savedRows
                ) {
                    TireInspectionItemObject slotItem = new TireInspectionItemObject();
                    slotItem.setBrand(savedRow.getBrand());
                    String size = savedRow.getSize();
                    if (!StringUtils.isEmpty(size)) {
                        // Size is stored as up to three slash-joined parts: "205/55/16" fills
                        // size1 205, size2 55 and size3 16, "205/55" leaves size3 unset, and parts
                        // past the third are dropped.
                        String[] sizeParts = size.split("/");
                        for (int i = 0; i < sizeParts.length; i++) {
                            if (i == 0) {
                                slotItem.setSize1(sizeParts[0]);
                            }
                            if (i == 1) {
                                slotItem.setSize2(sizeParts[1]);
                            }
                            if (i == 2) {
                                slotItem.setSize3(sizeParts[2]);
                            }

                        }
                    }
                    // The full size string is kept as well, so a later save that cannot join parts
                    // still sends this value.
                    slotItem.setSize(savedRow.getSize());
                    slotItem.setProductDate(savedRow.getProductDate());
                    slotItem.setLocationType(savedRow.getLocationType());
                    slotItem.setTireState(savedRow.getTireState());
                    String imgList = savedRow.getImgList();
                    if (!StringUtils.isEmpty(imgList)) {
                        // Image URLs are stored comma-joined and become the item's image list; an
                        // empty string leaves the list unset.
                        String[] imageUrls = imgList.split(",");
                        ArrayList<String> images = new ArrayList<>();
                        images.addAll(Arrays.asList(imageUrls));
                        slotItem.setImgArray(images);
                    }
                    ArrayList<TrieStateObject> stateObjects = savedRow.getTireStateList();
                    // The slot gets the fetched state list, but the selected positions are read
                    // from the saved row's own list, so both lists must order the states the same
                    // way for the indices to match.
                    slotItem.setTireStateList(list);
                    // Each state with isSelect 1 adds its index to the set for the row's
                    // locationType.
                    for (int i = 0; i < stateObjects.size(); i++) {
                        if (stateObjects.get(i).getIsSelect() == 1) {
                            if (savedRow.getLocationType() == 1) {
                                leftFrontStates.add(i);
                            }
                            if (savedRow.getLocationType() == 2) {
                                rightFrontStates.add(i);
                            }
                            if (savedRow.getLocationType() == 3) {
                                leftRearStates.add(i);
                            }
                            if (savedRow.getLocationType() == 4) {
                                rightRearStates.add(i);
                            }
                            if (savedRow.getLocationType() == 5) {
                                spareTireStates.add(i);
                            }
                        }
                    }
                    List<TireInspectionItemObject> slots = tireInspectionObject.getDetailList();
                    // The rebuilt item replaces the slot at locationType minus one; a locationType
                    // outside 1 to 5 is ignored.
                    if (savedRow.getLocationType() == 1) {
                        slots.set(0, slotItem);
                    }
                    if (savedRow.getLocationType() == 2) {
                        slots.set(1, slotItem);
                    }
                    if (savedRow.getLocationType() == 3) {
                        slots.set(2, slotItem);
                    }
                    if (savedRow.getLocationType() == 4) {
                        slots.set(3, slotItem);
                    }
                    if (savedRow.getLocationType() == 5) {
                        slots.set(4, slotItem);
                    }
                }
                // Shows slot 0 with the loaded data; if the left front tab was not already
                // checked, checking it fires the tab listener, which checks its tire box and
                // rebuilds slot 0 once more.
                setClick(0);
                rb_left_front.setChecked(true);
                break;
            case "print":
                // Reset so that in this batch only the first successful print reply navigates,
                // even when several jobs are sent.
                printShown = false;
                PrintBean printBean = (PrintBean) object;//打印单号
                // Each string in strData goes out as its own WebSocket job to the same URL.
                for (String printData : printBean.getStrData()
                ) {
                    print(printBean.getUrl(), printData);
                }
                break;
        }
    }

    //打印
    private void print(String url, String msg) {
        // Each call builds its own OkHttpClient with 10-second connect, read and write timeouts
        // and the SSL socket factory and trust manager from HttpsUtils.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).
                        sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager).build();
        Request request = new Request.Builder().get().url(url).build();
        // send(msg) is called right after newWebSocket; OkHttp queues the text until the
        // connection opens, and the server's first text reply decides success.
        client.newWebSocket(request, new WebSocketListener() {
            // Set by the first message, so onClosed can tell a close after a reply from a close
            // with no reply.
            private boolean replied;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String responseText) {
                super.onMessage(webSocket, responseText);
                replied = true;
                // OkHttp runs listener callbacks off the main thread, so toasts and navigation are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-empty reply that contains "true" counts as success.
                        if (!TextUtils.isEmpty(responseText) && responseText.contains("true")) {
                            Toast.makeText(context, "提交打印成功", Toast.LENGTH_SHORT).show();
                            // printShown is shared by all jobs of one print reply, so only the
                            // first success finishes the order add or update screens and opens
                            // details; later successes only show the toast.
                            if (printShown)
                                return;
                            printShown = true;
                            List<Activity> mList = ActivityUtils.getActivityList();
                            for (Activity activity : mList) {
                                if (activity.getLocalClassName().contains("MaintenanceAddOrderActivity") || activity.getLocalClassName().contains("MaintenanceUpdateOrderActivity")) {
                                    ActivityUtils.finishActivity(activity);
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", orderBean.getId());
                            readyGo(MaintenanceDetailsActivity.class, bundle);
                        } else
                            Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
                // Closes with the normal closure code 1000 after the reply; onClosing also answers
                // a server-started close with 1000.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // Shuts down this per-call client's dispatcher executor on failure, as onClosed
                // does on close, so the client's threads end with the job.
                client.dispatcher().executorService().shutdown();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                client.dispatcher().executorService().shutdown();
                // A close that comes without any reply message is reported as a print failure.
                if (!replied)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        }).send(msg);
    }

    /**
     * Asks, after a successful next save, whether to print tire labels.
     */
    private void setPrint() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否打印轮胎贴？");
        myMessageDialog.setYesOnclickListener("打印", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String, String> map = new HashMap<>();
                // Sends a print request with type "0" and the saved sheet id; its reply comes back
                // through loadData with tag print, and this screen stays open until a print job
                // succeeds.
                map.put("type", "0");
                map.put("orderId", id);
                mvpPresenter.print(map);
            }
        });
        myMessageDialog.setNoOnclickListener("不打印", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Skipping the print needs operate permission A086; without it only a toast shows,
                // and the user stays on this screen with the dialog closed.
                boolean isSwitch = CheckPermission.getOperatePermission("A086");
                if (isSwitch == false) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Finishes every open activity whose class name contains the order add or update
                // screen names, then opens the order's details by its id and finishes this screen.
                List<Activity> mList = ActivityUtils.getActivityList();
                for (Activity activity : mList) {
                    if (activity.getLocalClassName().contains("MaintenanceAddOrderActivity") || activity.getLocalClassName().contains("MaintenanceUpdateOrderActivity")) {
                        ActivityUtils.finishActivity(activity);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", orderBean.getId());
                readyGo(MaintenanceDetailsActivity.class, bundle);
                finish();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Presenter failures are ignored here: no message is shown and no state changes.
     */
    @Override
    public void loadFail(String code, String msg) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back button finishes without saving.
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Selecting a tab checks that tire's box, then shows the slot with index 0 to 4 in
                // slot order.
                switch (checkId) {
                    case R.id.rb_left_front:
                        if (rb_left_front.isChecked())
                            ch_left_front.setChecked(true);
                        setClick(0);
                        break;

                    case R.id.rb_right_front:
                        if (rb_right_front.isChecked())
                            ch_right_front.setChecked(true);
                        setClick(1);
                        break;
                    case R.id.rb_left_after:
                        if (rb_left_after.isChecked())
                            ch_left_after.setChecked(true);
                        setClick(2);
                        break;
                    case R.id.rb_right_after:
                        if (rb_right_after.isChecked())
                            ch_right_after.setChecked(true);
                        setClick(3);
                        break;
                    case R.id.rb_spare_tire:
                        if (rb_spare_tire.isChecked())
                            ch_spare_tire.setChecked(true);
                        setClick(4);
                        break;

                }
            }
        });
        ll_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition acts: every slot's set becomes {0}, the first state
                // in the list; notice 9999 "all" is posted, and the current slot's fragment is
                // rebuilt from the new set.
                if (isChecked) {
                    leftFrontStates.clear();
                    leftFrontStates.add(0);
                    rightFrontStates.clear();
                    rightFrontStates.add(0);
                    leftRearStates.clear();
                    leftRearStates.add(0);
                    rightRearStates.clear();
                    rightRearStates.add(0);
                    spareTireStates.clear();
                    spareTireStates.add(0);
                    post(new Notice(9999, "all"));
                    setClick(select);
                }
            }
        });
    }

    @OnClick({R.id.right_text, R.id.ll_comment, R.id.ll_next, R.id.ll_left_front, R.id.ll_right_front, R.id.ll_left_after, R.id.ll_right_after, R.id.ll_spare_tire,R.id.ll_add})
    public void onClick(View v) {
        // 防止快速点击
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_comment:
                // Opens the notes screen with the current comment and voice URL; new values come
                // back as notices 48 and 50.
                Bundle bundle = new Bundle();
                bundle.putString("comment", tireInspectionObject.getComment());
                bundle.putString("voice", tireInspectionObject.getVoiceUrl());
                readyGo(NotesActivity.class, bundle);
                break;
            case R.id.ll_next:
                // isNext must be set before saving, because the save reply reads it to decide
                // whether to offer printing.
                isNext =true;
                saveTireDeposit(true, true);
                break;
            case R.id.ll_add:
                // Reveals the spare row and tab; from then on a checked spare counts in
                // checkedTireCount.
                ll_spare_tire.setVisibility(View.VISIBLE);
                rb_spare_tire.setVisibility(View.VISIBLE);
                ll_add.setVisibility(View.GONE);
                break;
            case R.id.right_text:
                // This is a temporary save. checkComplete false skips the completeness check, and the save
                // reply only shows a toast.
                isNext=false;
                saveTireDeposit(true, false);
                break;
            case R.id.ll_left_front:
                // Tapping a tire row toggles its box, but the last checked tire cannot be
                // unchecked: with one box checked the count is 1, below 2, so a dialog says it is
                // the last tire. Each row below follows the same rule.
                if (ch_left_front.isChecked()) {
                    if (checkedTireCount() < 2) {
                        MessageDialog.show(this, "提示", "已经是最后一条轮胎了", "确定");
                        return;
                    } else {
                        ch_left_front.setChecked(false);
                    }
                } else {
                    ch_left_front.setChecked(true);
                }
                break;
            case R.id.ll_right_front:
                if (ch_right_front.isChecked()) {
                    if (checkedTireCount() < 2) {
                        MessageDialog.show(this, "提示", "已经是最后一条轮胎了", "确定");
                        return;
                    } else {
                        ch_right_front.setChecked(false);
                    }
                } else {
                    ch_right_front.setChecked(true);
                }
                break;
            case R.id.ll_left_after:
                if (ch_left_after.isChecked()) {
                    if (checkedTireCount() < 2) {
                        MessageDialog.show(this, "提示", "已经是最后一条轮胎了", "确定");
                        return;
                    } else {
                        ch_left_after.setChecked(false);
                    }
                } else {
                    ch_left_after.setChecked(true);
                }
                break;
            case R.id.ll_right_after:
                if (ch_right_after.isChecked()) {
                    if (checkedTireCount() < 2) {
                        MessageDialog.show(this, "提示", "已经是最后一条轮胎了", "确定");
                        return;
                    } else {
                        ch_right_after.setChecked(false);
                    }
                } else {
                    ch_right_after.setChecked(true);
                }
                break;
            case R.id.ll_spare_tire:
                if (ch_spare_tire.isChecked()) {
                    if (checkedTireCount() < 2) {
                        MessageDialog.show(this, "提示", "已经是最后一条轮胎了", "确定");
                        return;
                    } else {
                        ch_spare_tire.setChecked(false);
                    }
                } else {
                    ch_spare_tire.setChecked(true);
                }
                break;

        }
    }

    /**
     * 轮胎入库
     */
    public void saveTireDeposit(boolean isShow, boolean checkComplete) {
        // The Gson round trip gives independent copies of the slots and their state objects, so
        // joining sizes and rewriting isSelect below never change the shared slots or the shared
        // state list.
        List<TireInspectionItemObject> itemCopies = new Gson().fromJson(new Gson().toJson(tireInspectionObject.getDetailList()), new TypeToken<List<TireInspectionItemObject>>() {
        }.getType());//深拷贝
        List<TireInspectionItemObject> checkedItems = new ArrayList<>();
        for (int i = 0; i < itemCopies.size(); i++) {
            TireInspectionItemObject copy = itemCopies.get(i);
            String size1 = copy.getSize1();
            String size2 = copy.getSize2();
            String size3 = copy.getSize3();
            // Joins the filled size parts with slashes: all three give "205/55/16", and exactly
            // two give that pair, so size1 205 with size3 16 gives "205/16"; with one part or
            // none, the copy keeps its earlier size value.
            if (!StringUtils.isEmpty(size1)&&!StringUtils.isEmpty(size2)&&!StringUtils.isEmpty(size3)) {
                copy.setSize(size1+"/"+size2+"/"+size3);
            }else {
                if (!StringUtils.isEmpty(size1)&&!StringUtils.isEmpty(size2)){
                    copy.setSize(size1+"/"+size2);
                }
                if (!StringUtils.isEmpty(size1)&&!StringUtils.isEmpty(size3)){
                    copy.setSize(size1+"/"+size3);
                }
                if (!StringUtils.isEmpty(size2)&&!StringUtils.isEmpty(size3)){
                    copy.setSize(size2+"/"+size3);
                }
            }
        }

        // Each checked slot is read at a fixed index from 0 to 4, so the copied list must hold all
        // five slots.
        if (ch_left_front.isChecked()) {
            TireInspectionItemObject inspectionItemObject = itemCopies.get(0);
            if (checkComplete) {
                if (StringUtils.isEmpty(inspectionItemObject.getSize1())||StringUtils.isEmpty(inspectionItemObject.getSize2())||StringUtils.isEmpty(inspectionItemObject.getSize3())||leftFrontStates.size() < 1||StringUtils.isEmpty(inspectionItemObject.getBrand())) {
                    Toast.makeText(this, "左前轮胎没有输入全", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            List<TrieStateObject> states = inspectionItemObject.getTireStateList();
            // The new list holds the same state objects as the item's list, and the isSelect
            // values set here are the ones sent. Flags are cleared, then set for each index in the
            // slot's set; an index at or past the list size throws.
            List<TrieStateObject> stateCopies = new ArrayList<>(states);
            for (int i = 0; i < stateCopies.size(); i++) {
                TrieStateObject state = stateCopies.get(i);
                state.setIsSelect(0);
            }
            for (Integer stateIndex : leftFrontStates) {
                TrieStateObject state = stateCopies.get(stateIndex);
                state.setIsSelect(1);
            }
            inspectionItemObject.setTireStateList(stateCopies);
            checkedItems.add(inspectionItemObject);
        }
        if (ch_right_front.isChecked()) {
            TireInspectionItemObject inspectionItemObject = itemCopies.get(1);
            if (checkComplete) {
                if ( StringUtils.isEmpty(inspectionItemObject.getSize1())||StringUtils.isEmpty(inspectionItemObject.getSize2())||StringUtils.isEmpty(inspectionItemObject.getSize3())||rightFrontStates.size() < 1||StringUtils.isEmpty(inspectionItemObject.getBrand())) {
                    Toast.makeText(this, "右前轮胎没有输入全", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            List<TrieStateObject> states = inspectionItemObject.getTireStateList();
            List<TrieStateObject> stateCopies = new ArrayList<>(states);
            for (int i = 0; i < stateCopies.size(); i++) {
                TrieStateObject state = stateCopies.get(i);
                state.setIsSelect(0);
            }
            for (Integer stateIndex : rightFrontStates) {
                TrieStateObject state = stateCopies.get(stateIndex);
                state.setIsSelect(1);
            }
            inspectionItemObject.setTireStateList(stateCopies);
            checkedItems.add(inspectionItemObject);
        }
        if (ch_left_after.isChecked()) {
            TireInspectionItemObject inspectionItemObject = itemCopies.get(2);
            if (checkComplete) {
                if (StringUtils.isEmpty(inspectionItemObject.getSize1())||StringUtils.isEmpty(inspectionItemObject.getSize2())||StringUtils.isEmpty(inspectionItemObject.getSize3())||leftRearStates.size() < 1||StringUtils.isEmpty(inspectionItemObject.getBrand())) {
                    Toast.makeText(this, "左后轮胎没有输入全", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            List<TrieStateObject> states = inspectionItemObject.getTireStateList();
            List<TrieStateObject> stateCopies = new ArrayList<>(states);
            for (int i = 0; i < stateCopies.size(); i++) {
                TrieStateObject state = stateCopies.get(i);
                state.setIsSelect(0);
            }
            for (Integer stateIndex : leftRearStates) {
                TrieStateObject state = stateCopies.get(stateIndex);
                state.setIsSelect(1);
            }
            // The rear and spare blocks do not call setTireStateList, but the item's own list
            // holds the same state objects, so their flags are still set.
            checkedItems.add(inspectionItemObject);
        }
        if (ch_right_after.isChecked()) {
            TireInspectionItemObject inspectionItemObject = itemCopies.get(3);
            if (checkComplete) {
                if (StringUtils.isEmpty(inspectionItemObject.getSize1())||StringUtils.isEmpty(inspectionItemObject.getSize2())||StringUtils.isEmpty(inspectionItemObject.getSize3())||rightRearStates.size() < 1||StringUtils.isEmpty(inspectionItemObject.getBrand())) {
                    Toast.makeText(this, "右后轮胎没有输入全", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            List<TrieStateObject> states = inspectionItemObject.getTireStateList();
            List<TrieStateObject> stateCopies = new ArrayList<>(states);
            for (int i = 0; i < stateCopies.size(); i++) {
                TrieStateObject state = stateCopies.get(i);
                state.setIsSelect(0);
            }
            for (Integer stateIndex : rightRearStates) {
                TrieStateObject state = stateCopies.get(stateIndex);
                state.setIsSelect(1);
            }
            checkedItems.add(inspectionItemObject);
        }
        if (ch_spare_tire.isChecked()) {
            TireInspectionItemObject inspectionItemObject = itemCopies.get(4);
            if (checkComplete) {
                if (StringUtils.isEmpty(inspectionItemObject.getSize1())||StringUtils.isEmpty(inspectionItemObject.getSize2())||StringUtils.isEmpty(inspectionItemObject.getSize3())||spareTireStates.size() < 1||StringUtils.isEmpty(inspectionItemObject.getBrand())) {
                    Toast.makeText(this, "备胎没有输入全", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            List<TrieStateObject> states = inspectionItemObject.getTireStateList();
            List<TrieStateObject> stateCopies = new ArrayList<>(states);
            for (int i = 0; i < stateCopies.size(); i++) {
                TrieStateObject state = stateCopies.get(i);
                state.setIsSelect(0);
            }
            for (Integer stateIndex : spareTireStates) {
                TrieStateObject state = stateCopies.get(stateIndex);
                state.setIsSelect(1);
            }
            checkedItems.add(inspectionItemObject);
        }
        // Only a non-empty id overwrites the object's id.
        if (!StringUtils.isEmpty(id))
            tireInspectionObject.setId(id);
        // Only the checked tires, in slot order, are sent; the shared object then gets its five
        // fixed slots back for the get(0) to get(4) lookups.
        List<TireInspectionItemObject> slots = tireInspectionObject.getDetailList();
        tireInspectionObject.setDetailList(checkedItems);
        mvpPresenter.saveTireDeposit(tireInspectionObject, isShow);
        tireInspectionObject.setDetailList(slots);
    }



    //自定义事件分发！
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notices 0 to 4 replace that slot's index set with the Set instance the fragment sent.
        // The select-all box is unchecked when the set has more than one index, or a single index
        // other than 0; an empty set leaves it as it is, and a set of exactly {0} does not recheck
        // it.
        switch (notice.type) {
            case 0:
                leftFrontStates = (Set<Integer>) notice.content;
                if (leftFrontStates.size() > 1) {
                    ll_select_all.setChecked(false);
                } else if (leftFrontStates.size() == 1) {
                    for (Integer stateIndex : leftFrontStates
                    ) {
                        if (stateIndex != 0) {
                            ll_select_all.setChecked(false);
                        }
                    }
                }
                break;
            case 1:
                rightFrontStates = (Set<Integer>) notice.content;
                if (rightFrontStates.size() > 1) {
                    ll_select_all.setChecked(false);
                } else if (rightFrontStates.size() == 1) {
                    for (Integer stateIndex : rightFrontStates
                    ) {
                        if (stateIndex != 0) {
                            ll_select_all.setChecked(false);
                        }
                    }
                }
                break;
            case 2:
                leftRearStates = (Set<Integer>) notice.content;
                if (leftRearStates.size() > 1) {
                    ll_select_all.setChecked(false);
                } else if (leftRearStates.size() == 1) {
                    for (Integer stateIndex : leftRearStates
                    ) {
                        if (stateIndex != 0) {
                            ll_select_all.setChecked(false);
                        }
                    }
                }
                break;
            case 3:
                rightRearStates = (Set<Integer>) notice.content;
                if (rightRearStates.size() > 1) {
                    ll_select_all.setChecked(false);
                } else if (rightRearStates.size() == 1) {
                    for (Integer stateIndex : rightRearStates
                    ) {
                        if (stateIndex != 0) {
                            ll_select_all.setChecked(false);
                        }
                    }
                }
                break;
            case 4:
                spareTireStates = (Set<Integer>) notice.content;
                if (spareTireStates.size() > 1) {
                    ll_select_all.setChecked(false);
                } else if (spareTireStates.size() == 1) {
                    for (Integer stateIndex : spareTireStates
                    ) {
                        if (stateIndex != 0) {
                            ll_select_all.setChecked(false);
                        }
                    }
                }
                break;
            case 48:
                // Notice 48 carries the text note; an empty text keeps the previous comment.
                String comment = (String) notice.content;//文字留言
                if (!StringUtils.isEmpty(comment))
                    tireInspectionObject.setComment(comment);
                break;
            case 50:
                // Notice 50 carries the voice note URL and is stored even when empty, which clears
                // an earlier one.
                String voiceUrl = (String) notice.content;//语音留言
                tireInspectionObject.setVoiceUrl(voiceUrl);
                break;
        }
    }

    /**
     * Slot index 0 to 4 of the fragment last shown; select-all rebuilds this slot.
     */
    private int select = 0;
    /**
     * Set by the next and temporary-save buttons and read by the save reply.
     */
    private boolean isNext = false;
    /**
     * Limits navigation after printing to once per print reply; it is reset when a print reply
     * arrives.
     */
    private boolean printShown = false;
    /**
     * 设置点击fragment刷新页面
     */
    private void setClick(int select) {
        this.select=select;
        TireInspectionFragment inspectionFragment = new TireInspectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", select);
        // Copies the slot's selected indices into a list for the arguments; because the source is
        // a HashSet, the list order is not fixed.
        ArrayList<Integer> selectedStates = new ArrayList<>();
        if (select == 0) {
            for (Integer stateIndex : leftFrontStates
            ) {
                selectedStates.add(stateIndex);
            }
        }
        if (select == 1) {
            for (Integer stateIndex : rightFrontStates
            ) {
                selectedStates.add(stateIndex);
            }
        }
        if (select == 2) {
            for (Integer stateIndex : leftRearStates
            ) {
                selectedStates.add(stateIndex);
            }
        }
        if (select == 3) {
            for (Integer stateIndex : rightRearStates
            ) {
                selectedStates.add(stateIndex);
            }
        }
        if (select == 4) {
            for (Integer stateIndex : spareTireStates
            ) {
                selectedStates.add(stateIndex);
            }
        }
        List<TireInspectionItemObject> slots = tireInspectionObject.getDetailList();
        if (slots.size() < select) {
            TireInspectionItemObject itemObject = new TireInspectionItemObject();
            itemObject.setTireStateList(list);
            tireInspectionObject.setDetailList(slots);
        }
        bundle.putIntegerArrayList("select", selectedStates);
        // The whole object, with all five slots, goes to the fragment, which picks its slot by
        // position.
        bundle.putSerializable("tireInspectionObject", tireInspectionObject);
        inspectionFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the earlier fragment from content_frame before adding the new one, and
        // commit runs the transaction asynchronously.
        fragmentTransaction.replace(R.id.content_frame, inspectionFragment);
        fragmentTransaction.commit();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to every fragment the support manager holds, so a fragment gets the
        // results of requests routed through this activity.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true opts this activity into the bus notices that dealRxbus handles.
        return true;
    }
}
