/*
 * Makes other stock-in and stock-out sheets through their create screens, then checks them on the
 * detail, manage, 库存查询 and 货位查询 screens. Every sheet gets goods from pickTwoGoods, and save
 * finishes the create screen and starts its details screen with the new sheetId, which
 * savedSheetId reads back. The local click idles the main looper after each click, so posted work
 * has run when the next line checks the screen. Tests share Backend's data through the class, so
 * list checks look for their own sheet code rather than counting rows.
 */
package com.quanovo.chejiandan.lf.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.lf.ui.goods.GoodsSelectLocationActivity;
import com.quanovo.chejiandan.lf.ui.order.entry.CreateEntryOrderActivity;
import com.quanovo.chejiandan.lf.ui.order.entry.EntryManageActivity;
import com.quanovo.chejiandan.lf.ui.order.entry.EntryOrderDetailsActivity;
import com.quanovo.chejiandan.lf.ui.order.entry.SelectOrderGoodsActivity;
import com.quanovo.chejiandan.lf.ui.order.out.CreateOutOrderActivity;
import com.quanovo.chejiandan.lf.ui.order.out.OutManageActivity;
import com.quanovo.chejiandan.lf.ui.order.out.OutOrderDetailsActivity;
import com.quanovo.chejiandan.lf.ui.storageroom.StorageRoomQueryActivity;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.SelectStoreActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Other stock-in and stock-out sheets made, listed, audited and deleted through their screens against the
 * stand-in, with a saved login of shop 1.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSheetsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        Backend.login();
    }

    private static void click(View view) {
        // The click calls NoDoubleClickUtils.isDoubleClick with View.NO_ID, advances the clock one
        // second, performs the click and then idles the main looper, in that order.
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Runs the tasks the click posted, so toasts, dialogs and started activities exist when
        // the caller checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(View v, int id) {
        RecyclerView rv = v.findViewById(id);
        // A zero measure spec is UNSPECIFIED. The 1080 by 5000 layout creates the child views that
        // getChildAt and findViewHolderForAdapterPosition read. The list is laid out again on each
        // call, so rows loaded since the last call appear.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** Picks goods on the goods screen the sheet opens: the first seeded goods twice, the second once. */
    private static void pickTwoGoods(Activity sheet, int chooseId) {
        click(sheet.findViewById(chooseId));
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(SelectOrderGoodsActivity.class.getName(), next.getComponent().getClassName());
        SelectOrderGoodsActivity goods = Robolectric.buildActivity(SelectOrderGoodsActivity.class, next).setup().get();
        // At least two goods must load before rows 0 and 1 can be added.
        Backend.await(() -> list(goods, R.id.recyclerView).getAdapter().getItemCount() >= 2);
        RecyclerView rv = list(goods, R.id.recyclerView);
        // The holder is looked up again before each click, since the previous click may have
        // rebound the row.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add));
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add));
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add));
        // Two adds on the first goods and one on the second give a count of 3.
        assertEquals("3", text(goods, R.id.tv_count_amount));
        click(goods.findViewById(R.id.tv_count_save));
        assertTrue(goods.isFinishing());
    }

    private static String savedSheetId(Activity sheet, Class<?> details) {
        // A saved sheet finishes the create screen and starts its details screen, and the new
        // sheet's id travels as sheetId.
        Backend.await(sheet::isFinishing);
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(details.getName(), next.getComponent().getClassName());
        return next.getStringExtra("sheetId");
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Answers the latest dialog with its yes button, through the local click.
        click(dialog.findViewById(R.id.txt_dialog_yes));
    }

    @Test
    public void stockInSheetIsSavedListedAndAudited() {
        CreateEntryOrderActivity create = Robolectric.setupActivity(CreateEntryOrderActivity.class);
        pickTwoGoods(create, R.id.tv_procure_order_choose_goods);
        assertEquals(2, list(create, R.id.recyclerView_goods).getAdapter().getItemCount());
        ((TextView) create.findViewById(R.id.et_remark)).setText("月初补货");
        // The in-type popup only opens once its types have loaded, so the click is repeated inside
        // the condition until a popup window exists.
        Backend.await(() -> { click(create.findViewById(R.id.tv_in_type)); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        // Child 1 of the popup list is the 其他入库 type.
        click(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recyclerView).getChildAt(1));
        assertEquals("其他入库", text(create, R.id.tv_in_type));
        click(create.findViewById(R.id.txt_save));
        String sheetId = savedSheetId(create, EntryOrderDetailsActivity.class);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), EntryOrderDetailsActivity.class).putExtra("sheetId", sheetId);
        EntryOrderDetailsActivity details = Robolectric.buildActivity(EntryOrderDetailsActivity.class, open).setup().get();
        // The sheet code shows with the QT prefix once the details have loaded.
        Backend.await(() -> text(details, R.id.txt_order_num).startsWith("单号：QT"));
        assertEquals("未审核", text(details, R.id.txt_order_state));
        assertEquals("备注：月初补货", text(details, R.id.txt_comment));
        assertEquals(2, list(details, R.id.list).getAdapter().getItemCount());
        List<OrderGoodObject> rows = ((com.chad.library.adapter.base.BaseQuickAdapter) list(details, R.id.list).getAdapter()).getData();
        // The first line carries count 2, from the two adds on the first goods.
        assertEquals("2", rows.get(0).getCount());

        click(details.findViewById(R.id.txt_order));
        confirm();
        Backend.await(() -> "已审核".equals(text(details, R.id.txt_order_state)));
        // Once audited, the bottom action bar is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.layout_bottom).getVisibility());

        EntryManageActivity manage = Robolectric.setupActivity(EntryManageActivity.class);
        Backend.await(() -> list(manage, R.id.list).getAdapter().getItemCount() > 0);
        boolean found = false;
        RecyclerView rv = list(manage, R.id.list);
        // Only rows laid out as children are checked, and found is OR-ed over them, so one row
        // matching all four texts is enough.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            found |= ("QT" + sheetId).equals(((TextView) row.findViewById(R.id.txt_sn)).getText().toString())
                    && "已审核".equals(((TextView) row.findViewById(R.id.txt_status)).getText().toString())
                    && "审核人：管理员".equals(((TextView) row.findViewById(R.id.txt_name)).getText().toString())
                    && "入库类型：其他入库".equals(((TextView) row.findViewById(R.id.txt_type)).getText().toString());
        }
        assertTrue(found);
    }

    /** Whether the list shows the sheet code, once it has reloaded. */
    private static boolean lists(Activity manage, String code) {
        RecyclerView rv = list(manage, R.id.list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView sn = rv.getChildAt(i).findViewById(R.id.txt_sn);
            // Rows without a txt_sn view are skipped.
            if (sn != null && code.equals(sn.getText().toString())) return true;
        }
        return false;
    }

    /** The stock-in list takes its dates and shops: a sheet of today's 车间单示范店 leaves it for 上个月 and for 车间单二店. */
    @Test
    public void stockInListTakesItsDatesAndShops() {
        CreateEntryOrderActivity create = Robolectric.setupActivity(CreateEntryOrderActivity.class);
        pickTwoGoods(create, R.id.tv_procure_order_choose_goods);
        click(create.findViewById(R.id.txt_save));
        String code = "QT" + savedSheetId(create, EntryOrderDetailsActivity.class);

        EntryManageActivity manage = Robolectric.setupActivity(EntryManageActivity.class);
        Backend.await(() -> lists(manage, code));
        // Time range 5 must drop the new sheet and range 1 must show it again; the condition
        // compares presence with range == 1.
        for (int range : new int[]{5, 1}) {
            click(manage.findViewById(R.id.layout_time));
            View time = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(list(time, R.id.select_time_range).getChildAt(range));
            click(time.findViewById(R.id.txt_save));
            Backend.await(() -> lists(manage, code) == (range == 1));
        }
        click(manage.findViewById(R.id.layout_store_name));
        // The shop picker is started for a result, and its Intent is kept to hand the result back
        // below.
        Intent pick = shadowOf(manage).getNextStartedActivityForResult().intent;
        SelectStoreActivity shops = Robolectric.buildActivity(SelectStoreActivity.class, pick).setup().get();
        Backend.await(() -> list(shops, R.id.right_recyclerview).getChildCount() > 2);
        // Rows 1 and 2 are clicked in turn and the screen then names 车间单二店, so the two clicks
        // leave the second shop as the choice.
        click(list(shops, R.id.right_recyclerview).getChildAt(1).findViewById(R.id.ll_right));
        click(list(shops, R.id.right_recyclerview).getChildAt(2).findViewById(R.id.ll_right));
        click(shops.findViewById(R.id.txt_save));
        // The picker's result code and Intent are delivered to the manage screen by hand with
        // receiveResult.
        shadowOf(manage).receiveResult(pick, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("车间单二店", text(manage, R.id.tv_store_name));
        Backend.await(() -> !lists(manage, code));
    }

    @Test
    public void aSheetWithoutGoodsIsNotSaved() {
        // With no goods picked, save only shows a toast and the create screen stays open, for
        // stock-in and stock-out alike.
        CreateEntryOrderActivity create = Robolectric.setupActivity(CreateEntryOrderActivity.class);
        click(create.findViewById(R.id.txt_save));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        CreateOutOrderActivity out = Robolectric.setupActivity(CreateOutOrderActivity.class);
        click(out.findViewById(R.id.txt_save));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(out.isFinishing());
    }

    @Test
    public void stockOutSheetIsSavedListedApartAndDeleted() {
        CreateOutOrderActivity create = Robolectric.setupActivity(CreateOutOrderActivity.class);
        pickTwoGoods(create, R.id.tv_select_goods);
        ((TextView) create.findViewById(R.id.et_name)).setText("张三");
        click(create.findViewById(R.id.txt_save));
        String sheetId = savedSheetId(create, OutOrderDetailsActivity.class);

        OutManageActivity manage = Robolectric.setupActivity(OutManageActivity.class);
        Backend.await(() -> list(manage, R.id.list).getAdapter().getItemCount() > 0);
        RecyclerView rv = list(manage, R.id.list);
        boolean found = false;
        for (int i = 0; i < rv.getChildCount(); i++) {
            String sn = ((TextView) rv.getChildAt(i).findViewById(R.id.txt_sn)).getText().toString();
            found |= ("QT" + sheetId).equals(sn);
            // Every listed row's type starts with 出库类型, so the stock-out list holds stock-out
            // sheets only.
            assertTrue(((TextView) rv.getChildAt(i).findViewById(R.id.txt_type)).getText().toString().startsWith("出库类型"));
        }
        assertTrue(found);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), OutOrderDetailsActivity.class).putExtra("sheetId", sheetId);
        OutOrderDetailsActivity details = Robolectric.buildActivity(OutOrderDetailsActivity.class, open).setup().get();
        Backend.await(() -> text(details, R.id.txt_order_num).startsWith("单号："));
        // An unaudited stock-out shows its bottom bar, which holds the delete button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_bottom).getVisibility());
        click(details.findViewById(R.id.txt_order_delete));
        confirm();
        Backend.await(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        OutManageActivity again = Robolectric.setupActivity(OutManageActivity.class);
        // Only an attached adapter is waited for, because the list may hold none of the test's
        // rows once the sheet is gone.
        Backend.await(() -> list(again, R.id.list).getAdapter() != null);
        RecyclerView rows = list(again, R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView sn = rows.getChildAt(i).findViewById(R.id.txt_sn);
            // A row without txt_sn passes; any other row must not show the deleted sheet's code.
            assertTrue(sn == null || !("QT" + sheetId).equals(sn.getText().toString()));
        }
    }

    /** The stock a line shows for its warehouse is what an audited stock-out takes its count from (库存查询 10 -> 8). */
    @Test
    public void auditedStockOutMovesTheStockItsLineShowed() {
        CreateOutOrderActivity create = Robolectric.setupActivity(CreateOutOrderActivity.class);
        pickTwoGoods(create, R.id.tv_select_goods);
        click(list(create, R.id.recycler_view_goods).getChildAt(0).findViewById(R.id.item_layout_procure_order_goods_warehouse));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        Backend.await(() -> "库存：10".equals(((TextView) list(create, R.id.recycler_view_goods).getChildAt(0).findViewById(R.id.item_tv_inventory)).getText().toString()));
        // The line object is kept so that stockRow can match its goods name and warehouse name
        // later.
        OrderGoodObject line = (OrderGoodObject) ((com.chad.library.adapter.base.BaseQuickAdapter) list(create, R.id.recycler_view_goods).getAdapter()).getData().get(0);
        click(create.findViewById(R.id.tv_order_save));
        // tv_order_save asks first, and confirm answers it; the details then show an audit time
        // and 管理员.
        confirm();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OutOrderDetailsActivity.class).putExtra("sheetId", savedSheetId(create, OutOrderDetailsActivity.class));
        OutOrderDetailsActivity details = Robolectric.buildActivity(OutOrderDetailsActivity.class, open).setup().get();
        Backend.await(() -> text(details, R.id.txt_time).matches("审核时间：\\d{4}-.* 管理员"));

        StorageRoomQueryActivity query = Robolectric.setupActivity(StorageRoomQueryActivity.class);
        Backend.await(() -> stockRow(query, line) != null);
        assertEquals("库存：8.0", ((TextView) stockRow(query, line).findViewById(R.id.txt_storage_room_query_qty)).getText().toString());
    }

    /** An audited stock-in line into a warehouse holding none of its goods makes the goods' row there (货位查询: 二号仓's 刹车片). */
    @Test
    public void auditedStockInMakesTheGoodsRowInItsWarehouse() {
        CreateEntryOrderActivity create = Robolectric.setupActivity(CreateEntryOrderActivity.class);
        pickTwoGoods(create, R.id.tv_procure_order_choose_goods);
        List<OrderGoodObject> lines = ((com.chad.library.adapter.base.BaseQuickAdapter) list(create, R.id.recyclerView_goods).getAdapter()).getData();
        // The line order is not fixed, so the brake-pad line's index is found from its goods name.
        int pads = lines.get(0).getGoodsName().endsWith("刹车片") ? 0 : 1;
        click(list(create, R.id.recyclerView_goods).getChildAt(pads).findViewById(R.id.item_layout_procure_order_goods_warehouse));
        ((android.widget.NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view)).setValue(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        Backend.await(() -> { click(create.findViewById(R.id.tv_in_type)); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        click(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.recyclerView).getChildAt(1));
        click(create.findViewById(R.id.txt_save));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EntryOrderDetailsActivity.class).putExtra("sheetId", savedSheetId(create, EntryOrderDetailsActivity.class));
        EntryOrderDetailsActivity details = Robolectric.buildActivity(EntryOrderDetailsActivity.class, open).setup().get();
        Backend.await(() -> text(details, R.id.txt_order_state).equals("未审核"));
        click(details.findViewById(R.id.txt_order));
        confirm();
        Backend.await(() -> "已审核".equals(text(details, R.id.txt_order_state)));
        // The delta of 0 requires exactly one 刹车片 in 二号仓: the brake-pad line's count, placed where
        // that warehouse held none.
        assertEquals(1, secondStoreBrakePads(), 0);
    }

    /** 货位查询's stock of 刹车片 in 二号仓 (no row: 0). */
    private static double secondStoreBrakePads() {
        GoodsSelectLocationActivity places = Robolectric.setupActivity(GoodsSelectLocationActivity.class);
        // At least three rows must load before the search.
        Backend.await(() -> list(places, R.id.recyclerView_goods).getChildCount() >= 3);
        RecyclerView rows = list(places, R.id.recyclerView_goods);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_goods_brand_name)).getText().toString().endsWith("刹车片")
                    && "仓库：二号仓".equals(((TextView) row.findViewById(R.id.txt_storage_name)).getText().toString())) {
                // 货位查询 writes stock as 库存: with an ASCII colon before the number, so the prefix is
                // stripped and the rest parsed as a double.
                return Double.parseDouble(((TextView) row.findViewById(R.id.txt_qty)).getText().toString().replace("库存:", ""));
            }
        }
        return 0;
    }

    /** The 库存查询 row of the line's goods and warehouse, whatever rows other tests' sheets added. */
    private static View stockRow(Activity query, OrderGoodObject line) {
        // A row matches when its brand text ends with the line's goods name and its warehouse text
        // is 仓库： followed by the line's storage name; rows from other sheets fail one of the two
        // checks.
        RecyclerView rows = list(query, R.id.storage_room_query_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_storage_room_query_brand_name)).getText().toString().endsWith(line.getGoodsName())
                    && ("仓库：" + line.getStorageName()).equals(((TextView) row.findViewById(R.id.txt_storage_room_query_storage_name)).getText().toString())) return row;
        }
        return null;
    }
}
