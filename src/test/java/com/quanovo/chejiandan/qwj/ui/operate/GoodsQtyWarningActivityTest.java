/*
 * Opens the stock-warning screen as shop 1 and checks that exactly one row is listed, 刹车片 of brand
 * 博世 BS-0986. The rows helper lays the RecyclerView out by hand and reads one text view from each
 * child.
 */
package com.quanovo.chejiandan.qwj.ui.operate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The stock-warning list opens on the goods below their warning, with a saved login of shop 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsQtyWarningActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        Backend.login();
    }

    /**
     * Idles the main looper after the click, so work posted by the click runs before the test goes
     * on.
     */
    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of one view id in the list's rows. */
    private static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView creates no child views until it is measured and laid out; the 5000-pixel
        // height leaves room for every row this test expects.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Children that lack the text view are skipped rather than counted as empty.
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void stockWarningListsOnlyGoodsBelowTheirWarning() {
        GoodsQtyWarningActivity screen = Robolectric.setupActivity(GoodsQtyWarningActivity.class);
        Backend.await(() -> rows(screen, R.id.list, R.id.txt_goods_name).size() > 0);
        assertEquals(1, rows(screen, R.id.list, R.id.txt_goods_name).size());
        assertTrue(rows(screen, R.id.list, R.id.txt_goods_name).get(0).contains("刹车片"));
        assertEquals("博世 BS-0986", rows(screen, R.id.list, R.id.txt_brand_name).get(0));
    }
}
