/*
 * Robolectric tests of the tyre-warehouse screens against the test backend: listing and searching,
 * adding, changing a shop, disabling, deleting, changing the type and filtering by province. Every
 * test logs in first. It opens an activity through StorageScreens.open with an explicit intent,
 * acts on the views through the StorageScreens helpers, and waits with Backend.await for each
 * asynchronous load before it asserts. The search helper reopens the list screen, so several tests
 * use it to confirm through the server what an add or delete did. The tests rely on backend data:
 * warehouse "1" is 天河轮胎仓 and warehouse "2" is 黄埔旧仓, already disabled.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.field;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.pickInPopup;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.pickInWheel;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.pickShops;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.row;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** List, add, edit, disable and delete tyre warehouses. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

    /**
     * Runs before each test, so every screen opens with a logged-in session.
     */
    @Before
    public void login() {
        StorageScreens.login();
    }

    /**
     * Builds an explicit intent on the application context; callers add the extras a screen reads,
     * such as tireStorageId.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Searches the warehouse list for text and waits until the names it shows pass the check. */
    private static void search(String text, Predicate<List<String>> check) {
        // Opens a new list screen on each call, so the names come from a fresh server query and
        // not from an earlier screen's state.
        StorageWarehouseManagementActivity list = open(StorageWarehouseManagementActivity.class, intent(StorageWarehouseManagementActivity.class));
        BaseQuickAdapter<?, ?> adapter = rows(list.findViewById(R.id.recyclerView_goods), 0);
        EditText search = list.findViewById(R.id.et_del_input);
        search.setText(text);
        // The search is fired the way the keyboard's search key fires it, after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Backend.await re-runs the lambda until it returns true, so the check must hold for the
        // list after the search has loaded, not for an earlier state.
        Backend.await(() -> {
            List<String> names = new ArrayList<>();
            // Entry 0 of the adapter data is skipped and only entries from position 1 on are cast
            // to StorageObject. A list that holds only that first entry gives an empty names list,
            // which is what the no-match search expects.
            for (Object row : adapter.getData().subList(1, adapter.getData().size())) {
                names.add(((StorageObject) row).getStorageName());
            }
            return check.test(names);
        });
    }

    /**
     * Waits until the latest toast is exactly this text, which is how the tests detect that an
     * asynchronous save or status change has finished.
     */
    private static String toast(String text) {
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    @Test
    public void listShowsTheWarehousesAndSearchesByName() {
        // An empty search must list 天河轮胎仓 together with at least one other warehouse.
        search("", names -> names.contains("天河轮胎仓") && names.size() > 1);
        // Equality with a one-element list means searching "天河" must return that warehouse and
        // nothing else.
        search("天河", List.of("天河轮胎仓")::equals);
        search("没有这个仓", List::isEmpty);
    }

    @Test
    public void addSharedWarehouseForTwoShops() {
        AddWarehouseActivity add = open(AddWarehouseActivity.class, intent(AddWarehouseActivity.class));
        // Saving an empty form must stop at the name check before any other field is checked.
        click(add.findViewById(R.id.txt_save));
        assertEquals("请输入仓库名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_input)).setText("白云共享仓");
        // The province popup is opened only after the private provinceList has loaded; otherwise
        // it would have nothing to pick.
        Backend.await(() -> field(add, "provinceList") != null);
        click(add.findViewById(R.id.ll_province));
        pickInPopup(0);
        Backend.await(() -> field(add, "cityList") != null);
        click(add.findViewById(R.id.ll_city));
        pickInPopup(0);
        // The first city of the first province is expected to be 广州市 in the backend data.
        assertEquals("广州市", ((TextView) add.findViewById(R.id.txt_city)).getText().toString());
        click(add.findViewById(R.id.txt_save));
        // With the name and city set, the missing shop is the next thing that blocks saving.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_warehouse_type));
        // Picks the second entry of the type wheel. Another test picks entry 0 and gets 自有仓, so
        // this is the other type, the shared one this test names.
        pickInWheel(1);
        click(add.findViewById(R.id.ll_store));
        pickShops(add, 1, 2);
        // Two picked shops are shown as a count, "2店", rather than as their names.
        assertEquals("2店", ((TextView) add.findViewById(R.id.txt_store)).getText().toString());
        click(add.findViewById(R.id.txt_save));
        toast("仓库创建成功");
        // After a successful create the activity finishes itself.
        assertTrue(add.isFinishing());
        search("白云", List.of("白云共享仓")::equals);
    }

    @Test
    public void changeTheShopThenDisableTheWarehouse() {
        // Opens the details of seeded warehouse "1"; its name goes in as an extra beside the id.
        Intent details = intent(WarehouseDetailsActivity.class).putExtra("tireStorageId", "1").putExtra("storageName", "天河轮胎仓");
        WarehouseDetailsActivity warehouse = open(WarehouseDetailsActivity.class, details);
        TextView store = warehouse.findViewById(R.id.txt_store);
        // Waits for the details to load before reading the type, which is only filled in once the
        // shop text has arrived.
        Backend.await(() -> "车间单示范店".equals(store.getText().toString()));
        assertEquals("自有仓", ((TextView) warehouse.findViewById(R.id.txt_warehouse_type)).getText().toString());
        click(warehouse.findViewById(R.id.ll_store));
        // Picking a shop saves at once; the 更新成功 toast comes without any click on a save button.
        pickShops(warehouse, 1);
        toast("更新成功");
        // Reopening the details makes a new request, so the 车间单二店 it shows proves the server kept
        // the change.
        WarehouseDetailsActivity again = open(WarehouseDetailsActivity.class, details);
        TextView storeAgain = again.findViewById(R.id.txt_store);
        Backend.await(() -> "车间单二店".equals(storeAgain.getText().toString()));

        click(again.findViewById(R.id.ll_more));
        ListView menu = StorageScreens.menu();
        // An active warehouse offers 停用仓库 as the first item of its more-menu.
        assertEquals("停用仓库", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        toast("停用成功");
        StorageWarehouseManagementActivity list = open(StorageWarehouseManagementActivity.class, intent(StorageWarehouseManagementActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView_goods);
        rows(rows, 1);
        // Starts at 1 to skip entry 0 and steps until it finds id "1". If no row has that id, get
        // runs past the end and throws IndexOutOfBoundsException.
        int position = 1;
        while (!"1".equals(((StorageObject) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(position)).getId())) position++;
        // A disabled warehouse's row shows its stop-using marker.
        assertEquals(View.VISIBLE, row(rows, position).findViewById(R.id.ll_stop_using).getVisibility());
    }

    @Test
    public void deleteTheWarehouseAfterConfirming() {
        // Warehouse "2" is expected to be disabled already, so its menu starts with 启用仓库.
        Intent details = intent(WarehouseDetailsActivity.class).putExtra("tireStorageId", "2").putExtra("storageName", "黄埔旧仓");
        WarehouseDetailsActivity warehouse = open(WarehouseDetailsActivity.class, details);
        // Waits until the details object has loaded, so the menu reflects the warehouse's real
        // state.
        Backend.await(() -> field(warehouse, "storageObject") != null);
        click(warehouse.findViewById(R.id.ll_more));
        ListView menu = StorageScreens.menu();
        assertEquals("启用仓库", menu.getAdapter().getItem(0));
        // The second menu item deletes, and only after the positive button of the confirmation
        // dialog is pressed.
        menu.performItemClick(null, 1, 1);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.await(warehouse::isFinishing);
        // A search for the deleted name must now return no warehouse.
        search("黄埔", List::isEmpty);
    }

    @Test
    public void sharedWarehouseTurnedOwnBeforeItsShopIsPicked() {
        // The request body creates a shared warehouse (storageType 2) with one shop, so this test
        // does not depend on the seeded data.
        String body = "{\"storageName\":\"南沙共享仓\",\"storageType\":2,\"province\":\"440000\",\"provinceName\":\"广东省\","
                + "\"city\":\"440100\",\"cityName\":\"广州市\",\"storageShopList\":[{\"shopId\":\"1\",\"shopName\":\"车间单示范店\"}]}";
        // Calls the API directly and blocks for the first emission, the new warehouse's id, which
        // the details screen then receives as a string.
        Object id = RetrofitUtil.getInstance().getApiService().addStorage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)).blockingFirst();
        WarehouseDetailsActivity warehouse = open(WarehouseDetailsActivity.class, intent(WarehouseDetailsActivity.class)
                .putExtra("tireStorageId", id.toString()).putExtra("storageName", "南沙共享仓"));
        // Waits until the screen has read the warehouse as shared before switching its type.
        Backend.await(() -> Boolean.TRUE.equals(field(warehouse, "isSharedWarehouse")));
        // picking 自有仓 saves the warehouse at once with no shop; the info it reloads has none yet
        click(warehouse.findViewById(R.id.ll_warehouse_type));
        pickInWheel(0);
        toast("更新成功");
        // The switch is confirmed by both the private flag and the visible type text, and the shop
        // text stays empty after the reload.
        Backend.await(() -> Boolean.FALSE.equals(field(warehouse, "isSharedWarehouse")));
        assertEquals("自有仓", ((TextView) warehouse.findViewById(R.id.txt_warehouse_type)).getText().toString());
        assertEquals("", ((TextView) warehouse.findViewById(R.id.txt_store)).getText().toString());
    }

    @Test
    public void anotherProvinceDropsTheCityPickedBefore() {
        // Checks that changing the province clears a city picked under the previous province.
        StorageWarehouseManagementActivity list = open(StorageWarehouseManagementActivity.class, intent(StorageWarehouseManagementActivity.class));
        BaseQuickAdapter<?, ?> adapter = rows(list.findViewById(R.id.recyclerView_goods), 1);
        Backend.await(() -> field(list, "provinceList") != null);
        click(list.findViewById(R.id.layout_province));
        // Picks the second province, the one whose city is 上海市辖区.
        pickInPopup(1);
        // Only entry 0 is left, meaning that province has no warehouses.
        Backend.await(() -> adapter.getData().size() == 1);
        click(list.findViewById(R.id.layout_city));
        // The city list loads only after the city selector is clicked, so the test waits for it
        // before it picks.
        Backend.await(() -> field(list, "cityList") != null);
        pickInPopup(0);
        assertEquals("上海市辖区", ((TextView) list.findViewById(R.id.tv_city)).getText().toString());
        // 广东省 lists its warehouses, not those of 广东省 in 上海市辖区
        click(list.findViewById(R.id.layout_province));
        pickInPopup(0);
        // More than one entry means the first province's warehouses are back, which only happens
        // if the city filter was dropped.
        Backend.await(() -> adapter.getData().size() > 1);
        // The city label goes back to its placeholder 城市筛选.
        assertEquals("城市筛选", ((TextView) list.findViewById(R.id.tv_city)).getText().toString());
    }
}
