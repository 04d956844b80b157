package com.quanovo.chejiandan.activitys.operate.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.ui.storageroom.StorageRoomQueryActivity;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J40, J43: the goods list and stock by warehouse, against the stand-in's two
 * seeded goods (机油滤清器 101, 刹车片 102), with a saved login of shop 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsStockScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        RuntimeEnvironment.getApplication().getSharedPreferences("chejiandan", Context.MODE_PRIVATE).edit()
                .putString("token", "token-admin-1").putString("shopId", "1").putString("shopName", "车间单示范店").commit();
    }

    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of one view id in the list's rows. */
    private static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void goodsListShowsTheShopsGoodsAndSearchesByName() {
        OperateGoodsManageActivity screen = Robolectric.setupActivity(OperateGoodsManageActivity.class);
        Backend.await(() -> rows(screen, R.id.recyclerView, R.id.tv_goods_name).size() == 2);
        assertEquals("机油滤清器", rows(screen, R.id.recyclerView, R.id.tv_goods_name).get(0));
        ((TextView) screen.findViewById(R.id.edt_name)).setText("刹车");
        click(screen.findViewById(R.id.txt_search));
        Backend.await(() -> rows(screen, R.id.recyclerView, R.id.tv_goods_name).size() == 1);
        assertTrue(rows(screen, R.id.recyclerView, R.id.tv_goods_name).get(0).contains("刹车片"));
        assertEquals("库存：4", rows(screen, R.id.recyclerView, R.id.tv_goods_qty).get(0));
    }

    @Test
    public void stockIsShownPerWarehouse() {
        StorageRoomQueryActivity screen = Robolectric.setupActivity(StorageRoomQueryActivity.class);
        Backend.await(() -> "总仓".equals(((TextView) screen.findViewById(R.id.tv_storage_room_query_name)).getText().toString())
                && rows(screen, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_qty).size() == 2);
        for (String warehouse : rows(screen, R.id.storage_room_query_recyclerView, R.id.txt_storage_room_query_storage_name)) {
            assertTrue(warehouse, warehouse.contains("总仓"));
        }
    }
}
