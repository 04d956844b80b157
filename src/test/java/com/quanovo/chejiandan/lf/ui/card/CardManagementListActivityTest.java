/*
 * Opens the membership card list with a saved login and waits for its rows. It then narrows them
 * with a search typed into the list's input, taps the one remaining row, and checks the details
 * screen that row starts. Finally it feeds a store choice back as an activity result and waits for
 * the list to empty. The backend is started once for the whole class.
 */
package com.quanovo.chejiandan.lf.ui.card;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The membership cards, searched by customer name; a card opens its details; they keep to the store chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardManagementListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void searchesAndOpensACard() {
        CardScreens.savedLogin();
        CardManagementListActivity cards = Robolectric.buildActivity(CardManagementListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // At least two rows must load before searching, so the later wait for exactly one row
        // shows the search narrowing a fuller list.
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);

        EditText search = cards.findViewById(R.id.et_del_input);
        search.setText("李四");
        // The text is submitted through the search editor action, the way the keyboard's search
        // key sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);

        tapRow(list, 0);
        assertEquals("李四", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_card_content)).getText().toString());
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(CardDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the card's id as the string extra "id"; the seeded matching card
        // carries 12.
        assertEquals("12", next.getExtras().getString("id"));

        // 车间单示范店's cards leave the list once the store filter reads 车间单二店
        CardScreens.click(cards.findViewById(R.id.layout_store_name));
        ArrayList<ShopListObject> shops = new ArrayList<>();
        shops.add(new ShopListObject("车间单二店", "", "2", true));
        // The picker intent this click started is taken as the request, and result code 200 with a
        // one-item "selectShop" list is what the screen receives back.
        shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivity(), 200, new Intent().putExtra("selectShop", shops));
        assertEquals("车间单二店", ((TextView) cards.findViewById(R.id.tv_store_name)).getText().toString());
        // Emptiness is read from the adapter's data, not its item count, because a
        // BaseQuickAdapter's count can include header, footer or empty views.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }
}
