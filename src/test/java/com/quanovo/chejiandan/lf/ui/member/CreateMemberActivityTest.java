package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J84: a member-level sale needs its sale person; the diamond level sold to customer 9001, paid at once, opens
 * the settle screen on the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateMemberActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void sellsALevelAndSettlesIt() {
        CardScreens.savedLogin();
        OperateRepairOrderCarListBean customer = new OperateRepairOrderCarListBean();
        customer.setCustomerID("9001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateMemberActivity.class)
                .putExtra("customer_id", "9001").putExtra("id", "").putExtra("bean", customer);
        CreateMemberActivity sale = Robolectric.buildActivity(CreateMemberActivity.class, intent).setup().get();
        TextView name = sale.findViewById(R.id.tv_repair_customer_name);
        Backend.await(() -> name.getText().length() > 0);
        click(sale.findViewById(R.id.payTxt));
        assertEquals("请选择销售人员", ShadowToast.getTextOfLatestToast());

        // the sale is the unsettled sheet 81 (王顾问's) opened for editing, as its detail screen does
        CreateMemberActivity edit = Robolectric.buildActivity(CreateMemberActivity.class, intent.putExtra("sheetID", "81")).setup().get();
        TextView level = edit.findViewById(R.id.tv_level);
        Backend.await(() -> "黄金会员".equals(level.getText().toString()));
        click(level);
        RecyclerView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        Backend.await(() -> levels.getAdapter().getItemCount() == 2);
        tapRow(levels, 1);
        assertEquals("599", ((TextView) edit.findViewById(R.id.et_money)).getText().toString());

        click(edit.findViewById(R.id.payTxt));
        Backend.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent settle = shadowOf(edit).getNextStartedActivity();
        assertEquals(MemberSettleActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("81", settle.getStringExtra("sheetID"));

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class).putExtra("id", "81");
        MemberDetailActivity sheet = Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get();
        TextView levelName = sheet.findViewById(R.id.tv_dengJi_name);
        Backend.await(() -> levelName.getText().length() > 0);
        assertEquals("钻石会员", levelName.getText().toString());
        assertEquals("王顾问", ((TextView) sheet.findViewById(R.id.tv_sale_name)).getText().toString());
        assertEquals("599", ((TextView) sheet.findViewById(R.id.tv_received_money)).getText().toString());
    }
}
