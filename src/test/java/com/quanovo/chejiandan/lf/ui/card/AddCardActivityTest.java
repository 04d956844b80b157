/*
 * Opens a gold card for a customer found by name, then checks the card list and the card's
 * details. Card pickers show as popup windows. The helper waits for any popup and returns the
 * latest one's content, so each step first waits until the latest popup differs from the one
 * before. The create form's view is kept and reused after the picker popups open over it.
 */
package com.quanovo.chejiandan.lf.ui.card;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.click;
import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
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
 * A gold card opened for customer 张三, found by name; the card list then holds it beside his old one, and it opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Returns the content of whichever popup is newest. Callers must first wait for a new popup,
     * because an older popup would already satisfy this wait.
     */
    private static View popup() {
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void opensACardForAFoundCustomer() {
        CardScreens.savedLogin();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        EditText search = add.findViewById(R.id.et_del_input);
        RecyclerView customers = add.findViewById(R.id.recyclerView);
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown name must hide the customer list and show the empty view.
        Backend.await(() -> customers.getVisibility() == View.GONE && add.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        search.setText("张三");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> customers.getVisibility() == View.VISIBLE && customers.getAdapter().getItemCount() >= 2);
        tapRow(customers, 0);
        // Tapping the first customer opens the create form as a popup; its content view is kept
        // for the later clicks and the save.
        PopupWindow create = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = create.getContentView();
        // 银卡 (no expiry) first, then 金卡 (12 months): the no-expiry box must not stay ticked
        click(form.findViewById(R.id.txt_card_name));
        // The form's popup is still the latest until the picker appears, so the test waits for a
        // different one.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != create);
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView silver = popup().findViewById(R.id.recyclerView);
        Backend.await(() -> silver.getAdapter().getItemCount() == 2);
        tapRow(silver, 1);
        click(form.findViewById(R.id.txt_card_name));
        // Compared against the first picker, because opening the picker again creates another
        // popup.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first);
        RecyclerView kinds = popup().findViewById(R.id.recyclerView);
        Backend.await(() -> kinds.getAdapter().getItemCount() == 2);
        // Row 0 of the kinds list is picked, and the form must then read 金卡.
        tapRow(kinds, 0);
        assertEquals("金卡", ((TextView) form.findViewById(R.id.txt_card_name)).getText().toString());
        click(form.findViewById(R.id.tv_save));
        // A successful save finishes the activity, so isFinishing is the signal that the request
        // came back.
        Backend.await(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        CardManagementListActivity cards = Robolectric.buildActivity(CardManagementListActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Three cards exist before filtering. Searching 张三 leaves two: his old card and the new
        // one.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        EditText find = cards.findViewById(R.id.et_del_input);
        find.setText("张三");
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is taken as the new card. The details must read 金卡, and the validity text must not
        // contain 永久, so the no-expiry choice from 银卡 did not stick.
        tapRow(list, 1);
        // The tap only records an intent, so the details activity is built from it.
        CardDetailsActivity details = Robolectric.buildActivity(CardDetailsActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        TextView name = details.findViewById(R.id.txt_name);
        Backend.await(() -> name.getText().length() > 0);
        assertEquals("金卡", name.getText().toString());
        assertEquals("张三", ((TextView) details.findViewById(R.id.txt_custom_name)).getText().toString());
        assertFalse(((TextView) details.findViewById(R.id.txt_time)).getText().toString().contains("永久"));
    }
}
