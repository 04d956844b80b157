package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.click;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.field;
import static com.quanovo.chejiandan.lf.ui.storagewarehouse.StorageScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J30: inspect a customer's tyres for storage, from the repair order that brought the car in. */
@RunWith(RobolectricTestRunner.class)
public class TireInspectionTest {

    @Before
    public void login() {
        StorageScreens.login();
    }

    @Test
    public void incompleteTyreIsRefusedThenTheDraftIsKept() {
        OperateAddRepairOrderBean order = new Gson().fromJson("{\"id\":\"R1\",\"code\":\"WX20261201001\",\"plateNumber\":\"粤D88888\","
                + "\"carID\":\"8\",\"customerID\":\"6\",\"mobilePhone\":\"13800000006\",\"customerName\":\"赵六\",\"carModel\":\"本田 雅阁\"}",
                OperateAddRepairOrderBean.class);
        TireInspectionActivity inspection = open(TireInspectionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TireInspectionActivity.class).putExtra("carMessage", order));
        Backend.await(() -> inspection.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);

        click(inspection.findViewById(R.id.ll_left_front));
        click(inspection.findViewById(R.id.ll_next));
        assertEquals("左前轮胎没有输入全", ShadowToast.getTextOfLatestToast());

        click(inspection.findViewById(R.id.right_text));
        Backend.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        // after the save the five slots stay: the right-front tab opens, is ticked, and the draft is saved again with it
        ShadowToast.reset();
        ((RadioButton) inspection.findViewById(R.id.rb_right_front)).setChecked(true);
        click(inspection.findViewById(R.id.right_text));
        Backend.await(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        DepositSlipDetailsActivity slip = open(DepositSlipDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepositSlipDetailsActivity.class).putExtra("id", (String) field(inspection, "id")));
        TextView plate = slip.findViewById(R.id.txt_car_num);
        Backend.await(() -> "粤D88888".equals(plate.getText().toString()));
        assertEquals("赵六", ((TextView) slip.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2", ((TextView) slip.findViewById(R.id.txt_goods_num)).getText().toString());
        assertTrue(((TextView) slip.findViewById(R.id.txt_sheet_code)).getText().toString().startsWith("JC"));
    }
}
