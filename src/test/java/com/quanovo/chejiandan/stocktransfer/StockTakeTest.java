/*
 * Robolectric tests, on SDK 35, of stock-take sheets, driven by the shared `StockTransferScreens`
 * helpers. One test creates a sheet through the new-sheet screen and its goods picker, then reads
 * the saved result back through the API. Other tests seed sheets straight through the API and then
 * check the old and new detail screens. They also audit a sheet, which sets the warehouse stock to
 * the counted figure. Two more tests cover a count changed in the picker's chosen-goods popup
 * after a search, and the page reset when the warehouse is changed. After each save, the new
 * sheet's id is taken from the detail screen that the save starts.
 */
package com.quanovo.chejiandan.stocktransfer;

import static com.quanovo.chejiandan.stocktransfer.StockTransferScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillDetailNewActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillSelectGoodsActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Stock-take sheets (盘点单). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StockTakeTest {

    @Before
    public void login() {
        savedLogin();
    }

    /** Two goods counted in the first warehouse, then the sheet saved; the stand-in keeps both. */
    @Test
    public void createSheet() {
        // A new sheet defaults to the 总仓 warehouse once its details arrive.
        InventoryBillNewActivity bill = launch(InventoryBillNewActivity.class, null);
        Backend.await(() -> text(bill, R.id.warehouseTxt).equals("总仓"));
        // Asking for the previous page while on the first page is answered with a toast.
        click(bill, R.id.layout_up_page);
        assertEquals("已经是第一页", toast());

        click(bill, R.id.txt_add_goods);
        pickTwoGoods();
        RecyclerView lines = bill.findViewById(R.id.list);
        // The number of lines counted and the total are shown separately: "2" and "/2".
        Backend.await(() -> text(bill, R.id.inventoryNumTxt).equals("2"));
        assertEquals("/2", text(bill, R.id.inventoryTotalTxt));
        // Plain ints passed as measure specs carry UNSPECIFIED mode. The layout call then gives
        // the list 1080x4000, so the view holders of its first rows exist for the click.
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        // Tapping a line's content opens a dialog for entering that line's count, here 7.
        click(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        ((EditText) dialogWith(R.id.input_num).findViewById(R.id.input_num)).setText("7");
        click(dialogWith(R.id.input_num).findViewById(R.id.txt_affirm));

        // Saving asks for confirmation before the sheet is stored.
        click(bill, R.id.txt_save);
        Backend.await(() -> dialogWith(R.id.txt_dialog_yes) != null);
        click(dialogWith(R.id.txt_dialog_yes).findViewById(R.id.txt_dialog_yes));
        // The saved sheet's detail screen is started with the new sheet's id, which is read from
        // the application's started intents.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String id = detail.getStringExtra("id");
        InventoryDetailsBasisBean saved = api().stockTakeSheetDetailBasic(params("id", id)).blockingFirst();
        assertEquals("总仓", saved.getStorageName());
        // An unaudited sheet has state "0"; the audit test below sees "1" afterwards.
        assertEquals("0", saved.getInventoryState());
        List<InventoryDetailsGoodsItemBean> kept = api().getStockTakeSheetParts(params("id", id, "page", 1, "limit", 20)).blockingFirst().getItems();
        assertEquals(2, kept.size());
        // The count entered in the dialog is kept on the first line.
        assertEquals("7", kept.get(0).getCount());
    }

    /** The new-style detail shows the counts and audits the sheet (of 二号仓); the old-style one shows its goods. */
    @Test
    public void viewAndAudit() {
        // Seeds a sheet directly in storage 2 with two lines. The first is booked at 12, counted
        // at 10 and costs 25. The second is booked at 3, counted at 4 and costs 200.
        String id = api().saveStockTaskSheetBasic(params("createTime", "2026-12-17 09:00:00", "storageID", "2", "comment", "")).blockingFirst();
        api().saveStockTakeSheet(params("sheetID", id, "stockTakeTime", "2026-12-17 09:00:00", "storageID", "2",
                "detailList", "[{\"ID\":\"101\",\"GoodsName\":\"机油滤清器\",\"Qty\":\"12\",\"count\":\"10\",\"CostPrice\":\"25\"},"
                        + "{\"ID\":\"102\",\"GoodsName\":\"刹车片\",\"Qty\":\"3\",\"count\":\"4\",\"CostPrice\":\"200\"}]")).blockingFirst();

        InventoryBillDetailActivity old = launch(InventoryBillDetailActivity.class, extras("id", id));
        RecyclerView goods = old.findViewById(R.id.list);
        Backend.await(() -> rows(goods) == 2);
        // The difference value is (10-12)*25 + (4-3)*200, which is -50 + 200 = 150.
        assertEquals("¥ 150", text(old, R.id.txt_money));

        InventoryBillDetailNewActivity detail = launch(InventoryBillDetailNewActivity.class, extras("id", id));
        // The sheet number is "PD" followed by the id, and it marks the new-style screen as
        // loaded.
        Backend.await(() -> text(detail, R.id.txt_details_sn).equals("PD" + id));
        // The difference in quantity is (10-12) + (4-3), which is -1.
        Backend.await(() -> text(detail, R.id.txt_differ_total).equals("-1"));
        assertEquals("未审核", text(detail, R.id.txt_state));
        // The audit button opens a popup, and its yes button confirms the audit.
        click(detail, R.id.txt_click2);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.yes));
        Backend.await(() -> text(detail, R.id.txt_state).startsWith("已审核"));
        assertFalse(detail.findViewById(R.id.txt_click1).isShown()); // an audited sheet offers no 编辑
        // After the audit the stored state is "1".
        assertEquals("1", api().stockTakeSheetDetailBasic(params("id", id)).blockingFirst().getInventoryState());
        // 二号仓 held no 刹车片: its new stock row sells at the goods' price
        assertEquals("销售价：260.00", ((TextView) stockRow(1, "刹车片").findViewById(R.id.txt_storage_room_query_sale_price)).getText().toString());
    }

    /** The goods picker's book quantity is the sheet warehouse's stock, and the audit makes that stock the count. */
    @Test
    public void auditSetsTheWarehouseStockToTheCount() {
        // The goods' stock before the sheet, used to check the picker's booked quantity below.
        double before = stock(stockRow(0, "机油滤清器"));
        InventoryBillNewActivity bill = launch(InventoryBillNewActivity.class, null);
        InventoryBillSelectGoodsActivity goods = goodsPicker(bill);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The first listed goods is added, and saving the picker returns it to the sheet as one
        // line.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_add));
        click(goods, R.id.tv_count_save);
        RecyclerView lines = bill.findViewById(R.id.list);
        Backend.await(() -> text(bill, R.id.inventoryNumTxt).equals("1"));
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        click(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        ((EditText) dialogWith(R.id.input_num).findViewById(R.id.input_num)).setText("6");
        click(dialogWith(R.id.input_num).findViewById(R.id.txt_affirm));
        click(bill, R.id.txt_save);
        Backend.await(() -> dialogWith(R.id.txt_dialog_yes) != null);
        click(dialogWith(R.id.txt_dialog_yes).findViewById(R.id.txt_dialog_yes));
        String id = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id");
        // The saved line's book quantity equals the stock read beforehand, exactly, since the
        // delta is 0.
        assertEquals(before, Double.parseDouble(api().getStockTakeSheetParts(params("id", id, "page", 1, "limit", 20)).blockingFirst().getItems().get(0).getQty()), 0);

        InventoryBillDetailNewActivity detail = launch(InventoryBillDetailNewActivity.class, extras("id", id));
        // The audit waits until the state and the goods lines have both loaded.
        Backend.await(() -> text(detail, R.id.txt_state).equals("未审核") && ((RecyclerView) detail.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        click(detail, R.id.txt_click2);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes));
        Backend.await(() -> text(detail, R.id.txt_state).startsWith("已审核"));
        // After the audit the stock equals the count of 6, whatever it was before.
        assertEquals(6, stock(stockRow(0, "机油滤清器")), 0);
    }

    /** A count raised in the chosen-goods popup after a search is the count the sheet keeps. */
    @Test
    public void popupCountAfterSearchIsSaved() {
        InventoryBillNewActivity bill = launch(InventoryBillNewActivity.class, null);
        InventoryBillSelectGoodsActivity goods = goodsPicker(bill);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The first row's object is kept, so a reference comparison can tell when the search has
        // replaced the list.
        Object first = ((BaseQuickAdapter) list.getAdapter()).getItem(0);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_add));
        click(goods, R.id.txt_search);
        // The search reply has arrived once row 0 holds a different object.
        Backend.await(() -> ((BaseQuickAdapter) list.getAdapter()).getItem(0) != first);
        click(goods, R.id.layout_count_left);
        // The count area opens a popup listing the goods chosen before the search.
        RecyclerView chosen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        chosen.measure(1080, 4000);
        chosen.layout(0, 0, 1080, 4000);
        // The popup's add button raises the chosen goods' count from 1 to 2.
        click(chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_popup_add));
        click(goods, R.id.tv_count_save);
        BaseQuickAdapter lines = (BaseQuickAdapter) ((RecyclerView) bill.findViewById(R.id.list)).getAdapter();
        Backend.await(() -> lines.getData().size() == 1);
        // The sheet keeps the count raised in the popup.
        assertEquals("2", ((InventoryDetailsGoodsItemBean) lines.getItem(0)).getCount());
    }

    /** After paging on to page 2 of a sheet, a new warehouse's goods are listed from page 1. */
    @Test
    public void newWarehouseListsFromPageOne() {
        String id = api().saveStockTaskSheetBasic(params("createTime", "2026-12-17 09:00:00", "storageID", "2", "comment", "")).blockingFirst();
        StringBuilder lines = new StringBuilder();
        // Builds a JSON array of 11 lines, g1 to g11: "[" opens it before the first line, "," goes
        // before each later one, and "]" is appended when it is saved.
        for (int i = 1; i <= 11; i++) lines.append(i == 1 ? "[" : ",").append("{\"ID\":\"g").append(i).append("\",\"Qty\":\"1\",\"count\":\"1\"}");
        api().saveStockTakeSheet(params("sheetID", id, "stockTakeTime", "2026-12-17 09:00:00", "storageID", "2", "detailList", lines + "]")).blockingFirst();
        Bundle extras = extras("sheetID", id);
        // Passing `sheetID` together with the saved basis opens the new-sheet screen on this
        // existing sheet, whose 11 lines span two pages.
        extras.putSerializable("basisBean", api().stockTakeSheetDetailBasic(params("id", id)).blockingFirst());
        InventoryBillNewActivity bill = launch(InventoryBillNewActivity.class, extras);
        Backend.await(() -> text(bill, R.id.pageTxt).equals("1/2"));
        click(bill, R.id.layout_next_page);
        Backend.await(() -> text(bill, R.id.pageTxt).equals("2/2"));

        click(bill, R.id.layout_warehouse);
        // The warehouse change is confirmed before the warehouse list is offered.
        confirm();
        // The warehouse list is an alert dialog; it is waited for until it is showing and its list
        // view exists.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        // Choosing a warehouse empties the sheet, so the page text reads "0/0".
        Backend.await(() -> text(bill, R.id.pageTxt).equals("0/0"));
        click(bill, R.id.txt_add_goods);
        pickTwoGoods();
        Backend.await(() -> !text(bill, R.id.pageTxt).equals("0/0"));
        // The new warehouse's goods are listed from page 1 on one page, not from the page 2 that
        // was open before.
        assertEquals("1/1", text(bill, R.id.pageTxt));
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) bill.findViewById(R.id.list)).getAdapter()).getData().size());
    }

    /** The goods picker that a new sheet on 总仓 opens from 添加商品, its first rows shown and laid out. */
    private static InventoryBillSelectGoodsActivity goodsPicker(InventoryBillNewActivity bill) {
        // The picker is opened only after the default warehouse 总仓 has loaded.
        Backend.await(() -> text(bill, R.id.warehouseTxt).equals("总仓"));
        click(bill, R.id.txt_add_goods);
        InventoryBillSelectGoodsActivity goods = Robolectric.buildActivity(InventoryBillSelectGoodsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Waits for at least one goods row, then lays the list out so that the first row's view
        // holder exists for clicks.
        Backend.await(() -> rows(list) >= 1);
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        return goods;
    }

}
