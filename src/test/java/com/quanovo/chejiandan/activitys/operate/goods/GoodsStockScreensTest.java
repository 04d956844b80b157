/*
 * Drives the goods list, goods editing, per-warehouse stock and goods-location screens through
 * Robolectric against Backend, which is started once for the class, and each test begins with a
 * fresh login. Taps go through click(), which idles the main looper so that work posted by the tap
 * runs before the test reads the screen. Lists are read by laying out their RecyclerView with
 * rows() or row() and reading child views. Each wait on loaded data is a Backend.await condition,
 * and some outcomes are checked by calling ApiService directly.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectLocationActivity;
import com.quanovo.chejiandan.bean.OperateGoodsDetailsBean;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.goods.GoodsSelectLocationActivity;
import com.quanovo.chejiandan.lf.ui.storageroom.StorageRoomQueryActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods list, editing goods (its row opens them), stock by warehouse and goods locations, against the
 * stand-in's two seeded goods (机油滤清器 101, 刹车片 102), with a saved login of shop 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsStockScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        Backend.login();
    }

    /**
     * Each tap first calls NoDoubleClickUtils with View.NO_ID and moves the Robolectric clock on
     * by one second, so taps made back to back in a test are a second apart in time; idling the
     * main looper afterwards runs whatever the click posted.
     */
    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of one view id in the list's rows. */
    private static List<String> rows(Activity a, int listId, int textId) {
        // A RecyclerView has no child views until it is measured and laid out; the 1080 by 5000
        // pixel layout holds only the rows that fit in that height.
        RecyclerView rv = a.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            // Rows without the requested text view, such as headers or footers, are skipped rather
            // than failing.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void goodsListShowsTheShopsGoodsAndSearchesByName() {
        OperateGoodsManageActivity screen = Robolectric.setupActivity(OperateGoodsManageActivity.class);
        // The list loads asynchronously, so the test waits for both seeded goods before reading
        // the first name.
        Backend.await(() -> rows(screen, R.id.recyclerView, R.id.tv_goods_name).size() == 2);
        assertEquals("机油滤清器", rows(screen, R.id.recyclerView, R.id.tv_goods_name).get(0));
        ((TextView) screen.findViewById(R.id.edt_name)).setText("刹车");
        click(screen.findViewById(R.id.txt_search));
        // Searching for "刹车" narrows the list from two rows to one.
        Backend.await(() -> rows(screen, R.id.recyclerView, R.id.tv_goods_name).size() == 1);
        assertTrue(rows(screen, R.id.recyclerView, R.id.tv_goods_name).get(0).contains("刹车片"));
        assertEquals("库存：4", rows(screen, R.id.recyclerView, R.id.tv_goods_qty).get(0));
        click(screen.findViewById(R.id.layout_stock));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        Backend.await(() -> rows(screen, R.id.recyclerView, R.id.tv_goods_name).isEmpty()); // 无库存: 刹车片 has 4
    }

    @Test
    public void stockIsShownPerWarehouse() {
        StorageRoomQueryActivity screen = Robolectric.setupActivity(StorageRoomQueryActivity.class);
        // Both the header's warehouse name and the two stock rows arrive asynchronously, so one
        // await covers both.
        Backend.await(() -> "总仓".equals(((TextView) screen.findViewById(R.id.tv_storage_room_query_name)).getText().toString())
                && rows(screen, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_qty).size() == 2);
        for (String warehouse : rows(screen, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_storage_name)) {
            assertTrue(warehouse, warehouse.contains("总仓"));
        }
        // 库存 down to 无库存: 总仓's goods in stock go
        click(screen.findViewById(R.id.tv_storage_room_query_inventory));
        click(popupRow(R.id.recyclerView, 2));
        // After the filter every quantity, with its "库存：" prefix stripped, must parse to zero or
        // less; noneMatch is also true when the list is empty.
        Backend.await(() -> rows(screen, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_qty).stream().noneMatch(q -> Double.parseDouble(q.replace("库存：", "")) > 0));
    }

    /** 库存查询 and 货位查询 name a goods item and its brand as its record does, after it is renamed. */
    @Test
    public void stockAndLocationListsShowTheGoodsAsRenamed() {
        Map<String, Object> edit = new HashMap<>();
        edit.put("id", "102");
        edit.put("goodsName", "陶瓷刹车片");
        edit.put("brand", "布雷博");
        // The rename goes straight to ApiService and blocks for its answer, so both screens below
        // load after the change is stored.
        api().editLocalGoods(edit).blockingFirst();
        StorageRoomQueryActivity stock = Robolectric.setupActivity(StorageRoomQueryActivity.class);
        // Rows join brand and name with one space, giving "布雷博 陶瓷刹车片".
        Backend.await(() -> rows(stock, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_brand_name).contains("布雷博 陶瓷刹车片"));
        GoodsSelectLocationActivity places = Robolectric.setupActivity(GoodsSelectLocationActivity.class);
        Backend.await(() -> rows(places, R.id.recyclerView_goods, R.id.txt_goods_brand_name).contains("布雷博 陶瓷刹车片"));
        Map<String, Object> braking = new HashMap<>();
        braking.put("categoryID", "12");
        // Goods codes are made distinct because one goods item can have several location rows in
        // category 12.
        assertEquals(List.of("SC-002"), api().listGoodsLocationDataAppPage(braking).blockingFirst().getItems().stream().map(g -> g.getGoodsCode()).distinct().collect(java.util.stream.Collectors.toList()));
    }

    /** A place added under 添加 is one of its warehouse's places that the stock-in place picker offers. */
    @Test
    public void placeAddedIsOfferedWhenStockingIn() {
        GoodsSelectLocationActivity screen = Robolectric.setupActivity(GoodsSelectLocationActivity.class);
        // The location screen starts with three goods rows.
        Backend.await(() -> rows(screen, R.id.recyclerView_goods, R.id.txt_location).size() == 3);
        // Tapping the third row selects it before save opens the location popup.
        click(row(screen.findViewById(R.id.recyclerView_goods), 2));
        click(screen.findViewById(R.id.ll_visit_save));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popup_add));
        ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("C-09-09");
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // The new place is assigned to the selected row, which then shows it with the "货位："
        // prefix.
        Backend.await(() -> rows(screen, R.id.recyclerView_goods, R.id.txt_location).contains("货位：C-09-09"));

        Intent line = new Intent(RuntimeEnvironment.getApplication(), OperateSelectLocationActivity.class).putExtra("storageID", "1").putExtra("type", "procure");
        OperateSelectLocationActivity picker = Robolectric.buildActivity(OperateSelectLocationActivity.class, line).setup().get();
        // The picker for warehouse "1" in "procure" mode must list exactly these three places in
        // this order, including the added one.
        Backend.await(() -> rows(picker, R.id.recyclerView, android.R.id.text1).equals(List.of("A-01-01", "A-01-02", "C-09-09")));
    }

    private static ApiService api() {
        return RetrofitUtil.getInstance().getApiService();
    }

    /** The row at position, laid out so that it exists. */
    private static View row(RecyclerView rv, int position) {
        // Width is exact and height at most 5000 so the rows below the first screen are laid out
        // too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out,
        // which makes this line throw a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at position of a list in the popup shown last. */
    private static View popupRow(int listId, int position) {
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId);
        // The popup's list may fill after the popup appears, so row() is only called once the
        // adapter holds the requested position.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        return row(rv, position);
    }

    @Test
    public void editedGoodsKeepsItsNewNameAndPickedBrand() {
        OperateGoodsManageActivity list = Robolectric.setupActivity(OperateGoodsManageActivity.class);
        Backend.await(() -> rows(list, R.id.recyclerView, R.id.tv_goods_name).size() == 2);
        // Tapping the first row (机油滤清器, goods 101) starts the editing screen; the intent is
        // replayed below because Robolectric does not start activities on its own.
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The assignment compiles only because OperateGoodsManageDetailsActivity extends
        // OperateUpdateGoodsActivity.
        OperateUpdateGoodsActivity edit = Robolectric.buildActivity(OperateGoodsManageDetailsActivity.class, open).setup().get();
        EditText name = edit.findViewById(R.id.et_add_goods_name);
        Backend.await(() -> "机油滤清器".equals(name.getText().toString()));
        // the save sends the goods' prices, which come in a second answer after the details
        Backend.await(() -> {
            try {
                // The private field is read by reflection because the screen shows nothing that
                // marks the arrival of the prices.
                java.lang.reflect.Field prices = OperateUpdateGoodsActivity.class.getDeclaredField("goodsPriceBean");
                prices.setAccessible(true);
                return prices.get(edit) != null;
            } catch (ReflectiveOperationException e) {
                // A reflection failure becomes an AssertionError so the test fails at once instead
                // of waiting out the await.
                throw new AssertionError(e);
            }
        });
        // With an empty name the save is refused with an alert and the screen stays open.
        name.setText("");
        click(edit.findViewById(R.id.tv_aad_goods_ok));
        assertEquals("请输入商品名称", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        name.setText("长效机油滤清器");
        click(edit.findViewById(R.id.et_add_goods_brand));
        // The third brand row is 马勒, whose record the saved goods then carries as brand ID "3".
        click(popupRow(R.id.recyclerView, 2));
        assertEquals("马勒", ((TextView) edit.findViewById(R.id.et_add_goods_brand)).getText().toString());
        click(edit.findViewById(R.id.tv_aad_goods_ok));
        // The screen finishes only after the save is answered, so the toast and the stored record
        // are checked after that.
        Backend.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> query = new HashMap<>();
        query.put("id", "101");
        OperateGoodsDetailsBean kept = api().queryOperateGoodsDetails(query).blockingFirst();
        assertEquals("长效机油滤清器", kept.getGoodsName());
        assertEquals("3", kept.getBrandID());
    }

    @Test
    public void twoGoodsOfOneWarehouseGetTheChosenLocation() {
        GoodsSelectLocationActivity screen = Robolectric.setupActivity(GoodsSelectLocationActivity.class);
        Backend.await(() -> rows(screen, R.id.recyclerView_goods, R.id.txt_location).size() == 3);
        // Saving with nothing selected only shows a toast.
        click(screen.findViewById(R.id.ll_visit_save));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        click(row(goods, 0));
        // Rows 0 and 1 belong to different warehouses, so saving them together is refused.
        click(row(goods, 1));
        click(screen.findViewById(R.id.ll_visit_save));
        assertEquals("选择商品必须属于同一仓库", ShadowToast.getTextOfLatestToast());

        // Tapping row 1 again deselects it, leaving rows 0 and 2, which share a warehouse.
        click(row(goods, 1));
        click(row(goods, 2));
        click(screen.findViewById(R.id.ll_visit_save));
        // The second place in the popup, A-01-02, is given to both selected goods.
        click(popupRow(R.id.recyclerView_dialog, 1));
        // Rows 0 and 2 now show A-01-02, while row 1 keeps B-02-01.
        Backend.await(() -> rows(screen, R.id.recyclerView_goods, R.id.txt_location)
                .equals(List.of("货位：A-01-02", "货位：B-02-01", "货位：A-01-02")));
    }
}
