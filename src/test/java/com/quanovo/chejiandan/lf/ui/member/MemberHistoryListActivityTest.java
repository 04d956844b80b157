package com.quanovo.chejiandan.lf.ui.member;

import static com.quanovo.chejiandan.activitys.operate.vip.CardScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.vip.CardScreens;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J86: the member-level sheets, searched by customer name; a sheet opens its details.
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
        Backend.await(() -> list.getAdapter().getItemCount() == 2);

        EditText search = sheets.findViewById(R.id.et_input);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);

        tapRow(list, 0);
        Intent next = shadowOf(sheets).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81", next.getExtras().getString("id"));
    }
}
