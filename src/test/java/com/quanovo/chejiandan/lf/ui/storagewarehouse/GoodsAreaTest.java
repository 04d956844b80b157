/*
 * Tests adding, editing and deleting goods areas of warehouse 1 under Robolectric, using the
 * seeded area "1" coded A and an area coded C. Each test logs in, opens AddGoodsAreaActivity or
 * WarehouseDetailsActivity with the extras built here, and drives it with clicks and typed text.
 * It then polls Backend until the change appears in a screen that is opened again. The helpers
 * area, areasOfWarehouse and codes share one rule: the warehouse list's first adapter row is not
 * an area, so an area's adapter position is its index among the codes plus one.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.row;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AddAreaObject;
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

/** Add a goods area to a warehouse, edit it, delete another. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAreaTest {

    /**
     * Runs before each test, so every screen finds a started backend and a logged-in session.
     */
    @Before
    public void login() {
        StorageScreens.login();
    }

    /**
     * With a null areaId the intent opens the screen in add mode; a non-null id plus isEdit true
     * opens that area for editing. For example, area("1") edits the seeded area whose code is A.
     */
    private static Intent area(String areaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsAreaActivity.class)
                .putExtra("storageId", "1").putExtra("storageName", "天河轮胎仓").putExtra("storageType", 1)
                .putExtra("selectShop", new ArrayList<>());
        return areaId == null ? intent : intent.putExtra("areaId", areaId).putExtra("isEdit", true);
    }

    /** Opens warehouse 1 and waits until its area codes pass the check; gives the screen. */
    private static WarehouseDetailsActivity areasOfWarehouse(Predicate<List<String>> check) {
        WarehouseDetailsActivity warehouse = open(WarehouseDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WarehouseDetailsActivity.class).putExtra("tireStorageId", "1"));
        // rows(..., 0) waits until the adapter holds at least one row, so codes never reads a list
        // that has not loaded yet.
        BaseQuickAdapter<?, ?> adapter = rows(warehouse.findViewById(R.id.recyclerView), 0);
        // The list loads asynchronously, so the check is polled instead of asserted once; it sees
        // only the area rows.
        Backend.await(() -> check.test(codes(adapter)));
        return warehouse;
    }

    private static List<String> codes(BaseQuickAdapter<?, ?> adapter) {
        List<String> codes = new ArrayList<>();
        // subList(1, size) drops the first adapter row, which is not cast to AddAreaObject; a list
        // of one row gives no codes.
        for (Object row : adapter.getData().subList(1, adapter.getData().size())) {
            codes.add(((AddAreaObject) row).getCode());
        }
        return codes;
    }

    @Test
    public void addAreaKeepsItsRowCount() {
        AddGoodsAreaActivity add = open(AddGoodsAreaActivity.class, area(null));
        click(add.findViewById(R.id.txt_save));
        // Saving with an empty code is refused with a toast, and the screen stays open.
        assertEquals("请输入货区编号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_input_code)).setText("B");
        ViewGroup rowCount = add.findViewById(R.id.num_rows);
        // Clicks the third child of the row-count control, then reads the second child's text as
        // the count shown. The test therefore compares against whatever step the control takes,
        // not a fixed number.
        click(rowCount.getChildAt(2));
        String shown = ((TextView) rowCount.getChildAt(1)).getText().toString();
        click(add.findViewById(R.id.txt_save));
        // Saving finishes the screen once the backend accepts the new area.
        Backend.await(add::isFinishing);
        WarehouseDetailsActivity warehouse = areasOfWarehouse(codes -> codes.contains("B"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) warehouse.findViewById(R.id.recyclerView)).getAdapter();
        // indexOf("B") + 1 turns the code index back into the adapter position, because codes
        // skipped row 0.
        AddAreaObject added = (AddAreaObject) adapter.getData().get(codes(adapter).indexOf("B") + 1);
        // The new area takes the shop of the logged-in session.
        assertEquals("车间单示范店", added.getShopName());
        AddGoodsAreaActivity edit = open(AddGoodsAreaActivity.class, area(added.getId()));
        TextView rows = (TextView) ((ViewGroup) edit.findViewById(R.id.num_rows)).getChildAt(1);
        // The edit screen must load the row count chosen before saving, which shows the count was
        // stored.
        Backend.await(() -> shown.equals(rows.getText().toString()));
    }

    @Test
    public void editAreaKeepsTheNewCode() {
        AddGoodsAreaActivity edit = open(AddGoodsAreaActivity.class, area("1"));
        EditText code = edit.findViewById(R.id.et_input_code);
        // Waits for the stored code A to load before typing, so the edit starts from the saved
        // value.
        Backend.await(() -> "A".equals(code.getText().toString()));
        code.setText("A1");
        click(edit.findViewById(R.id.txt_save));
        Backend.await(edit::isFinishing);
        AddGoodsAreaActivity again = open(AddGoodsAreaActivity.class, area("1"));
        EditText codeAgain = again.findViewById(R.id.et_input_code);
        // A fresh edit screen reloads from the backend, so seeing A1 proves the new code was
        // saved.
        Backend.await(() -> "A1".equals(codeAgain.getText().toString()));
    }

    @Test
    public void deleteAreaAfterConfirming() {
        WarehouseDetailsActivity warehouse = areasOfWarehouse(codes -> codes.contains("C"));
        RecyclerView list = warehouse.findViewById(R.id.recyclerView);
        int position = codes((BaseQuickAdapter<?, ?>) list.getAdapter()).indexOf("C") + 1;
        click(row(list, position).findViewById(R.id.ll_del));
        // The area is removed only after the positive button of the confirmation dialog is
        // pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The list that is already open must refresh without C.
        Backend.await(() -> !codes((BaseQuickAdapter<?, ?>) list.getAdapter()).contains("C"));
        // Reopening the warehouse checks that the deletion lasted; areasOfWarehouse returns only
        // once its check passes.
        assertTrue(areasOfWarehouse(codes -> !codes.contains("C")) != null);
    }
}
