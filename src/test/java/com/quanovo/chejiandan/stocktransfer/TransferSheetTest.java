/*
 * Drives the transfer-sheet screens under Robolectric against the backend that Backend.await
 * polls. Each test logs in first, then clicks through screens and checks the results on screen or
 * by calling the API directly. Screens are chained by building the next activity from the intent
 * the last click started, so each step depends on the click before it having started that
 * activity. fromMainToSecond and stockColumns share the warehouse and goods picking steps, while
 * save creates sheets straight through the API for the list, audit and delete tests. Stock columns
 * are read before and after an audit to check that the audited count moves between warehouses.
 */
package com.quanovo.chejiandan.stocktransfer;

import static com.quanovo.chejiandan.stocktransfer.StockTransferScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.ui.goods.GoodsSelectLocationActivity;
import com.quanovo.chejiandan.lf.ui.transfer.TransferSheetAddActivity;
import com.quanovo.chejiandan.lf.ui.transfer.TransferSheetDetailsActivity;
import com.quanovo.chejiandan.lf.ui.transfer.TransferSheetGoodsListActivity;
import com.quanovo.chejiandan.lf.ui.transfer.TransferSheetListActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Warehouse transfer sheets (转仓单) between the shop's own warehouses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransferSheetTest {

    @Before
    public void login() {
        // Runs before every test, so every screen and direct API call below starts from a
        // logged-in session.
        savedLogin();
    }

    /** Two warehouses, two goods picked with counts, saved; the stand-in keeps the sheet. */
    @Test
    public void createSheet() {
        // Counted through the API before anything is added, so the check after saving waits for
        // exactly one more sheet and reads the new one at index before.
        int before = sheets().getItems().size();
        TransferSheetAddActivity add = fromMainToSecond();
        // The in warehouse shown is the name of wheel entry 1, which fromMainToSecond picked.
        assertEquals("二号仓", text(add, R.id.txt_in_warehouse));

        click(add, R.id.txt_add_goods);
        // The add screen only starts the goods list by intent, and Robolectric records that
        // intent. The list activity is built from it, so it gets whatever extras the add screen
        // put in.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TransferSheetGoodsListActivity goods = Robolectric.buildActivity(TransferSheetGoodsListActivity.class, pick).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously. await idles the main looper every 10 ms until both goods
        // show, and fails after 10 seconds.
        Backend.await(() -> rows(list) == 2);
        // Checks the supplier filter of listGoodsForTransSheet directly, apart from the screen:
        // only goods 102 is expected to match that supplier name.
        assertEquals(List.of("102"), api().listGoodsForTransSheet(params("page", 1, "limit", 100, "supplierName", "佛山配件商行")).blockingFirst().getItems().stream().map(g -> g.getID()).collect(Collectors.toList()));
        // Measuring and laying out the list by hand makes its view holders exist before they are
        // looked up by position. The 4000 px height leaves room for every row.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // Each plus icon adds one of that row's goods, so two goods are chosen with one each. The
        // saved sheet totals this as quantity 2.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add_goods));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_add_goods));
        // Saving the selection hands it back to the add screen, whose line list is then awaited
        // until both goods appear.
        click(goods, R.id.tv_count_save);
        RecyclerView lines = add.findViewById(R.id.recycler_view);
        Backend.await(() -> rows(lines) == 2);

        click(add, R.id.txt_save);
        Backend.await(() -> sheets().getItems().size() == before + 1);
        // Index before is the first position past the sheets counted at the start, so it holds the
        // sheet just saved.
        TransferSheetBean.Items saved = sheets().getItems().get(before);
        assertEquals("总仓", saved.getOutStorageName());
        assertEquals("二号仓", saved.getInStorageName());
        // Quantity 2 is one unit of each of the two goods, and 145 is the combined money the saved
        // sheet is expected to carry for them.
        assertEquals(2f, saved.getAmountQty(), 0);
        assertEquals(145f, saved.getAmountMoney(), 0);
    }

    /** An in warehouse equal to the out warehouse is refused before goods can be added. */
    @Test
    public void sameWarehouseRefused() {
        // Built by hand instead of through fromMainToSecond, because both wheels must pick the
        // same entry here.
        TransferSheetAddActivity add = launch(TransferSheetAddActivity.class, null);
        Backend.await(() -> !text(add, R.id.txt_out_warehouse).isEmpty()); // the warehouses the wheels offer
        click(add, R.id.txt_out_warehouse);
        // The wheel dialog appears asynchronously, so picking waits until a dialog holding the
        // wheel view is showing.
        Backend.await(() -> dialogWith(R.id.wheel_view) != null);
        pickWheel(0);
        click(add, R.id.txt_in_warehouse);
        // Entry 0 again makes the out and in warehouses the same, and the refusal toast is
        // expected right after this pick.
        pickWheel(0);
        assertEquals("转出、转入仓库不能相同", toast());
        // While both warehouses match, adding goods is blocked by the same check.
        click(add, R.id.txt_add_goods);
        assertEquals("转出、转入仓库不能相同", toast());
        // Clearing the recorded toasts makes sure the last assertion sees a toast raised by the
        // save click itself, not the one left over from the add-goods click.
        ShadowToast.reset();
        click(add, R.id.txt_save); // the same choice is not saved either
        assertEquals("转出、转入仓库不能相同", toast());
    }

    /** A count changed in the 已选商品 popup after a new search is the count the selection keeps. */
    @Test
    public void popupCountAfterSearch() {
        TransferSheetAddActivity add = fromMainToSecond();
        click(add, R.id.txt_add_goods);
        TransferSheetGoodsListActivity goods = Robolectric.buildActivity(TransferSheetGoodsListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        Backend.await(() -> rows(list) == 2);
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // One unit of row 0's goods is selected, so the popup's first row later holds it with
        // count 1.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add_goods));
        // A new search replaces the list's rows, and the selection made before it has to survive.
        click(goods, R.id.txt_search);
        // The adapter is captured once, so the wait below can read its data directly.
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waiting for two rows alone could pass on the old rows. The extra check that row 0 no
        // longer shows count 1 confirms the search results have replaced them.
        Backend.await(() -> rows(list) == 2 && !"1".equals(((TransferSheetGoodsBean) shown.getData().get(0)).getCount())); // the search's own rows
        // Opens the 已选商品 popup, which lists the current selection.
        click(goods, R.id.layout_count_left);
        // The popup's list comes from the latest popup window Robolectric recorded, and is laid
        // out so that its first row's holder exists.
        RecyclerView chosen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        chosen.measure(1080, 4000);
        chosen.layout(0, 0, 1080, 4000);
        // Raising the count in the popup from 1 to 2 must reach the screen's total, which is read
        // back as 2.
        click(chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_popup_add));
        assertEquals("2", text(goods, R.id.tv_count_amount));
    }

    /** The list shows a saved sheet; its details are audited, then another is deleted. */
    @Test
    public void listAuditDelete() {
        // Two sheets are made through the API with different times, and save returns each new
        // sheet's id as a string.
        String first = save("2026-12-17 09:00:00");
        String second = save("2026-12-17 10:00:00");
        TransferSheetListActivity listScreen = launch(TransferSheetListActivity.class, null);
        RecyclerView list = listScreen.findViewById(R.id.transfer_sheet_list);
        // The check is at least two rows because sheets saved by earlier tests in the same JVM can
        // also be listed.
        Backend.await(() -> rows(list) >= 2);

        // Details are opened with the id as an extra, and the number shown is expected to be ZC
        // followed by that id.
        TransferSheetDetailsActivity details = launch(TransferSheetDetailsActivity.class, extras("id", first));
        Backend.await(() -> text(details, R.id.txt_num).equals("ZC" + first));
        assertEquals("未审核", text(details, R.id.txt_state));
        // Auditing asks for a confirmation that confirm answers. The new state is then awaited
        // because it comes back asynchronously.
        click(details, R.id.txt_examine_click);
        confirm();
        Backend.await(() -> text(details, R.id.txt_state).equals("已审核"));
        assertFalse(details.findViewById(R.id.txt_edit_click).isShown()); // an audited sheet offers no 编辑
        // A query with stateList 0 alone must leave out the audited sheet, which checks the list's
        // state filter through the API.
        assertFalse(api().queryTransferSheetList(params("page", 1, "limit", 100, "stateList", "0")).blockingFirst().getItems().stream().anyMatch(r -> r.getID().equals(first))); // 未审核 alone leaves it out

        TransferSheetDetailsActivity other = launch(TransferSheetDetailsActivity.class, extras("id", second));
        Backend.await(() -> text(other, R.id.txt_num).equals("ZC" + second));
        click(other, R.id.txt_delete_click);
        confirm();
        // Deleting finishes the details screen, and the test waits for that before checking the
        // list.
        Backend.await(other::isFinishing);
        // Every listed sheet is checked, so the deleted id must appear nowhere.
        for (TransferSheetBean.Items row : sheets().getItems()) assertTrue(!row.getID().equals(second));
    }

    /** An audited sheet moves its count from the out warehouse to the in warehouse, as a new sheet's columns show. */
    @Test
    public void auditMovesTheCountBetweenWarehouses() {
        // Both readings come from a fresh add screen, so each reflects the stock at that moment.
        double[] before = stockColumns();
        // save builds the sheet with 2 of goods 101, moved from warehouse 1 to warehouse 2.
        TransferSheetDetailsActivity details = launch(TransferSheetDetailsActivity.class, extras("id", save("2026-12-17 11:00:00")));
        Backend.await(() -> text(details, R.id.txt_state).equals("未审核"));
        click(details, R.id.txt_examine_click);
        confirm();
        Backend.await(() -> text(details, R.id.txt_state).equals("已审核"));
        double[] after = stockColumns();
        // For example, if the columns before were out 10 and in 3, after the audit they must be 8
        // and 5. The sheet's count of 2 is subtracted from out and added to in.
        assertEquals(before[0] - 2, after[0], 0);
        assertEquals(before[1] + 2, after[1], 0);
        assertEquals(after[0], after[2], 0); // the goods picker's 库存 is the out warehouse's
    }

    /** Goods audited into a warehouse that had none of it take a location there in 货位查询, kept as a place of that warehouse. */
    @Test
    public void goodsTransferredIntoANewWarehouseTakeALocation() {
        // Built through the API with one unit of goods 102 from warehouse 1 to 2. The returned id
        // is turned into a string for the details extra.
        String id = api().addTransferSheetDetail(params("transferTime", "2026-12-17 12:00:00", "outStorageID", "1", "inStorageID", "2", "inStorageName", "二号仓",
                "handlerName", "管理员", "comment", "", "detailList", "[{\"ID\":\"102\",\"GoodsName\":\"刹车片\",\"count\":\"1\"}]")).blockingFirst().toString();
        TransferSheetDetailsActivity details = launch(TransferSheetDetailsActivity.class, extras("id", id));
        Backend.await(() -> text(details, R.id.txt_state).equals("未审核"));
        click(details, R.id.txt_examine_click);
        confirm();
        Backend.await(() -> text(details, R.id.txt_state).equals("已审核"));
        GoodsSelectLocationActivity places = launch(GoodsSelectLocationActivity.class, null);
        RecyclerView list = places.findViewById(R.id.recyclerView_goods);
        // Lays the list out on every call, because its children change as data arrives. It returns
        // the child showing 刹车片 with 二号仓 as its storage name, or null until that row appears.
        java.util.function.Supplier<View> row = () -> {
            list.measure(1080, 8000);
            list.layout(0, 0, 1080, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                String shown = ((TextView) list.getChildAt(i).findViewById(R.id.txt_goods_brand_name)).getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.txt_storage_name)).getText();
                if (shown.contains("刹车片") && shown.endsWith("二号仓")) return list.getChildAt(i);
            }
            return null;
        };
        Backend.await(() -> row.get() != null);
        click(row.get());
        // Opens the place chooser for the selected row, and its popup offers an add entry.
        click(places, R.id.ll_visit_save);
        // The add entry asks for the new place's name in a dialog, which is filled in and
        // confirmed next.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popup_add));
        ((TextView) inDialog(R.id.et_input)).setText("C-03-02");
        click(inDialog(R.id.yes));
        // The row is found again on each poll, and its location text is expected to end with the
        // new place once it is saved.
        Backend.await(() -> ((TextView) row.get().findViewById(R.id.txt_location)).getText().toString().endsWith("C-03-02"));
        // the new place is one of 二号仓's places to choose next time, and the new stock row sells at the goods' price
        click(row.get());
        click(places, R.id.ll_visit_save);
        // The same row's choices popup is expected to hold two places, with the new one second.
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView_dialog);
        Backend.await(() -> rows(choices) == 2);
        choices.measure(1080, 4000);
        choices.layout(0, 0, 1080, 4000);
        assertEquals("C-03-02", ((TextView) choices.getChildAt(1).findViewById(R.id.tv_popup_name)).getText().toString());
        assertEquals("销售价：260.00", ((TextView) stockRow(1, "刹车片").findViewById(R.id.txt_storage_room_query_sale_price)).getText().toString());
    }

    /** A new transfer sheet from the first warehouse (总仓) to the second (二号仓), picked on its wheels. */
    private static TransferSheetAddActivity fromMainToSecond() {
        // Loading the out warehouse text means the warehouse list is in, so the wheels have
        // entries to pick.
        TransferSheetAddActivity add = launch(TransferSheetAddActivity.class, null);
        Backend.await(() -> !text(add, R.id.txt_out_warehouse).isEmpty()); // the warehouses the wheels offer
        click(add, R.id.txt_out_warehouse);
        Backend.await(() -> dialogWith(R.id.wheel_view) != null);
        // Wheel entry 0 gives 总仓 and entry 1 gives 二号仓, as the names asserted in createSheet show.
        pickWheel(0);
        click(add, R.id.txt_in_warehouse);
        pickWheel(1);
        return add;
    }

    /** The 转出仓库存 and 转入仓库存 of 机油滤清器 on a new sheet from 总仓 to 二号仓, and the 库存 its goods picker showed. */
    private static double[] stockColumns() {
        TransferSheetAddActivity add = fromMainToSecond();
        click(add, R.id.txt_add_goods);
        TransferSheetGoodsListActivity goods = Robolectric.buildActivity(TransferSheetGoodsListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // At least one row is enough, because only row 0 is read.
        Backend.await(() -> rows(list) >= 1);
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        // The picker's 库存 text is read before the goods is added, and it becomes the third column.
        String picked = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_tv_transfer_sheet_goods_stock)).getText().toString();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add_goods));
        click(goods, R.id.tv_count_save);
        RecyclerView lines = add.findViewById(R.id.recycler_view);
        // Each read lays the lines list out again, so row 0's holder reflects the latest data.
        java.util.function.IntFunction<String> shown = id -> {
            lines.measure(1080, 4000);
            lines.layout(0, 0, 1080, 4000);
            return ((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
        };
        // Waits until the in-warehouse stock has loaded. Text ending in ：0.0 counts as not yet
        // filled in.
        Backend.await(() -> rows(lines) == 1 && !shown.apply(R.id.txt_in).endsWith("：0.0"));
        // Labels are stripped and the numbers parsed, so 转出仓库存：10.0 gives 10.0. The order is out,
        // in, then the picker's value.
        return new double[]{Double.parseDouble(shown.apply(R.id.txt_out_qty).replace("转出仓库存：", "")), Double.parseDouble(shown.apply(R.id.txt_in).replace("转入仓库存：", "")),
                Double.parseDouble(picked.replace("库存 ", ""))};
    }

    private static TransferSheetBean sheets() {
        // Reads all sheets on the first page of up to 100 rows straight from the API.
        return api().queryTransferSheetList(params("page", 1, "limit", 100)).blockingFirst();
    }

    private static String save(String time) {
        // Creates a sheet moving 2 of goods 101 from warehouse 1 to warehouse 2 at the given time.
        // It returns the id the API answers, as a string.
        return api().addTransferSheetDetail(params("transferTime", time, "outStorageID", "1", "inStorageID", "2",
                "handlerName", "管理员", "comment", "", "detailList", "[{\"ID\":\"101\",\"GoodsName\":\"机油滤清器\",\"count\":\"2\"}]"))
                .blockingFirst().toString();
    }
}
