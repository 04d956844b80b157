package com.quanovo.chejiandan.stocktransfer;

import static com.quanovo.chejiandan.stocktransfer.StockTransferScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillDetailNewActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** J51, J52: stock-take sheets (盘点单). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StockTakeTest {

    @Before
    public void login() {
        savedLogin();
    }

    /** J51: two goods counted in the first warehouse, then the sheet saved; the stand-in keeps both. */
    @Test
    public void createSheet() {
        InventoryBillNewActivity bill = launch(InventoryBillNewActivity.class, null);
        Backend.await(() -> text(bill, R.id.warehouseTxt).equals("总仓"));
        click(bill, R.id.layout_up_page);
        assertEquals("已经是第一页", toast());

        click(bill, R.id.txt_add_goods);
        pickTwoGoods();
        RecyclerView lines = bill.findViewById(R.id.list);
        Backend.await(() -> text(bill, R.id.inventoryNumTxt).equals("2"));
        assertEquals("/2", text(bill, R.id.inventoryTotalTxt));
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        click(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        ((EditText) dialogWith(R.id.input_num).findViewById(R.id.input_num)).setText("7");
        click(dialogWith(R.id.input_num).findViewById(R.id.txt_affirm));

        click(bill, R.id.txt_save);
        Backend.await(() -> dialogWith(R.id.txt_dialog_yes) != null);
        click(dialogWith(R.id.txt_dialog_yes).findViewById(R.id.txt_dialog_yes));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String id = detail.getStringExtra("id");
        InventoryDetailsBasisBean saved = api().stockTakeSheetDetailBasic(params("id", id)).blockingFirst();
        assertEquals("总仓", saved.getStorageName());
        assertEquals("0", saved.getInventoryState());
        List<InventoryDetailsGoodsItemBean> kept = api().getStockTakeSheetParts(params("id", id, "page", 1, "limit", 20)).blockingFirst().getItems();
        assertEquals(2, kept.size());
        assertEquals("7", kept.get(0).getCount());
    }

    /** J52: the new-style detail shows the counts and audits the sheet; the old-style one shows its goods. */
    @Test
    public void viewAndAudit() {
        String id = api().saveStockTakeSheet(params("sheetID", "", "stockTakeTime", "2026-12-17 09:00:00", "storageID", "1",
                "detailList", "[{\"ID\":\"101\",\"GoodsName\":\"机油滤清器\",\"Qty\":\"12\",\"count\":\"10\",\"CostPrice\":\"25\"},"
                        + "{\"ID\":\"102\",\"GoodsName\":\"刹车片\",\"Qty\":\"3\",\"count\":\"4\",\"CostPrice\":\"200\"}]")).blockingFirst();

        InventoryBillDetailActivity old = launch(InventoryBillDetailActivity.class, extras("id", id));
        RecyclerView goods = old.findViewById(R.id.list);
        Backend.await(() -> rows(goods) == 2);
        assertEquals("¥ 150", text(old, R.id.txt_money));

        InventoryBillDetailNewActivity detail = launch(InventoryBillDetailNewActivity.class, extras("id", id));
        Backend.await(() -> text(detail, R.id.txt_details_sn).equals("PD" + id));
        Backend.await(() -> text(detail, R.id.txt_differ_total).equals("-1"));
        assertEquals("未审核", text(detail, R.id.txt_state));
        click(detail, R.id.txt_click2);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.yes));
        Backend.await(() -> text(detail, R.id.txt_state).startsWith("已审核"));
        assertFalse(detail.findViewById(R.id.txt_click1).isShown()); // an audited sheet offers no 编辑
        assertEquals("1", api().stockTakeSheetDetailBasic(params("id", id)).blockingFirst().getInventoryState());
    }
}
