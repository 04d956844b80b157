/*
 * Tests the map of goods area 1 and the screens reached from it: location details, tyre entry, the
 * area picker and the location change history. map(enter) opens the area either for viewing or for
 * entering. place walks three nested RecyclerViews (map rows, shelves, places) down to one place's
 * view, and areas polls the picker's area codes. In enter mode, clicking a place opens a popup,
 * and its txt_one choice starts EnterGoodsLocationActivity. The tests read the started Intent from
 * the Robolectric shadow and open the screen themselves. The SPUtils key SP_STORAGE_QUICK_INPUT
 * switches the entry screen between quick (single) and multi mode, and it is set before the screen
 * is opened.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.row;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.List;

/** Picking a warehouse's goods area, its location map, the deposits kept in one location, entering a slip's tyres into a place (kept in its location history). */
@RunWith(RobolectricTestRunner.class)
public class LocationMapTest {

    /**
     * Runs before each test, so every screen finds a started backend and a logged-in session.
     */
    @Before
    public void login() {
        StorageScreens.login();
    }

    /** The place at (shelf, index) of the first row of area 1's map. */
    private static View place(GoodsAreaDetailsActivity map, int shelf, int index) {
        RecyclerView rowList = map.findViewById(R.id.goods_area_detail_recycler);
        // The map fills its adapter after loading, so the nested lists are searched only once it
        // exists.
        Backend.await(() -> rowList.getAdapter() != null);
        // Only row 0 of the map is used; shelf picks a shelf in that row and index picks a place
        // on that shelf. row() forces a layout so the view holders exist.
        RecyclerView shelves = row(rowList, 0).findViewById(R.id.item_goods_area_row_recycler);
        RecyclerView places = row(shelves, shelf).findViewById(R.id.item_goods_area_shelf_recycler);
        return row(places, index);
    }

