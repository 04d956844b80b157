/*
 * Exercises the customer and car screens end to end. Each test builds activities with Robolectric,
 * fills fields, clicks through a helper that moves the clock and calls Backend.enableClicks, and
 * waits with Backend.await for asynchronous replies to change the views. Results are checked
 * either on screen or by calling the same Retrofit API service directly with blockingFirst, which
 * confirms that what a screen saved can be read back. Every test starts from the session that
 * Backend.login saves, and one switches shops by passing a shop id. Customers and cars created
 * here use names, phones and plates that differ from test to test.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectCarActivity;
import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.bean.OperateCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.card.CardManagementListActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddCarActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultNewCustomerActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceSelectCarActivity;
import com.quanovo.chejiandan.qwj.ui.operate.customer.DepositAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.customer.PackageChangeRecordActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.views.MyTitleBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Customers and cars through their screens against the backend stand-in and its seed:
 * customer 9001 李四 with car 901 (粤A90001), a stored-value card, a times card, a reservation
 * waiting for arrival, an old bill and change records.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersAndCarsTest {

    /**
     * The Robolectric application, read for popup windows and for building intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Runs once for the class, before any screen is built.
        Backend.start();
    }

    /** The session LoginActivity saves (with the default level and the operate permissions these screens read). */
    @Before
    public void savedLogin() {
        Backend.login();
    }

    private static void click(View view) {
        // The clock moves a second before every click, and Backend.enableClicks runs just before
        // it, ahead of performClick.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.enableClicks();
        view.performClick();
    }

    /** Lets the replies still on their way (the screen loads several lists at once) arrive. */
    private static void settle() {
        // Sets an end time half a second ahead; Backend.await keeps polling until the clock passes
        // it, so pending work gets that long to finish.
        long end = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A null key leaves the intent without extras; setup runs create, start and resume before the
     * activity is returned.
     */
    private static <T extends Activity> T launch(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of a list at a position, laid out so that it exists. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. A fixed 480 by
        // 4000 frame is tall enough that the early positions the tests ask for exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Returns the row's item view; a position outside the laid-out rows would give a null
        // holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static OperateCustomerDetailsBean customer(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Reads the customer record straight from the API, without any screen, so the tests can
        // check what was saved.
        return RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map).blockingFirst();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists yet. Otherwise it expects an alert-style
        // dialog that has the platform message view.
        return dialog == null ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void addedCustomerIsKeptAndListed() {
        OperateMainActivity main = Robolectric.setupActivity(OperateMainActivity.class);
        // Goes the way a user does: the operate home, then customer management, then the title bar
        // action that opens the add screen.
        click(main.findViewById(R.id.layout_customer));
        Activity manage = Robolectric.buildActivity(OperateCustomerManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(((MyTitleBar) manage.findViewById(R.id.title_bar)).getRightLayout());
        Intent add = shadowOf(manage).getNextStartedActivity();
        assertEquals(OperateAddCustomerActivity.class.getName(), add.getComponent().getClassName());
        OperateAddCustomerActivity screen = Robolectric.buildActivity(OperateAddCustomerActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_add_customer_phone)).setText("13700001111");
        ((EditText) screen.findViewById(R.id.et_add_customer_name)).setText("蒋十三");
        click(screen.findViewById(R.id.layout_bottom));
        // The add screen finishes itself once the save reply arrives, so finishing marks a
        // completed save.
        Backend.await(screen::isFinishing);

        boolean listed = false;
        // An empty search map lists customers; the loop ORs one match per row, so a single row
        // named as typed is enough.
        for (OperateCustomerSaleUsersObject row : RetrofitUtil.getInstance().getApiService()
                .queryCustomerInfoSearch(new HashMap<String, Object>()).blockingFirst()) {
            listed |= "蒋十三".equals(row.getCustomerName());
        }
        assertTrue(listed);
    }

    @Test
    public void shortPhoneIsRefusedBeforeSaving() {
        OperateAddCustomerActivity screen = launch(OperateAddCustomerActivity.class, null, null);
        ((EditText) screen.findViewById(R.id.et_add_customer_phone)).setText("1370000");
        ((EditText) screen.findViewById(R.id.et_add_customer_name)).setText("钱七");
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请输入正确的手机号", latestDialogMessage());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void promoterIsPickedFromTheCustomers() {
        com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity picker =
                Robolectric.setupActivity(com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity.class);
        android.widget.ListView list = picker.findViewById(R.id.list_customer);
        // The list fills from a reply, so the test waits for an adapter with at least one row
        // before clicking.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        // The picker finishes with result code 999 and puts the chosen row into the result intent
        // under "item".
        assertEquals(999, shadowOf(picker).getResultCode());
        assertEquals("李四", ((OperateCustomerSaleUsersObject) shadowOf(picker).getResultIntent().getSerializableExtra("item")).getCustomerName());
    }

    @Test
    public void detailsShowTheCustomerHisCarsAndCardsAndAddACarToHim() {
        OperateCustomerDetailsActivity screen = launch(OperateCustomerDetailsActivity.class, "id", "9001");
        RecyclerView cars = screen.findViewById(R.id.recycler_view_car);
        RecyclerView stored = screen.findViewById(R.id.recycler_view_stored);
        // Both lists load independently; the wait needs at least one car and exactly one
        // stored-value card, which are seeded on customer 9001.
        Backend.await(() -> cars.getAdapter().getItemCount() >= 1 && stored.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(screen, R.id.tv_car_details_customer_name));
        // The stored-value section is shown because the customer has such a card.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_stored).getVisibility());

        // Each pass opens the add-car screen from the details screen and waits for the default car
        // type, which shows that the screen's lookups have loaded before saving.
        for (String plate : new String[]{"粤A90009", "粤A90011"}) {
            click(screen.findViewById(R.id.car_detail_add_txt));
            Activity add = Robolectric.buildActivity(OperateAddCarActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
            Backend.await(() -> "小型车".equals(text(add, R.id.tv_add_car_type)));
            ((EditText) add.findViewById(R.id.et_add_car_number)).setText(plate);
            click(add.findViewById(R.id.layout_bottom));
            Backend.await(add::isFinishing);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", "粤A90009");
        // Looking the new plate up returns customer 9001, so the car was saved under the customer
        // whose details screen added it.
        assertEquals("9001", RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst().getID());

        // Four cars: three are listed until 所有车辆 is tapped, and 收起 folds them back.
        ActivityController<OperateCustomerDetailsActivity> fourScreen = Robolectric.buildActivity(OperateCustomerDetailsActivity.class,
                new Intent(app, OperateCustomerDetailsActivity.class).putExtra("id", "9001")).setup();
        OperateCustomerDetailsActivity four = fourScreen.get();
        RecyclerView fourCars = four.findViewById(R.id.recycler_view_car);
        View more = four.findViewById(R.id.layout_car_more_show);
        // The folded list shows three rows, and the show-all row is visible because the customer
        // has more cars than that.
        Backend.await(() -> fourCars.getAdapter().getItemCount() == 3 && more.getVisibility() == View.VISIBLE);
        click(more);
        // Joining the row count and the label checks both in one assertion: after expanding, four
        // rows and the fold label.
        assertEquals("4 收起", fourCars.getAdapter().getItemCount() + " " + text(four, R.id.tv_car_more_show));
        click(more);
        assertEquals("3 所有车辆", fourCars.getAdapter().getItemCount() + " " + text(four, R.id.tv_car_more_show));
        // back on the screen while unfolded: it reloads folded, and the row says so
        click(more);
        // Pausing and resuming the same instance runs its resume path, which reloads the car list.
        fourScreen.pause().resume();
        Backend.await(() -> fourCars.getAdapter().getItemCount() == 3);
        assertEquals("所有车辆", text(four, R.id.tv_car_more_show));
    }

    @Test
    public void infoScreenShowsTheKeptData() {
        OperateCustomerInfoActivity screen = launch(OperateCustomerInfoActivity.class, "customerId", "9001");
        // Waiting for the phone number shows that the record has loaded; the level and type are
        // then read from the same reply.
        Backend.await(() -> "13900009001".equals(text(screen, R.id.tv_mobile_phone)));
        assertEquals("VIP客户", text(screen, R.id.tv_level_id));
        assertEquals("个人", text(screen, R.id.tv_customer_type));
    }

    /** A customer saved as the add-customer screen saves one; its id. */
    private static String newCustomer(String name, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", name);
        map.put("mobilePhone", phone);
        map.put("levelID", "1");
        map.put("shopID", "1");
        map.put("province", "440000");
        map.put("provinceName", "广东省");
        map.put("city", "440100");
        map.put("cityName", "广州市");
        map.put("area", "440106");
        map.put("areaName", "天河区");
        // Keeps only the digits of the reply's text, so the reply must carry the new id as its
        // only digits.
        return RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map).blockingFirst().toString()
                .replaceAll("[^0-9]", "");
    }

    @Test
    public void editedCustomerIsSavedUnderTheSameId() {
        String id = newCustomer("孙八", "13700002222");
        OperateUpdateCustomerActivity screen = launch(OperateUpdateCustomerActivity.class, "id", id);
        EditText name = screen.findViewById(R.id.et_update_customer_name);
        // The name field is filled by a reply, so the test waits for it before editing.
        Backend.await(() -> "孙八".equals(name.getText().toString()));
        // Waits for the screen's other lists to arrive, so a late reply cannot overwrite the
        // edited name.
        settle();
        name.setText("孙八八");
        click(((MyTitleBar) screen.findViewById(R.id.title_bar)).getRightLayout());
        Backend.await(() -> "孙八八".equals(customer(id).getCustomerName()));
        assertEquals("13700002222", customer(id).getMobilePhone());
    }

    @Test
    public void creditLimitChangeIsSavedOnTheCustomer() {
        String id = newCustomer("郑十一", "13700005555");
        OperateCustomerDetailsActivity screen = launch(OperateCustomerDetailsActivity.class, "id", id);
        Backend.await(() -> "郑十一".equals(text(screen, R.id.tv_car_details_customer_name)));
        click(screen.findViewById(R.id.change_credit_txt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_credit)).setText("2000");
        click(dialog.findViewById(R.id.view_check1));
        click(dialog.findViewById(R.id.txt_affirm));
        // The details screen refreshes after the save, so the new limit shows with its currency
        // sign.
        Backend.await(() -> "¥2000".equals(text(screen, R.id.credit_txt)));
        assertEquals("不限", text(screen, R.id.amtdue_txt));
        // Reading the name back shows that the credit update left the rest of the record in place.
        assertEquals("郑十一", customer(id).getCustomerName());
    }

    @Test
    public void plateOfAKnownCarOpensItsCustomerHubAndARepairOrder() {
        OperateMainActivity main = Robolectric.setupActivity(OperateMainActivity.class);
        click(main.findViewById(R.id.layout_car));
        Intent car = shadowOf(main).getNextStartedActivity();
        assertEquals(OperateSelectCarActivity.class.getName(), car.getComponent().getClassName());
        // OperateSelectCarActivity is typed as MaintenanceSelectCarActivity here, so it shares the
        // plate field and the confirm button.
        MaintenanceSelectCarActivity screen = Robolectric.buildActivity(OperateSelectCarActivity.class, car).setup().get();
        EditText plate = screen.findViewById(R.id.edt_car_number);
        // The plate field is made visible before typing, so the test can enter the plate directly.
        plate.setVisibility(View.VISIBLE);
        plate.setText("粤A90001");
        click(screen.findViewById(R.id.bt_change_ok));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MaintenanceScanResultOldCustomerActivity.class.getName(), next.getComponent().getClassName());
        // A known plate leads to the existing-customer hub and carries the plate along.
        assertEquals("粤A90001", next.getStringExtra("carNumber"));

        MaintenanceScanResultOldCustomerActivity hub = Robolectric.buildActivity(MaintenanceScanResultOldCustomerActivity.class, next).setup().get();
        Backend.await(() -> text(hub, R.id.tv_old_customer_name).contains("李四"));
        // his VIP0012 has no plate limit: the car's cards hold it
        Backend.await(() -> "1张卡".equals(text(hub, R.id.txt_card_num)));
        click(hub.findViewById(R.id.layout_old_customer_add));
        // The add button opens a popup menu, found as the application's latest popup window.
        RecyclerView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_popup);
        com.chad.library.adapter.base.BaseQuickAdapter items = (com.chad.library.adapter.base.BaseQuickAdapter) menu.getAdapter();
        assertEquals("维修开单", ((TextView) row(menu, 2).findViewById(R.id.tv_parts_mall_mine_title)).getText().toString());
        items.getOnItemClickListener().onItemClick(items, null, 2);
        Intent order = shadowOf(hub).getNextStartedActivity();
        assertEquals(MaintenanceAddOrderActivity.class.getName(), order.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(MaintenanceAddOrderActivity.class, order).setup().get();
        // The order screen fills the receiver and the card count from replies, so both are awaited
        // together.
        Backend.await(() -> "管理员".equals(text(add, R.id.tv_repair_order_receiver)) && "1张卡".equals(text(add, R.id.txt_card_num)));
        // the card picker's row, opened, names the card's rights from its records
        click(add.findViewById(R.id.layout_card));
        RecyclerView cards = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        // Clicking the row's ll_click area expands it; the rights lines are read from the same row
        // afterwards.
        click(row(cards, 0).findViewById(R.id.ll_click));
        assertEquals("项目：免费洗车", ((TextView) row(cards, 0).findViewById(R.id.txt_item)).getText().toString());
        assertEquals("商品：暂无", ((TextView) row(cards, 0).findViewById(R.id.txt_goods)).getText().toString());
        ((EditText) add.findViewById(R.id.et_repair_order_intoMileage)).setText("31000");
        click(add.findViewById(R.id.layout_order_right));
        // The save is confirmed by an alert message, and its positive button leads on to the order
        // details.
        Backend.await(() -> latestDialogMessage().equals("维保单保存成功"));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertEquals(MaintenanceDetailsActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownPlateOffersANewCustomer() {
        MaintenanceSelectCarActivity screen = Robolectric.setupActivity(MaintenanceSelectCarActivity.class);
        EditText plate = screen.findViewById(R.id.edt_car_number);
        plate.setVisibility(View.VISIBLE);
        plate.setText("粤Z99999");
        // An unknown plate makes the lookup answer with no customer, so the new-customer screen
        // opens with the plate.
        click(screen.findViewById(R.id.bt_change_ok));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultNewCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("粤Z99999", next.getStringExtra("carNumber"));
    }

    @Test
    public void retailOrderNeedsTheShopsRetailCustomer() {
        MaintenanceSelectCarActivity screen = Robolectric.setupActivity(MaintenanceSelectCarActivity.class);
        click(screen.findViewById(R.id.btn_retail));
        Backend.await(() -> "不存在零售客户，无法开单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void plateIsRequired() {
        MaintenanceAddCarActivity screen = launch(MaintenanceAddCarActivity.class, null, null);
        ((EditText) screen.findViewById(R.id.et_add_car_phone)).setText("13700004444");
        ((EditText) screen.findViewById(R.id.et_add_car_name)).setText("吴十");
        // Saving without a plate is refused in a dialog, even though a phone and name are filled
        // in.
        click(screen.findViewById(R.id.layout_bottom));
        assertEquals("请输入车牌号", latestDialogMessage());
    }

    @Test
    public void newCarAndItsOwnerAreSavedAndFoundByPlate() {
        MaintenanceAddCarActivity screen = launch(MaintenanceAddCarActivity.class, "carNumber", "粤A12345");
        // The default car type marks the end of the screen's loading; settle then lets the
        // remaining lists arrive before typing.
        Backend.await(() -> "小型车".equals(text(screen, R.id.tv_add_car_type)));
        settle();
        ((EditText) screen.findViewById(R.id.et_add_car_phone)).setText("13700003333");
        ((EditText) screen.findViewById(R.id.et_add_car_name)).setText("周九");
        ((EditText) screen.findViewById(R.id.et_add_car_vin)).setText("LFMAPE2C0L0900002");
        // Typing the VIN triggers a model lookup; saving is held off until the model label has
        // been filled from it.
        Backend.await(() -> "丰田 卡罗拉 2020款 1.2T".equals(text(screen, R.id.tv_add_car_model)));
        click(screen.findViewById(R.id.layout_bottom));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MaintenanceScanResultOldCustomerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", "粤A12345");
        // The plate lookup returns the name typed here, so the new owner and the car were saved
        // together.
        assertEquals("周九", RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst().getCustomerName());
    }

    /** 新建卡 shows once the customer of the phone is brought in, and the 添加会员卡 switch of a new customer is gone. */
    @Test
    public void carIsAddedForTheCustomerOfAKnownPhone() {
        MaintenanceAddCarActivity screen = launch(MaintenanceAddCarActivity.class, "carNumber", "粤A66666");
        Backend.await(() -> "小型车".equals(text(screen, R.id.tv_add_car_type)));
        View newCard = screen.findViewById(R.id.layout_add_card_list);
        // Before a known phone is brought in, the card list is hidden and the add-card switch is
        // shown.
        assertTrue(!newCard.isShown() && screen.findViewById(R.id.shView).isShown());
        EditText phone = screen.findViewById(R.id.et_add_car_phone);
        phone.setText("13900009001");
        // The focus listener is called directly with false, as if the user had left the phone
        // field, and that starts the phone lookup.
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        // Waits for a dialog that has a yes button, which is the offer to bring in the found
        // customer.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        Backend.await(newCard::isShown);
        assertTrue(!screen.findViewById(R.id.shView).isShown());
        RecyclerView cards = screen.findViewById(R.id.recycler_card);
        Backend.await(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("银卡", ((TextView) row(cards, 0).findViewById(R.id.item_name)).getText().toString());
        Backend.await(() -> "李四".equals(text(screen, R.id.et_add_car_name)));
        settle();
        click(screen.findViewById(R.id.layout_bottom));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Activity hub = Robolectric.buildActivity(MaintenanceScanResultOldCustomerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The hub shows a zero last spend for the new car.
        assertEquals("（¥ 0.00）", text(hub, R.id.tv_old_customer_last_consume));
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", "粤A66666");
        OperateOldCustomerBean car = RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst();
        // The lookup shows that the car joined customer 9001 and took the customer's level 2.
        assertEquals("9001", car.getID());
        assertEquals("2", car.getLevelID());
    }

    /** A card saved with a new customer's car is his and lists with the expiry it was saved with: a stored-value sale to him goes on it and asks no new card number. */
    @Test
    public void cardSavedWithANewCustomersCarIsHis() {
        MaintenanceAddCarActivity screen = launch(MaintenanceAddCarActivity.class, "carNumber", "粤A40401");
        Backend.await(() -> "小型车".equals(text(screen, R.id.tv_add_car_type)));
        settle();
        ((EditText) screen.findViewById(R.id.et_add_car_phone)).setText("13700004041");
        ((EditText) screen.findViewById(R.id.et_add_car_name)).setText("陈四零");
        ((android.widget.Switch) screen.findViewById(R.id.shView)).setChecked(true);
        click(screen.findViewById(R.id.txtCardName));
        RecyclerView kinds = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The kinds popup fills from a reply, so the test waits for both kinds before taking the
        // first.
        Backend.await(() -> kinds.getAdapter().getItemCount() == 2);
        click(row(kinds, 0));
        // The expected list text is built from the date the screen showed, followed by the
        // end-of-day time the list appends.
        String until = "有效期：" + text(screen, R.id.txtCardTime) + " 23:59:59";
        click(screen.findViewById(R.id.layout_bottom));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        CardManagementListActivity cards = Robolectric.setupActivity(CardManagementListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) cards.findViewById(R.id.et_del_input)).setText("陈四零");
        ((EditText) cards.findViewById(R.id.et_del_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(until, ((TextView) row(list, 0).findViewById(R.id.txt_card_time)).getText().toString());
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", "粤A40401");
        String id = RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst().getID();
        OperateRepairOrderCarListBean customer = new OperateRepairOrderCarListBean();
        customer.setCustomerID(id);
        // The sale screen gets the customer both as an id extra and inside a repair-order bean
        // that carries only that id.
        Intent intent = new Intent(app, com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuyActivity.class).putExtra("customer_id", id).putExtra("bean", customer);
        Activity sale = Robolectric.buildActivity(com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuyActivity.class, intent).setup().get();
        Backend.await(() -> "陈四零".equals(text(sale, R.id.tv_repair_customer_name)));
        click(sale.findViewById(R.id.save_txt));
        // The first refusal asks for a stored-value package, not for a card number.
        assertEquals("请选择储值套餐", ShadowToast.getTextOfLatestToast());
    }

    /** A new customer's car added in 车间单二店 is that shop's: its details answer its new owner (an order's customer), and 车间单示范店 refuses it. */
    @Test
    public void newCarBelongsToItsShopAndAnswersItsOwner() {
        // Logs in as shop 2, so the car below is saved under that shop.
        Backend.login("2");
        MaintenanceAddCarActivity screen = launch(MaintenanceAddCarActivity.class, "carNumber", "粤B56781");
        Backend.await(() -> "小型车".equals(text(screen, R.id.tv_add_car_type)));
        settle();
        ((EditText) screen.findViewById(R.id.et_add_car_phone)).setText("13700005681");
        ((EditText) screen.findViewById(R.id.et_add_car_name)).setText("陈七");
        click(screen.findViewById(R.id.layout_bottom));
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MaintenanceScanResultOldCustomerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", "粤B56781");
        OperateOldCustomerBean car = RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst();
        assertEquals("陈七", customer(car.getID()).getCustomerName());
        map.put("id", car.getCarId());
        // The car details, read by the car id, name the same customer that the plate lookup
        // returned.
        assertEquals(car.getID(), RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).blockingFirst().getCustomerID());

        Backend.login();
        MaintenanceSelectCarActivity select = Robolectric.setupActivity(MaintenanceSelectCarActivity.class);
        EditText plate = select.findViewById(R.id.edt_car_number);
        plate.setVisibility(View.VISIBLE);
        plate.setText("粤B56781");
        click(select.findViewById(R.id.bt_change_ok));
        Backend.await(() -> "当前账号无权限使用当前选中车辆，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    /** A car added to a customer is kept under VIN, and the lookup answers its owner from the customer record. */
    @Test
    public void carAddedToACustomerIsFoundByVinWithItsOwner() {
        String id = newCustomer("冯十二", "13700006666");
        OperateCustomerDetailsActivity screen = launch(OperateCustomerDetailsActivity.class, "id", id);
        Backend.await(() -> "冯十二".equals(text(screen, R.id.tv_car_details_customer_name)));
        click(screen.findViewById(R.id.car_detail_add_txt));
        Activity add = Robolectric.buildActivity(OperateAddCarActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Backend.await(() -> "小型车".equals(text(add, R.id.tv_add_car_type)));
        ((EditText) add.findViewById(R.id.et_add_car_number)).setText("粤A90010");
        ((EditText) add.findViewById(R.id.et_add_car_vin)).setText("LFMAPE2C0L0900010");
        // Waits for pending replies after typing, so they cannot reset the plate or VIN before
        // saving.
        settle();
        click(add.findViewById(R.id.layout_bottom));
        Backend.await(add::isFinishing);
        Map<String, Object> map = new HashMap<>();
        map.put("vin", "LFMAPE2C0L0900010");
        OperateOldCustomerBean car = RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).blockingFirst();
        assertEquals("粤A90010 LFMAPE2C0L0900010", car.getPlateNumber() + " " + car.getVIN());
        assertEquals("冯十二 13700006666", car.getCustomerName() + " " + car.getMobilePhone());
    }

    @Test
    public void arrivalOfABookedCustomerIsConfirmed() {
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("粤A90001");
        car.setCarID("901");
        car.setCustomerID("9001");
        Intent intent = new Intent(app, MaintenanceScanResultOldCustomerActivity.class);
        // The hub gets the car, its id and the owner through the data bean, so it can load the
        // owner's reservations.
        intent.putExtra("data", car);
        intent.putExtra("carNumber", "粤A90001");
        MaintenanceScanResultOldCustomerActivity hub = Robolectric.buildActivity(MaintenanceScanResultOldCustomerActivity.class, intent).setup().get();
        RecyclerView bookings = hub.findViewById(R.id.recycler_reservation);
        Backend.await(() -> bookings.getAdapter() != null && bookings.getAdapter().getItemCount() == 1);
        // Tapping ll_shop opens a confirmation dialog; the arrival is sent only after its yes
        // button.
        click(row(bookings, 0).findViewById(R.id.ll_shop));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_yes));
        Backend.await(() -> "确认到店".equals(ShadowToast.getTextOfLatestToast()));
        // The row text is read again on each poll, so the wait ends once the refreshed list shows
        // the new status.
        Backend.await(() -> "已到店".equals(((TextView) row(bookings, 0).findViewById(R.id.txt_status)).getText().toString()));
    }

    @Test
    public void oldBillsAreListed() {
        OperateMaintenanceHistoryActivity screen = Robolectric.setupActivity(OperateMaintenanceHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The history screen lists exactly one old bill for the default filter.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Map<String, Object> map = new HashMap<>();
        map.put("pickName", "李师傅");
        // Filtering by that pick name returns an empty page.
        assertTrue(RetrofitUtil.getInstance().getApiService().listOldBillSheetPage(map).blockingFirst().getItems().isEmpty());
    }

    @Test
    public void projectsDoneOnTheCarAreListedAndSearchedFromItsHub() {
        OperateRepairOrderCarListBean car = new OperateRepairOrderCarListBean();
        car.setPlateNumber("粤A90001");
        car.setCarID("901");
        // No customer id is set here; the hub's history button reaches the car's projects from the
        // car id alone.
        Intent intent = new Intent(app, MaintenanceScanResultOldCustomerActivity.class).putExtra("data", car).putExtra("carNumber", "粤A90001");
        MaintenanceScanResultOldCustomerActivity hub = Robolectric.buildActivity(MaintenanceScanResultOldCustomerActivity.class, intent).setup().get();
        click(hub.findViewById(R.id.ll_history));
        OperateHistoryConsumeActivity history = Robolectric.buildActivity(OperateHistoryConsumeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("更换机油", ((TextView) row(list, 0).findViewById(R.id.item_tv_history_project_name)).getText().toString());
        EditText search = history.findViewById(R.id.et_input);
        search.setText("定位");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Counts with getData, because the BaseQuickAdapter item count can also include header,
        // footer or empty views.
        Backend.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void depositNeedsAnAmount() {
        DepositAddActivity screen = launch(DepositAddActivity.class, "customer_id", "9001");
        Backend.await(() -> "李四".equals(text(screen, R.id.txt_customer)));
        click(screen.findViewById(R.id.layout_affirm));
        // Confirming with no amount is refused with a toast at once, without a request.
        assertEquals("请输入定金金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void depositPaidInCashIsSaved() {
        DepositAddActivity screen = launch(DepositAddActivity.class, "customer_id", "9001");
        Backend.await(() -> "李四".equals(text(screen, R.id.txt_customer)));
        ((EditText) screen.findViewById(R.id.edt_deposit)).setText("100");
        click(screen.findViewById(R.id.txt_user));
        // The staff wheel is a dialog filled by a reply, so the test waits for a dialog that has
        // the wheel view.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        // Confirming without turning the wheel takes its first entry.
        assertEquals("管理员", text(screen, R.id.txt_user));
        Dialog userWheel = ShadowDialog.getLatestDialog();
        click(screen.findViewById(R.id.layout_pay_method_btn));
        // The staff wheel is still the latest dialog, so the wait needs a different dialog that
        // also has a wheel.
        Backend.await(() -> ShadowDialog.getLatestDialog() != userWheel && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        click(screen.findViewById(R.id.layout_affirm));
        Backend.await(screen::isFinishing);
        DepositAddActivity again = launch(DepositAddActivity.class, "customer_id", "9001");
        // A second screen for the same customer shows the deposit as saved, formatted to two
        // decimals.
        Backend.await(() -> "100.00".equals(text(again, R.id.txt_deposit)));
    }

    @Test
    public void aPayAmountTypedAfterTheDepositIsClearedIsRefused() {
        DepositAddActivity screen = launch(DepositAddActivity.class, "customer_id", "9001");
        Backend.await(() -> "李四".equals(text(screen, R.id.txt_customer)));
        ((EditText) screen.findViewById(R.id.edt_deposit)).setText("100");
        click(screen.findViewById(R.id.layout_pay_method_btn));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        ((EditText) screen.findViewById(R.id.edt_deposit)).setText("");
        ((EditText) row(screen.findViewById(R.id.recycler_view_pay_method), 0).findViewById(R.id.et_pay_money)).setText("50");
        // Typing any pay amount now exceeds what is due; the refusal comes as the text changes, so
        // no wait is needed.
        assertEquals("输入总金额不能大于应收金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newCustomerIsCreatedWithThePlateLookedUp() {
        MaintenanceScanResultNewCustomerActivity screen = launch(MaintenanceScanResultNewCustomerActivity.class, "carNumber", "粤B12345");
        click(screen.findViewById(R.id.txt_create));
        // The create button passes the looked-up plate on to the next screen.
        assertEquals("粤B12345", shadowOf(screen).getNextStartedActivity().getStringExtra("carNumber"));
    }

    @Test
    public void storedValueChangesAreListed() {
        PackageChangeRecordActivity screen = Robolectric.setupActivity(PackageChangeRecordActivity.class);
        assertEquals("套餐变更记录", text(screen, R.id.tv_title));
        // The list view is looked up again on every poll, since it may not be bound when polling
        // starts.
        Backend.await(() -> {
            RecyclerView list = screen.findViewById(R.id.list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        click(row(screen.findViewById(R.id.list), 0).findViewById(R.id.txt_ordersn));
        // The row's order number opens its sheet, passing the seeded record's id as a string
        // extra.
        assertEquals("72", shadowOf(screen).getNextStartedActivity().getStringExtra("sheetId"));
        // the search box also takes a membership card number, as its hint says
        EditText input = screen.findViewById(R.id.edt_input);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.list)).getAdapter();
        input.setText("VIP9999");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown card number empties the list, and the seeded card number brings its single
        // record back.
        Backend.await(() -> rows.getData().isEmpty());
        input.setText("VIP0012");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> rows.getData().size() == 1);
    }
}
