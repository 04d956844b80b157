package com.quanovo.chejiandan.activitys.parts_mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.mall.ZycPartsMallGoodsListActivity;
import com.quanovo.chejiandan.bean.EventCarInfoBean;
import com.quanovo.chejiandan.testsupport.Backend;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J106: the parts that fit a car (by its VIN and model group), one of them put in the cart; the
 * fitment rules of a group with none are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ZycPartsMallGoodsListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("chejiandan", Context.MODE_PRIVATE).edit()
                .putString("token", "token-admin-2").putString("shopId", "2").putString("shopName", "车间单二店")
                .putString("erpId", "2").putString("mallPermission", "A001,A002").commit();
    }

    private static void click(View view) {
        NoDoubleClickUtils.isDoubleClick(View.NO_ID);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCarsPartsAndPutsOneInTheCart() {
        EventCarInfoBean car = new Gson().fromJson("{\"Content\":\"大众 朗逸 2019款 1.5L\",\"GroupId\":\"G88\",\"CarBrand\":\"大众\",\"Manufactor\":\"上汽大众\",\"CarSeries\":\"朗逸\",\"CarModel\":\"1.5L 自动\"}", EventCarInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZycPartsMallGoodsListActivity.class)
                .putExtra("carInfo", car).putExtra("vin", "LSVAM4187C2184847");
        ZycPartsMallGoodsListActivity screen = Robolectric.buildActivity(ZycPartsMallGoodsListActivity.class, intent).setup().get();
        RecyclerView goods = screen.findViewById(R.id.recyclerView_goods);
        Backend.await(() -> goods.getAdapter().getItemCount() == 3);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        assertEquals("博世 空气滤清器", ((TextView) goods.getChildAt(2).findViewById(R.id.txt_goods_name)).getText().toString());

        click(goods.getChildAt(0).findViewById(R.id.item_tv_rules));
        assertEquals("适配可能为空", ShadowToast.getTextOfLatestToast());

        click(goods.getChildAt(1).findViewById(R.id.txt_shop));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_popup_parts_mall_add));
        click(popup.getContentView().findViewById(R.id.tv_popup_parts_mall_ok));
        TextView count = screen.findViewById(R.id.tv_partsMall_count);
        Backend.await(() -> "1".equals(count.getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("已加入购物车", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