    /**
     * isEnter decides what a click on a place does: false opens the place's deposits, true offers
     * entering tyres into it.
     */
    private static GoodsAreaDetailsActivity map(boolean enter) {
        return open(GoodsAreaDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsAreaDetailsActivity.class).putExtra("areaId", "1").putExtra("storageName", "天河轮胎仓")
                .putExtra("shopName", "车间单示范店").putExtra("storageId", "1").putExtra("storageType", 1)
                .putExtra("selectShop", new ArrayList<>()).putExtra("isEnter", enter));
    }

    @Test
    public void mapShowsTheTakenPlaceAndOpensItsDeposits() {
        GoodsAreaDetailsActivity map = map(false);
        View taken = place(map, 0, 0);
        assertEquals("粤A12345", ((TextView) taken.findViewById(R.id.item_goods_area_location_car_number)).getText().toString());
        // The floor view holds the digits without the F, so the test appends F before comparing.
        assertEquals("01F", ((TextView) taken.findViewById(R.id.item_goods_area_location_floor)).getText().toString() + "F");

        // The place at shelf 1, index 3 is empty, so clicking it only shows a toast and starts no
        // screen.
        click(place(map, 1, 3).findViewById(R.id.item_goods_area_location_layout));
        assertEquals("该货位暂未录入", ShadowToast.getTextOfLatestToast());

        click(taken.findViewById(R.id.item_goods_area_location_layout));
        // In view mode, a click on a taken place starts LocationDetailsActivity with the place's
        // spaceId.
        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals("1-1-1-1-1", started.getStringExtra("spaceId"));
        LocationDetailsActivity location = open(LocationDetailsActivity.class, started);
        RecyclerView sheets = location.findViewById(R.id.recyclerview);
        // Waits until at least one deposit row has loaded before reading row 0.
        rows(sheets, 0);
        TextView sheet = row(sheets, 0).findViewById(R.id.txt_order);
        assertEquals("JC202612010001", sheet.getText().toString());
    }

    /** Multi mode: clearing the first of two entered tyres leaves the second row's code alone (no mismatch warning). */
    @Test
    public void clearingOneOfTwoEnteredTyresKeepsTheOther() {
        // Sets multi mode, where each tyre gets its own input row.
        SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", false);
        GoodsAreaDetailsActivity map = map(true);
        // Shelf 1, index 0 is a free place in the seeded map.
        click(place(map, 1, 0).findViewById(R.id.item_goods_area_location_layout));
        click(StorageScreens.popup(v -> v.getId() == R.id.txt_one));
        EnterGoodsLocationActivity enter = open(EnterGoodsLocationActivity.class, shadowOf(map).getNextStartedActivity());
        Backend.await(() -> enter.findViewById(R.id.recycler) != null);
        RecyclerView tyres = enter.findViewById(R.id.recycler);
        ((EditText) row(tyres, 0).findViewById(R.id.et_goods_location_enter)).setText("202612020002");
        // A valid code in row 0 makes a second row appear; this waits until there is more than one
        // row.
        rows(tyres, 1);
        // Moves the clock on one second before the second entry, as click does before every click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((EditText) row(tyres, 1).findViewById(R.id.et_goods_location_enter)).setText("202612020002");
        // Clears the first row's entry.
        click(row(tyres, 0).findViewById(R.id.ll_del_mixed));
        assertEquals("202612020002", ((EditText) row(tyres, 1).findViewById(R.id.et_goods_location_enter)).getText().toString());
        // Passes if no dialog was shown or if the latest one is closed, meaning no mismatch
        // warning is up.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The entry screen of a taken place, in quick (single) and in multi mode, comes back with the place's tyres when the system rebuilds it. */
    @Test
    public void theEntryScreenComesBackWhenTheSystemRebuildsIt() {
        // Runs the same steps in quick mode and then in multi mode.
        for (boolean quick : new boolean[]{true, false}) {
            SPUtils.getInstance().put("SP_STORAGE_QUICK_INPUT", quick);
            GoodsAreaDetailsActivity map = map(true);
            click(place(map, 0, 0).findViewById(R.id.item_goods_area_location_layout));
            click(StorageScreens.popup(v -> v.getId() == R.id.txt_one));
            // Built through a controller instead of open, so the test can recreate the activity
            // and destroy it.
            ActivityController<EnterGoodsLocationActivity> controller = Robolectric.buildActivity(EnterGoodsLocationActivity.class,
                    shadowOf(map).getNextStartedActivity()).setup();
            // Quick mode shows the slip in single_order_info, multi mode in multi_order_info.
            int info = quick ? R.id.single_order_info : R.id.multi_order_info;
            Backend.await(() -> controller.get().findViewById(info) != null
                    && ((TextView) controller.get().findViewById(info)).getText().toString().startsWith("粤A12345"));
            // recreate destroys the activity and builds it again from its saved state; the next
            // wait proves the slip comes back.
            controller.recreate();
            Backend.await(() -> controller.get().findViewById(info) != null
                    && ((TextView) controller.get().findViewById(info)).getText().toString().startsWith("粤A12345"));
            // Tears the screen down, so the second pass starts with no entry screen left over.
            controller.pause().stop().destroy();
        }
    }

    /** The area codes the picker lists once they pass the check. */
    private static void areas(RecyclerView list, String... codes) {
        // A null adapter counts as an empty list, so the wait keeps polling until the picker has
        // loaded.
        Backend.await(() -> {
            List<String> shown = new ArrayList<>();
            if (list.getAdapter() != null) {
                for (Object area : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) shown.add(((AreaListObject) area).getCode());
            }
            // List equality checks order and count, so areas(list, "S") fails while any other area
            // is still listed.
            return shown.equals(List.of(codes));
        });
    }

    @Test
    public void pickAWarehouseAndShopThenAnAreaToEnterInto() {
        SelectGoodsAreaActivity pick = open(SelectGoodsAreaActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectGoodsAreaActivity.class));
        // Waits for the screen's private storageList to load, because the warehouse popup needs
        // it.
        Backend.await(() -> StorageScreens.field(pick, "storageList") != null);
        click(pick.findViewById(R.id.ll_warehouse_type));
        RecyclerView storages = (RecyclerView) StorageScreens.popup(v -> v.getId() == R.id.recycler);
        int position = 0;
        while (!"番禺轮胎仓".equals(((StorageListObject) ((BaseQuickAdapter<?, ?>) storages.getAdapter()).getData().get(position)).getStorageName())) position++;
        click(row(storages, position));
        RecyclerView list = pick.findViewById(R.id.recyclerView_goods);
        // After the warehouse is picked, the list narrows to that warehouse's single area S.
        areas(list, "S");
        click(pick.findViewById(R.id.ll_shop_name));
        // Picks the shop in row 1 of the shop popup, which narrows the areas again.
        StorageScreens.pickInPopup(1);
        assertEquals("车间单示范店", ((TextView) pick.findViewById(R.id.txt_shop_name)).getText().toString());
        areas(list, "P");
        click(row(list, 0));
        Intent started = shadowOf(pick).getNextStartedActivity();
        // Area P has id 4, and the picker opens it in enter mode.
        assertEquals("4", started.getStringExtra("areaId"));
        assertTrue(started.getBooleanExtra("isEnter", false));
    }

    @Test
    public void enteringByRowTwiceWalksThePlacesInTheSameOrder() {
        GoodsAreaDetailsActivity map = map(true);
        List<String> walks = new ArrayList<>();
        for (int time = 0; time < 2; time++) {
            // Each pass clicks the same free place and records the order of the place ids passed
            // in the list extra.
            click(place(map, 1, 0).findViewById(R.id.item_goods_area_location_layout));
            click(StorageScreens.popup(v -> v.getId() == R.id.txt_one));
            StringBuilder walk = new StringBuilder();
            // Ids are joined with a trailing space, so the prefix check below cannot match inside
            // a longer id.
            for (Object space : (List<?>) shadowOf(map).getNextStartedActivity().getSerializableExtra("list")) walk.append(((AreaSpaceObject) space).getId()).append(' ');
            walks.add(walk.toString());
        }
        // The walk goes 1 then 2 in the first group and 2 then 1 in the next, turning back at each
        // end.
        assertTrue(walks.get(0).startsWith("1-1-1-1-1 1-1-1-1-2 1-1-1-2-2 1-1-1-2-1 "));
        // Two walks from the same place must give the same order.
        assertEquals(walks.get(0), walks.get(1));
    }

    @Test
    public void enterASlipsTyresIntoAFreePlace() {
        GoodsAreaDetailsActivity map = map(true);
        click(place(map, 1, 0).findViewById(R.id.item_goods_area_location_layout));
        click(StorageScreens.popup(v -> v.getId() == R.id.txt_one));
        Intent entering = shadowOf(map).getNextStartedActivity();
        EnterGoodsLocationActivity enter = open(EnterGoodsLocationActivity.class, entering);
        Backend.await(() -> enter.findViewById(R.id.et_del_input) != null);
        EditText code = enter.findViewById(R.id.et_del_input);
        // A code of 13 digits is refused at once with a format toast; the next codes use 12
        // digits.
        code.setText("2026120200021");
        assertEquals("输入格式不对，请重新输入", ShadowToast.getTextOfLatestToast());
        code.setText("202612099999");
        // A well-formed but unknown code gets the not-found toast only after the backend replies,
        // so it is awaited.
        Backend.await(() -> "没有这个寄存单".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("202612020002");
        TextView slip = enter.findViewById(R.id.single_order_info);
        // A known slip loads and shows its plate.
        Backend.await(() -> slip.getText().toString().startsWith("粤B54321"));
        // Next stores the slip's tyres in the place.
        click(enter.findViewById(R.id.input_goods_location_next));

        // A fresh map in view mode rereads the places from the backend.
        GoodsAreaDetailsActivity after = map(false);
        Backend.await(() -> ((TextView) place(after, 1, 0).findViewById(R.id.item_goods_area_location_car_number))
                .getText().toString().equals("粤B54321"));
        click(place(after, 1, 0).findViewById(R.id.item_goods_area_location_layout));
        LocationDetailsActivity location = open(LocationDetailsActivity.class, shadowOf(after).getNextStartedActivity());
        RecyclerView sheets = location.findViewById(R.id.recyclerview);
        rows(sheets, 0);
        TextView tyres = row(sheets, 0).findViewById(R.id.txt_num);
        // The place lists the slip with its two tyres.
        assertEquals("2条轮胎", tyres.getText().toString());
        // the slip's move is in its 库位变更记录
        LocationChangeHistoryActivity history = open(LocationChangeHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LocationChangeHistoryActivity.class).putExtra("id", "JC2"));
        RecyclerView changes = history.findViewById(R.id.recyclerView);
        rows(changes, 0);
        // The first history row gives the place the slip moved to.
        assertEquals("变更后：A-1-2", ((TextView) row(changes, 0).findViewById(R.id.txt_before)).getText().toString());
        // 清空 takes the tyres out again: the slip is left with no place
        open(EnterGoodsLocationActivity.class, entering).clearLocation();
        // Asks the API for page 1 of the tyre list until slip JC2 shows no location.
        Backend.await(() -> RetrofitUtil.getInstance().getApiService().getTireList(java.util.Map.of("page", 1)).blockingFirst().getItems().stream()
                .anyMatch(s -> "JC2".equals(s.getId()) && s.getLocation() == null));
    }
}
