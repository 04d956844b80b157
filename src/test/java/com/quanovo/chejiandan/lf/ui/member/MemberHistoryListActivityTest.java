/*
 * Checks the list of member-level sheets and the add path. Searching by customer name and
 * filtering by state both reload the list, and tapping a row starts MemberDetailActivity with that
 * sheet's id. The title bar's right button starts the car picker, which finds the car for a typed
 * plate and starts CreateMemberActivity with the car and its customer. Each step waits on the
 * adapter count or contents, because every reload is answered through Backend.
 */
package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuySelectCarListActivity;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.lf.adapter.member.MemberHistoryAdapter;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The member-level sheets, searched by customer name and filtered by state; a sheet opens its details; add finds the car of a typed plate
 * for a new sale.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberHistoryListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void searchesAndOpensASheet() {
        CardScreens.savedLogin();
        MemberHistoryListActivity sheets = Robolectric.buildActivity(MemberHistoryListActivity.class).setup().get();
        RecyclerView list = sheets.findViewById(R.id.recyclerView);
        // Two sheets load before any search or filter.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);

        EditText search = sheets.findViewById(R.id.et_input);
        search.setText("李四");
        // The search runs on the IME search action, not on text change, so setText alone would not
        // reload.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);

        // The single row left is 李四's sheet, and tapping it starts the detail screen with id 81.
        tapRow(list, 0);
        Intent next = shadowOf(sheets).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81", next.getExtras().getString("id"));

        // 单据状态 down to 已结算 alone: 张三's paid HY82 stays, 李四's open HY81 goes
        search.setText("");
        // The search box is emptied first, so the state filter applies to both sheets and not to
        // 李四's alone.
        click(sheets.findViewById(R.id.layout_state));
        View states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the tyre_wound group is the 已结算 option, and txt_save applies the choice.
        click(((ViewGroup) states.findViewById(R.id.tyre_wound)).getChildAt(1));
        click(states.findViewById(R.id.txt_save));
        // Waiting on the first row's code rather than the count avoids passing on the old list,
        // which also had its one row before the filter.
        Backend.await(() -> "HY82".equals(((MemberHistoryAdapter) list.getAdapter()).getData().get(0).getCode()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void addFindsTheCarByPlateForANewSale() {
        // Backend.login is used here, not CardScreens.savedLogin.
        Backend.login();
        MemberHistoryListActivity sheets = Robolectric.buildActivity(MemberHistoryListActivity.class).setup().get();
        click(((MyTitleBar) sheets.findViewById(R.id.titleBar)).getRightLayout());
        CardMoneyBuySelectCarListActivity picker = Robolectric.buildActivity(CardMoneyBuySelectCarListActivity.class,
                shadowOf(sheets).getNextStartedActivity()).setup().get();
        EditText plate = picker.findViewById(R.id.edt_car_number);
        // The plate field is forced visible before typing, so the text is set on a shown view.
        plate.setVisibility(View.VISIBLE);
        plate.setText("粤A90001");
        click(picker.findViewById(R.id.bt_change_ok));
        Backend.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent sale = shadowOf(picker).getNextStartedActivity();
        assertEquals(CreateMemberActivity.class.getName(), sale.getComponent().getClassName());
        // For plate 粤A90001 the picker passes car 901 as id and customer 9001 as customer_id.
        assertEquals("901", sale.getStringExtra("id"));
        assertEquals("9001", sale.getStringExtra("customer_id"));
    }
}
