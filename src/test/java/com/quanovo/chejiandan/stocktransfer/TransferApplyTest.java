/*
 * Robolectric tests of allocation requests (调拨申请). Each test logs in through savedLogin, drives
 * the request screens with the StockTransferScreens helpers, and checks results both on screen and
 * by reading the request back through the API. Some tests create requests directly with
 * unionTranferApplySave rather than through a screen. Stock is moved with audited in and out
 * sheets: every stock-out of 2 is followed by a stock-in of 2, which leaves the quantity where it
 * started. requests("1") lists this shop's requests, and a newly saved one is found at index
 * before.
 */
package com.quanovo.chejiandan.stocktransfer;

import static com.quanovo.chejiandan.stocktransfer.StockTransferScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferApplyDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferApplyListActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.TransferOrderApplyActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Allocation requests (调拨申请) asking another shop for goods. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransferApplyTest {

    @Before
    public void login() {
        // This runs before every test, so each test starts from a logged-in session.
        savedLogin();
    }

    /** A shop and two goods, saved as a draft; the stand-in keeps it with both goods. */
    @Test
    public void createRequest() {
        // Counting first lets the test find the new request by index, since it is expected at
        // position before in the list.
        int before = requests("1").size();
        TransferOrderApplyActivity apply = launch(TransferOrderApplyActivity.class, null);
        click(apply, R.id.txt_save);
        // Saving before a shop is chosen must not create a request, so the count is checked right
        // after this first save.
        assertEquals(before, requests("1").size());
        click(apply, R.id.layout_store);
        // The shop list appears in a popup window. Its row 1 is the shop whose name is checked on
        // the next line.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow(shops.findViewById(R.id.recyclerView), 1);
        assertEquals("车间单深圳店", text(apply, R.id.txt_store));

        click(apply, R.id.txt_add_goods);
        // The picker adds two goods, so the apply list should show two lines once its result comes
        // back.
        pickTwoGoods();
        RecyclerView lines = apply.findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 2);
        click(apply, R.id.txt_save);
        // The wait lasts until the list has grown by one, and then the new entry at index before
        // is read.
        Backend.await(() -> requests("1").size() == before + 1);
        TranferOrderListObject saved = requests("1").get(before);
        // A request saved this way carries sheet state "1" and a total apply quantity of 2, one
        // unit of each good.
        assertEquals("1", saved.getSheetState());
        assertEquals("2 管理员", saved.getTotalApplyQty() + " " + saved.getOperatorName());
        // The detail call with sheetID reads the saved lines back through the API, independently
        // of what the screen shows.
        List<InventoryGoodObject> goods = api().unionTranferApplyDetail(params("sheetID", saved.getID())).blockingFirst().getUnionTransferSheetDetail();
        assertEquals(2, goods.size());
        assertEquals("30", goods.get(0).getOutCostPrice());
    }

    /** The outgoing tab lists the other shop's request; a draft is submitted, an order made from the request, which is refused and left. */
    @Test
    public void listSubmitRefuse() {
        TransferApplyListActivity listScreen = launch(TransferApplyListActivity.class, null);
        RecyclerView list = listScreen.findViewById(R.id.list);
        // The list is read through the BaseQuickAdapter's data, waiting until at least one request
        // is listed.
        Backend.await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 1);

        // The request is created with no goods and isSubmit "1". Its returned id opens the detail
        // screen as type "1", where it starts as 待提交.
        String id = api().unionTranferApplySave(params("outShopID", "2", "outShopName", "车间单二店", "comment", "",
                "detailList", "[]", "isSubmit", "1")).blockingFirst().getId();
        TransferApplyDetailActivity draft = launch(TransferApplyDetailActivity.class, extras("id", id, "type", "1"));
        Backend.await(() -> text(draft, R.id.txt_state).equals("待提交"));
        // txt_click3 followed by the confirm dialog submits the request, after which the state
        // text reads 待调出方审核.
        click(draft, R.id.txt_click3);
        confirm();
        Backend.await(() -> text(draft, R.id.txt_state).equals("待调出方审核"));

        // Request "2" is opened as type "2" through a controller kept in left, so its lifecycle
        // can be ended at the end of the test.
        ActivityController<TransferApplyDetailActivity> left = Robolectric.buildActivity(TransferApplyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferApplyDetailActivity.class).putExtras(extras("id", "2", "type", "2"))).setup();
        TransferApplyDetailActivity asked = left.get();
        Backend.await(() -> text(asked, R.id.txt_state).equals("待调出方审核"));
        // 调拨单申请 asks for the request's id as an order: the new order is to the asking shop, with the request's goods
        click(asked, R.id.txt_click4);
        // txt_click4 starts the order screen. Its intent is taken and built to check what the
        // order pre-fills: one line and the asking shop.
        TransferOrderAddActivity add = Robolectric.buildActivity(TransferOrderAddActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Backend.await(() -> rows(add.findViewById(R.id.list)) == 1);
        assertEquals("车间单二店", text(add, R.id.store_txt));
        // txt_click5 followed by confirm refuses the request, and its state then reads 审核未通过.
        click(asked, R.id.txt_click5);
        confirm();
        Backend.await(() -> text(asked, R.id.txt_state).equals("审核未通过"));
        // Pausing, stopping and destroying the controller ends this detail screen's lifecycle
        // within the test.
        left.pause().stop().destroy();
    }

    /** A saved request with no remark, edited: it takes more goods (priced by its out-shop's setting), a line set to 0 stays at 0 under 减, and it saves with no remark. */
    @Test
    public void editedRequestTakesGoodsAndKeepsNoRemark() {
        // A request with no goods and no remark is created. Passing its id as orderId opens the
        // apply screen on the saved request.
        String id = api().unionTranferApplySave(params("outShopID", "2", "outShopName", "车间单二店", "comment", "",
                "detailList", "[]", "isSubmit", "1")).blockingFirst().getId();
        TransferOrderApplyActivity edit = launch(TransferOrderApplyActivity.class, extras("orderId", id));
        // The shop name appearing shows the saved request has loaded before any goods are added.
        Backend.await(() -> text(edit, R.id.txt_store).equals("车间单二店"));
        click(edit, R.id.txt_add_goods);
        pickTwoGoods();
        RecyclerView lines = edit.findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 2);
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        // txt_count opens an amount dialog, and entering 0 and affirming sets the first line to
        // zero. The list is laid out again so the tap on txt_minus reaches the current row. The
        // saved first line must still total "0.0", so 减 does not take it below zero.
        click(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_count));
        ((TextView) inDialog(R.id.edt_amount)).setText("0");
        click(inDialog(R.id.txt_affirm));
        lines.layout(0, 0, 1080, 4000);
        click(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_minus));
        click(edit, R.id.txt_save);
        // The wait re-reads the detail until both lines are saved. A second read then checks the
        // first line's count and that the remark is still blank.
        Backend.await(() -> api().unionTranferApplyDetail(params("sheetID", id)).blockingFirst().getUnionTransferSheetDetail().size() == 2);
        TranferOrderObject saved = api().unionTranferApplyDetail(params("sheetID", id)).blockingFirst();
        assertEquals("0.0", saved.getUnionTransferSheetDetail().get(0).getTotalCount());
        assertEquals("", saved.getSheet().getComment());
    }

    /** A saved request's lines show the asking shop's stock of each goods now (调入方库存): 12 机油滤清器 until 2 go out. */
    @Test
    public void requestLinesShowTheShopsStock() {
        TransferOrderApplyActivity apply = launch(TransferOrderApplyActivity.class, null);
        click(apply, R.id.layout_store);
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Row 0 of the shop popup is chosen here, where createRequest picked row 1.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), 0);
        click(apply, R.id.txt_add_goods);
        pickTwoGoods();
        Backend.await(() -> rows(apply.findViewById(R.id.list)) == 2);
        // Counting just before saving lets the new request be found at index before.
        int before = requests("1").size();
        click(apply, R.id.txt_save);
        Backend.await(() -> requests("1").size() == before + 1);

        String id = requests("1").get(before).getID();
        // A set is compared, so the order of the two lines does not matter. 12 and 4 are the
        // asking shop's stocks of the two goods.
        assertEquals(Set.of("调入方库存：12", "调入方库存：4"), inShopStock(id));
        // A stock-out of 2 of the oil filter drops 12 to 10 while the other good stays at 4. The
        // closing stock-in of 2 returns it to 12.
        audited("2");
        assertEquals(Set.of("调入方库存：10", "调入方库存：4"), inShopStock(id));
        audited("1");
    }

    private static Set<String> inShopStock(String id) {
        // The request opens as type "1", its two lines are laid out, and the txt_inqty text of
        // each is collected.
        RecyclerView lines = launch(TransferApplyDetailActivity.class, extras("id", id, "type", "1")).findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 2);
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) shown.add(((TextView) lines.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_inqty)).getText().toString());
        return shown;
    }

    /** A request's 调出方库存 is the out-shop's stock of the goods now: SQ2 asks 车间单示范店 for 机油滤清器, 12 until 2 go out. */
    @Test
    public void outShopStockIsTheShopsStockNow() {
        // The out-shop stock on request 2 is read before and after a stock-out of 2, and then 2
        // are stocked back in.
        assertEquals("调出方库存：12", outShopStock());
        audited("2");
        assertEquals("调出方库存：10", outShopStock());
        audited("1");
    }

    private static String outShopStock() {
        // Request "2" opened as type "2" has one line, and that line's txt_outqty text is
        // returned.
        RecyclerView lines = launch(TransferApplyDetailActivity.class, extras("id", "2", "type", "2")).findViewById(R.id.list);
        Backend.await(() -> rows(lines) == 1);
        lines.measure(1080, 4000);
        lines.layout(0, 0, 1080, 4000);
        return ((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_outqty)).getText().toString();
    }

    /** An audited stock-in ("1") or stock-out ("2") sheet of 2 机油滤清器 in 总仓. */
    private static void audited(String type) {
        // A sheet is created for goods 101 in storage 1 with count 2. saveInventoryFlowSheet is
        // then called with the returned id and the same type. Both calls block until their
        // response arrives.
        Object id = api().addOtherInOutSheetDetail(params("type", type, "detailList", "[{\"ID\":\"101\",\"storageID\":\"1\",\"count\":\"2\"}]")).blockingFirst();
        api().saveInventoryFlowSheet(params("id", id, "type", type)).blockingFirst();
    }

    private static List<TranferOrderListObject> requests(String type) {
        // Only the first page of up to 100 requests of the given type is read, so entries beyond
        // it are not seen.
        return api().unionTranferApplyList(params("page", 1, "limit", 100, "type", type)).blockingFirst().getItems();
    }
}
