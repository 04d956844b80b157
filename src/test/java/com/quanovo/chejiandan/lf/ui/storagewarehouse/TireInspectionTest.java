/*
 * Tests TireInspectionActivity opened from a repair order passed as the carMessage extra. The
 * order is either parsed from JSON or created through ApiService.queryOperateAddRepairOrder. Each
 * test waits for the fragment in content_frame, ticks tyres and tyre states, and saves a draft
 * with right_text. The draft is then checked by opening DepositSlipDetailsActivity with the
 * inspection's private id field, which the save fills in, or through ApiService calls.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.field;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.httputils.ApiService;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireEnterDepositObject;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Inspect a customer's tyres for storage, from the repair order that brought the car in. */
@RunWith(RobolectricTestRunner.class)
public class TireInspectionTest {

    /**
     * Runs before each test, so every screen finds a started backend and a logged-in session.
     */
    @Before
    public void login() {
        StorageScreens.login();
    }

    @Test
    public void incompleteTyreIsRefusedThenTheDraftIsKept() {
        // Builds the order from JSON with only the order, car and customer fields; the slip later
        // shows its plate and name.
        OperateAddRepairOrderBean order = new Gson().fromJson("{\"id\":\"R1\",\"code\":\"WX20261201001\",\"plateNumber\":\"粤D88888\","
                + "\"carID\":\"8\",\"customerID\":\"6\",\"mobilePhone\":\"13800000006\",\"customerName\":\"赵六\",\"carModel\":\"本田 雅阁\"}",
                OperateAddRepairOrderBean.class);
        TireInspectionActivity inspection = open(TireInspectionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TireInspectionActivity.class).putExtra("carMessage", order));
        // Waits for the inspection fragment before clicking the tyre tabs.
        Backend.await(() -> inspection.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);

        click(inspection.findViewById(R.id.ll_left_front));
        // Left front is ticked with none of its details filled in, so moving on is refused with a
        // toast naming that tyre.
        click(inspection.findViewById(R.id.ll_next));
        assertEquals("左前轮胎没有输入全", ShadowToast.getTextOfLatestToast());

        click(inspection.findViewById(R.id.right_text));
        // Saving the draft succeeds even though that tyre is incomplete.
        Backend.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        // after the save the five slots stay: the right-front tab opens, is ticked, and the draft is saved again with it
        ShadowToast.reset();
        ((RadioButton) inspection.findViewById(R.id.rb_right_front)).setChecked(true);
        // The toast was reset first, so this wait matches only the second save.
        click(inspection.findViewById(R.id.right_text));
        Backend.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        DepositSlipDetailsActivity slip = open(DepositSlipDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepositSlipDetailsActivity.class).putExtra("id", (String) field(inspection, "id")));
        TextView plate = slip.findViewById(R.id.txt_car_num);
        Backend.await(() -> "粤D88888".equals(plate.getText().toString()));
        assertEquals("赵六", ((TextView) slip.findViewById(R.id.txt_name)).getText().toString());
        // Two goods: the left front and the right front tyres.
        assertEquals("2", ((TextView) slip.findViewById(R.id.txt_goods_num)).getText().toString());
        assertTrue(((TextView) slip.findViewById(R.id.txt_sheet_code)).getText().toString().startsWith("JC"));
    }

    @Test
    public void theOrdersSlipKeepsTheTickedStatesAndAPlaceTakesItsCodeUntilPickedUp() {
        ApiService api = RetrofitUtil.getInstance().getApiService();
        Map<String, Object> sent = new HashMap<>();
        sent.put("carID", "702");
        sent.put("plateNumber", "粤A70002");
        // Empty JSON arrays create the order with no items and no parts.
        sent.put("BillItemDetail", "[]");
        sent.put("BillPartDetail", "[]");
        // Creates the repair order through the API and blocks until it returns, so the order has a
        // server id.
        OperateAddRepairOrderBean order = api.queryOperateAddRepairOrder(sent).blockingFirst();
        TireInspectionActivity inspection = open(TireInspectionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TireInspectionActivity.class).putExtra("carMessage", order));
        Backend.await(() -> inspection.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        ViewGroup states = inspection.findViewById(R.id.tyre_wound);
        // Waits until the three tyre-state options have loaded.
        Backend.await(() -> states.getChildCount() == 3);
        // Ticks the second and third states and leaves the first unticked.
        click(states.getChildAt(1));
        click(states.getChildAt(2));
        click(inspection.findViewById(R.id.ll_left_front));
        click(inspection.findViewById(R.id.right_text));
        Backend.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));

        MaintenanceDetailsActivity details = open(MaintenanceDetailsActivity.class, new Intent().putExtra("id", order.getId()));
        TextView slipCode = details.findViewById(R.id.txt_deposit_slip_order);
        // The order shows its deposit slip as JC followed by 12 digits.
        Backend.await(() -> slipCode.getText().toString().matches("JC\\d{12}"));
        DepositSlipDetailsActivity slip = open(DepositSlipDetailsActivity.class, new Intent().putExtra("id", (String) field(inspection, "id")));
        RecyclerView tyres = slip.findViewById(R.id.recyclerView);
        // Only the left front tyre was ticked, so the slip lists one tyre.
        Backend.await(() -> tyres.getAdapter().getItemCount() == 1);
        // The two ticked states appear joined in the order they were clicked.
        assertEquals("鼓包，磨损", ((TextView) StorageScreens.row(tyres, 0).findViewById(R.id.txt_tire_state)).getText().toString());
        // substring(2) drops JC and keeps the 12 digits the place entry accepts.
        String code = slipCode.getText().toString().substring(2);
        // the place entry takes the slip by its 12 digits until the customer has picked the tyres up
        assertEquals(order.getId(), api.getSpaceDeposit(code).blockingFirst().getBillSheetID());
        // Marks the slip's tyres as picked up.
        api.tireDepositPull((String) field(inspection, "id")).blockingFirst();
        // onErrorReturnItem turns an error reply into an empty object, so both an error and a
        // reply with no bill sheet pass.
        assertTrue(api.getSpaceDeposit(code).onErrorReturnItem(new TireEnterDepositObject()).blockingFirst().getBillSheetID() == null);
    }
}
