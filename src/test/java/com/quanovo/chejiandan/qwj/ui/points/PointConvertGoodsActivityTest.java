/*
 * Opens the points-goods screen for type "0" with no category through the shared PointsScreens
 * helpers, after a login before each test. The test then checks the listed rows and the second
 * row's name, clicks that row, and follows the started Intent to the goods detail screen.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.click;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.open;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.row;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.rows;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.started;
import static com.quanovo.chejiandan.lf.ui.integral.PointsScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.integral.PointsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The points-redemption goods of a kind, and a goods item's page opened from them.
 */
@RunWith(RobolectricTestRunner.class)
public class PointConvertGoodsActivityTest {

    @Before
    public void savedLogin() {
        // Every test here opens screens only after the shared PointsScreens login.
        PointsScreens.login();
    }

    /**
     * Builds the list screen's Intent with a fixed title plus the given type and category; a null
     * categoryId is stored as a null extra.
     */
    private static PointConvertGoodsActivity goods(String type, String categoryId) {
        return open(PointConvertGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PointConvertGoodsActivity.class)
                .putExtra("title", "热门兑换").putExtra("type", type).putExtra("categoryId", categoryId));
    }

    @Test
    public void listsTheHotGoodsAndOpensOne() {
        PointConvertGoodsActivity hot = goods("0", null);
        RecyclerView list = hot.findViewById(R.id.list);
        assertEquals(2, rows(list, 2).size());
        assertEquals("洗车卡", text(row(list, 1).findViewById(R.id.txt_name)));
        click(row(list, 1));
        Intent detail = started();
        // The detail Intent carries the clicked goods item's id under goodId.
        assertEquals("802", detail.getStringExtra("goodId"));
        assertEquals(PointConvertGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening the detail screen with the started Intent checks that it sets up with those
        // extras.
        open(PointConvertGoodDetailActivity.class, detail);
    }
}
