/*
 * Robolectric tests that drive the parts mall's main activity against the shared test backend.
 * Each test builds the activity, waits until the backend's answer fills a list, and then reads a
 * row's text through the row helper. The backend is started once for the class, and a login runs
 * before every test, so each activity starts with a saved session. The category test checks that
 * the right list follows the tapped left row. The search test follows the activity that the search
 * starts.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallGoodsQueryActivity;
import com.quanovo.chejiandan.activitys.parts_mall.mall.PartsMallMainActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The parts mall's categories, its first tab (首页): the first category's children show at once,
 * a tap on another category shows its own; a search lists the mall goods it matches.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsCategoryFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        // Runs before each test, so every freshly built activity finds a session; the argument is
        // passed as it stands.
        Backend.login("2");
    }

    /**
     * Reads the text of view id in the i-th laid-out child, where i counts only rows that are laid
     * out.
     */
    private static String row(RecyclerView list, int i, int id) {
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt would return null. The 1000 by 2000 area limits which rows
        // exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void showsCategoriesAndTheChildrenOfTheOneTapped() {
        PartsMallMainActivity mall = Robolectric.buildActivity(PartsMallMainActivity.class).setup().get();
        RecyclerView left = mall.findViewById(R.id.recyclerView_left);
        RecyclerView right = mall.findViewById(R.id.recyclerView_right);
        Backend.await(() -> left.getAdapter().getItemCount() == 2);
        assertEquals("制动系统", row(left, 1, R.id.tv_category_all_left_name));
        assertEquals(2, right.getAdapter().getItemCount());
        assertEquals("机油", row(right, 0, R.id.tv_category_all_right_name));

        left.getChildAt(1).findViewById(R.id.layout_category_all_left).performClick();
        // The tap's update is posted to the main looper; idling runs it before the right list's
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, right.getAdapter().getItemCount());
        assertEquals("刹车片", row(right, 0, R.id.tv_category_all_right_name));
    }

    @Test
    public void searchListsTheMatchingGoods() {
        PartsMallMainActivity mall = Robolectric.buildActivity(PartsMallMainActivity.class).setup().get();
        EditText input = mall.findViewById(R.id.et_input);
        input.setText("机油");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action only records an intent to start the query screen, so the test builds
        // that activity itself from the captured intent.
        PartsMallGoodsQueryActivity query = Robolectric.buildActivity(PartsMallGoodsQueryActivity.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView goods = query.findViewById(R.id.recyclerView);
        Backend.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("博世 机油滤清器", row(goods, 0, R.id.txt_goods_name));
    }
}
