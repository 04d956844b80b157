/*
 * Fills the add-customer form, and tries to save after each step. A seven-digit phone number is
 * refused first, and then a form whose card switch is on but has no card chosen is refused. After
 * 金卡 is picked from the card popup, the save succeeds and starts the card list. The test then
 * builds that list and finds the new card by the phone number.
 */
package com.quanovo.chejiandan.lf.ui.card;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.lastMessage;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.pickInWheel;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A new customer saved together with a gold card; a short phone number and a missing card are refused first.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAddCustomerActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void savesACustomerWithACard() {
        CardScreens.savedLogin();
        CardAddCustomerActivity add = Robolectric.buildActivity(CardAddCustomerActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_add_customer_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.et_add_customer_name)).setText("赵六");
        click(add.findViewById(R.id.layout_bottom));
        // "1390000" has seven digits and is refused before any card check; lastMessage reads the
        // shown message.
        assertEquals("请输入正确的手机号", lastMessage());

        ((EditText) add.findViewById(R.id.et_add_customer_phone)).setText("13900009002");
        click(add.findViewById(R.id.tv_add_customer_rank));
        // Picks the first wheel entry for the rank, so the next refusal can only come from the
        // missing card.
        pickInWheel(0);
        ((Switch) add.findViewById(R.id.view_switch)).setChecked(true);
        click(add.findViewById(R.id.layout_bottom));
        // With the switch on and no card chosen, saving asks for a card.
        assertEquals("请选择卡", lastMessage());

        click(add.findViewById(R.id.txt_card_name));
        RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        Backend.await(() -> kinds.getAdapter().getItemCount() == 2);
        tapRow(kinds, 0);
        assertEquals("金卡", ((TextView) add.findViewById(R.id.txt_card_name)).getText().toString());
        click(add.findViewById(R.id.layout_bottom));
        // Success starts the card list, so the test polls for a started activity rather than for
        // isFinishing.
        Backend.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(CardManagementListActivity.class.getName(), next.getComponent().getClassName());
        // the card was saved with the customer: the card list finds it by his phone
        CardManagementListActivity cards = Robolectric.buildActivity(CardManagementListActivity.class, next).setup().get();
        EditText search = cards.findViewById(R.id.et_del_input);
        search.setText("13900009002");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // A search by the eleven-digit phone number must return exactly one card.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
