/*
 * Robolectric tests of allocation orders (调拨单): creating and editing an order, stocking out and
 * in, deleting, and how list and detail rows name shops, warehouses and stock. Each test logs in
 * first and creates fixture orders with unionTranferSave when it needs them. It drives the
 * activities with the StockTransferScreens helpers. Results are checked on screen, on the stock
 * query screen through stockRow and stock, and through the order list and detail API calls.
 * orders("0") reads the outgoing list, which is used to find new or deleted orders.
 */
package com.quanovo.chejiandan.stocktransfer;

import static com.quanovo.chejiandan.stocktransfer.StockTransferScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderListActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.views.MyTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Allocation orders (调拨单) to another shop. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransferOrderTest {

    @Before
    public void login() {
        // This runs before every test, so each test starts from the saved login.
        savedLogin();
    }

    /** The first warehouse, a shop and two goods; the saved order keeps both with their prices. */
    @Test
    public void createOrder() {
        // The count is taken before any save, so the new order can be found at index before.
        int before = orders("0").size();
        TransferOrderAddActivity add = launch(TransferOrderAddActivity.class, null);
        // The wait lasts until the default warehouse name has loaded before the first save.
        Backend.await(() -> text(add, R.id.warehouse_txt).equals("总仓"));
        // This first save has neither shop nor goods. After the shop is picked the second save
        // still has no goods, and the count check shows that neither save added an order.
        click(add, R.id.txt_save);
        click(add, R.id.layout_store);
        Backend.await(() -> dialogWith(R.id.wheel_view) != null);
        // The shop is chosen from a wheel dialog, and row 0 is the shop later expected on the
        // saved order.
        pickWheel(0);
        click(add, R.id.txt_save);
        assertEquals(before, orders("0").size());

        click(add, R.id.txt_add_goods);
        pickTwoGoods();
        RecyclerView lines = add.findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 2);
        click(add, R.id.txt_save);
        Backend.await(() -> orders("0").size() == before + 1);
        TranferOrderListObject saved = orders("0").get(before);
        assertEquals("车间单二店", saved.getShopName());
        TranferOrderObject detail = api().unionTranferOrderDetail(params("id", saved.getID())).blockingFirst();
        assertEquals(2, detail.getUnionTransferSheetDetail().size());
        // These totals come from the list row: 2 units in all and a total sale price of 159.5 for
        // the two goods.
        assertEquals("2", saved.getTotalCount());
        assertEquals("159.5", saved.getTotalSalePrice());

        // edited: the warehouse and the unit prices come back, and it saves as the same order
        TransferOrderAddActivity edit = launch(TransferOrderAddActivity.class, extras("orderId", saved.getID()));
        // Passing orderId opens the same screen on the saved order. The first line's transfer
        // price comes back as "27.50", with two decimals.
        Backend.await(() -> rows(edit.findViewById(R.id.list)) == 2);
        assertEquals("27.50", ((InventoryGoodObject) ((BaseQuickAdapter<?, ?>) ((RecyclerView) edit.findViewById(R.id.list)).getAdapter()).getData().get(0)).getTransferPrice());
        // The dialog holding txt_dialog_yes before this save is remembered, so the wait can tell a
        // new one apart from it. The count staying at before + 1 shows the edit updated the order
        // rather than adding one.
        Dialog created = dialogWith(R.id.txt_dialog_yes);
        click(edit, R.id.txt_save);
        Backend.await(() -> dialogWith(R.id.txt_dialog_yes) != created);
        assertEquals(before + 1, orders("0").size());
        // The out void comment read back from the detail stays blank after the edit.
        assertEquals("", api().unionTranferOrderDetail(params("id", saved.getID())).blockingFirst().getUnionTransferSheet().getOutVoidComment());
    }

    /** The outgoing tab lists an order; it is stocked out, and an incoming one (DB1, 2 机油滤清器 named with spec and unit) stocked in, each moving 库存查询 of 总仓. */
    @Test
    public void listStockOutIn() {
        // The stock of the goods in warehouse position 0, read before any change, is the base for
        // both later stock checks.
        double before = stock(stockRow(0, "机油滤清器"));
        // An outgoing order of 3 of goods 101 from storage 1 to shop 2 is created through the API.
        String id = api().unionTranferSave(params("sheetTime", "2026-12-17 09:00:00", "outHandlerName", "管理员",
                "outStorageID", "1", "inShopID", "2", "comment", "", "detailList", "[{\"ID\":\"101\",\"totalCount\":\"3\"}]")).blockingFirst();
        TransferOrderListActivity listScreen = launch(TransferOrderListActivity.class, null);
        RecyclerView list = listScreen.findViewById(R.id.list);
        Backend.await(() -> rows(list) >= 1);
        // the search box also finds an order by its remark, as its hint says
        String marked = api().unionTranferSave(params("sheetTime", "2026-12-17 10:00:00", "outHandlerName", "管理员",
                "outStorageID", "1", "inShopID", "3", "comment", "加急补货", "detailList", "[]")).blockingFirst();
        EditText input = listScreen.findViewById(R.id.edt_input);
        input.setText("加急补货");
        // The search action is sent to the box's editor listener as the keyboard's search key
        // would send it. The adapter is then polled until it holds exactly the remarked order.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Backend.await(() -> shown.getData().size() == 1 && marked.equals(((TranferOrderListObject) shown.getData().get(0)).getID()));

        // Type "0" opens the order as outgoing. txt_click3 followed by confirm stocks it out,
        // moving the state from 未出库 to 已出库.
        TransferOrderDetailActivity out = launch(TransferOrderDetailActivity.class, extras("id", id, "type", "0"));
        Backend.await(() -> text(out, R.id.txt_state).equals("未出库"));
        click(out, R.id.txt_click3);
        confirm();
        Backend.await(() -> text(out, R.id.txt_state).equals("已出库"));
        // Stocking out 3 takes the warehouse from before to before - 3, compared with zero
        // tolerance.
        assertEquals(before - 3, stock(stockRow(0, "机油滤清器")), 0);
        assertFalse(api().unionTranferOrderList("0", params("page", 1, "limit", 100, "isAudit", "0")).blockingFirst().getItems().stream().anyMatch(o -> o.getID().equals(id))); // 出库状态 未出库 leaves it out

        // Order "1" opened as type "1" is the incoming order, not yet stocked in.
        TransferOrderDetailActivity in = launch(TransferOrderDetailActivity.class, extras("id", "1", "type", "1"));
        Backend.await(() -> text(in, R.id.txt_state).equals("未入库"));
        RecyclerView lines = in.findViewById(R.id.list);
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        // The title is five fields joined by two spaces each, ending with the spec and the unit.
        assertEquals("曼牌  机油滤清器  JL-001  W712/75  个", ((TextView) lines.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        click(in, R.id.txt_click3);
        confirm();
        // After confirm, a stock-in dialog with txt_ok appears. Pressing OK with no handler chosen
        // shows the 请选择经手人 toast and leaves the dialog open.
        Backend.await(() -> dialogWith(R.id.txt_ok) != null);
        Dialog stockIn = dialogWith(R.id.txt_ok);
        click(stockIn.findViewById(R.id.txt_ok));
        assertEquals("请选择经手人", toast());
        click(stockIn.findViewById(R.id.txt_handler));
        Backend.await(() -> dialogWith(R.id.wheel_view) != null);
        // The handler is picked from a wheel shown over the stock-in dialog, and the name in row 1
        // then appears in txt_handler.
        pickWheel(1);
        assertEquals("李四", ((TextView) stockIn.findViewById(R.id.txt_handler)).getText().toString());
        click(stockIn.findViewById(R.id.txt_ok));
        Backend.await(() -> text(in, R.id.txt_state).equals("已入库"));
        // The incoming order adds 2, so the stock ends at before - 3 + 2, which is before - 1.
        assertEquals(before - 1, stock(stockRow(0, "机油滤清器")), 0);
    }

    /** A deleted order leaves the outgoing list. */
    @Test
    public void deleteOrder() {
        // An empty outgoing order to shop 3 is created only so it can be deleted.
        String id = api().unionTranferSave(params("sheetTime", "2026-12-17 09:00:00", "outHandlerName", "管理员",
                "outStorageID", "1", "inShopID", "3", "comment", "", "detailList", "[]")).blockingFirst();
        TransferOrderDetailActivity detail = launch(TransferOrderDetailActivity.class, extras("id", id, "type", "0"));
        Backend.await(() -> text(detail, R.id.txt_state).equals("未出库"));
        // txt_click2 followed by confirm deletes the order. Once the screen is finishing, no row
        // of the outgoing list may carry its id.
        click(detail, R.id.txt_click2);
        confirm();
        Backend.await(detail::isFinishing);
        for (TranferOrderListObject row : orders("0")) assertTrue(!row.getID().equals(id));
    }

    /** A saved order names this shop as its out shop; the incoming order's row names its shop, warehouse and handler. */
    @Test
    public void ordersNameTheirShops() {
        String id = api().unionTranferSave(params("sheetTime", "2026-12-17 09:00:00", "outHandlerName", "管理员",
                "outStorageID", "1", "inShopID", "2", "comment", "", "detailList", "[]")).blockingFirst();
        TransferOrderDetailActivity detail = launch(TransferOrderDetailActivity.class, extras("id", id, "type", "0"));
        RecyclerView info = detail.findViewById(R.id.list_info);
        // The info list is expected to hold 8 key/value rows, and the first of them names the out
        // shop.
        Backend.await(() -> rows(info) == 8);
        info.measure(1080, 4000);
        info.layout(0, 0, 1080, 4000);
        assertEquals("调出门店 车间单示范店", ((TextView) info.getChildAt(0).findViewById(R.id.txt_key)).getText() + " "
                + ((TextView) info.getChildAt(0).findViewById(R.id.txt_value)).getText());

        // The screen is built through a controller so it can be torn down at the end of the test.
        ActivityController<TransferOrderListActivity> screen = Robolectric.buildActivity(TransferOrderListActivity.class).setup();
        TransferOrderListActivity listScreen = screen.get();
        // The view_tab's first child holds the tabs, and its child 1 is the incoming tab. That
        // tab's list lives in the activity's fragment at index 1.
        click(((ViewGroup) ((ViewGroup) listScreen.findViewById(R.id.view_tab)).getChildAt(0)).getChildAt(1)); // 调入单
        RecyclerView incoming = listScreen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list);
        Backend.await(() -> rows(incoming) >= 1);
        incoming.measure(1080, 4000);
        incoming.layout(0, 0, 1080, 4000);
        // The first incoming row should be DB1 from shop 2, and its warehouse and handler texts
        // must not contain "null".
        View db1 = incoming.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) db1.findViewById(R.id.txt_date)).getText().toString().startsWith("DB1"));
        assertEquals("调出门店：车间单二店", ((TextView) db1.findViewById(R.id.txt_store)).getText().toString());
        assertFalse(((TextView) db1.findViewById(R.id.txt_warehouse)).getText().toString().contains("null"));
        assertFalse(((TextView) db1.findViewById(R.id.txt_user)).getText().toString().contains("null"));

        // 筛选 → 调入仓库 总仓: DB1, not yet stocked into a warehouse, leaves the incoming list.
        click(((MyTitleBar) listScreen.findViewById(R.id.view_title)).getRightLayout());
        View sift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sift.findViewById(R.id.txt_warehouse));
        Backend.await(() -> dialogWith(R.id.wheel_view) != null);
        pickWheel(0);
        click(sift.findViewById(R.id.txt_ok));
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) incoming.getAdapter()).getData().isEmpty());
        screen.pause().stop().destroy(); // its fragments drop the filter notice, which is posted sticky
    }

    /** An order's line shows its out-warehouse's stock now, not the count it was saved with (二号仓's 机油滤清器, not 总仓's); set to 0 it stays at 0 under 减. */
    @Test
    public void orderLinesShowTheWarehousesStockNow() {
        // The stock of the goods in warehouse position 1 is the value the order's line must show.
        double stock = stock(stockRow(1, "机油滤清器"));
        // The order is saved with totalCount 1 and a Qty of 99 for out storage 2. The line must
        // show the stock read above, not 99.
        String id = api().unionTranferSave(params("sheetTime", "2026-12-17 09:00:00", "outHandlerName", "管理员",
                "outStorageID", "2", "inShopID", "2", "comment", "", "detailList", "[{\"ID\":\"101\",\"totalCount\":\"1\",\"Qty\":\"99\"}]")).blockingFirst();
        TransferOrderAddActivity edit = launch(TransferOrderAddActivity.class, extras("orderId", id));
        RecyclerView lines = edit.findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 1);
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        // The line's txt_qty has its "库存：" label stripped and is compared as a number.
        assertEquals(stock, Double.parseDouble(((TextView) lines.getChildAt(0).findViewById(R.id.txt_qty)).getText().toString().replace("库存：", "")), 0);
        // Setting the count to 0, laying the list out again and tapping 减 must leave the adapter's
        // count at "0.0" rather than below zero.
        click(lines.getChildAt(0).findViewById(R.id.txt_count));
        ((TextView) inDialog(R.id.edt_amount)).setText("0");
        click(inDialog(R.id.txt_affirm));
        lines.layout(0, 0, 1080, 4000);
        click(lines.getChildAt(0).findViewById(R.id.txt_minus));
        assertEquals("0.0", ((InventoryGoodObject) ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().get(0)).getCount());
    }

    private static List<TranferOrderListObject> orders(String type) {
        // The type is passed as its own argument, and only page 1 with up to 100 orders is read.
        return api().unionTranferOrderList(type, params("page", 1, "limit", 100)).blockingFirst().getItems();
    }
}
