/*
 * Robolectric tests of two check screens. One puts the construction fragment into a bare
 * FragmentActivity with a Gson-built list of two check items, selects one and confirms. It expects
 * a dialog with one item to build and one left over, then an intent to the construct-info screen
 * with the car id. The other opens the push report for check 9001 and expects the car loaded from
 * the backend, and a toast when WeChat is not installed.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.OperateOrderPushReportActivity;
import com.quanovo.chejiandan.bean.check.OperateCheckDetailObject;
import com.quanovo.chejiandan.bean.check.OperateCheckSectionListObject;
import com.quanovo.chejiandan.testsupport.Backend;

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
import java.util.ArrayList;

/** A check report shown for sending by WeChat; the check items found chosen for construction. */
@RunWith(RobolectricTestRunner.class)
public class CheckScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void savedLoginOfShopOne() {
        Backend.login();
    }

    /**
     * Moves the clock on one second and enables clicks before the click, then idles the main
     * looper so posted work finishes.
     */
    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Backend.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenItemsAreBuiltAndTheOthersLeftOver() {
        // Two check items parsed by Gson into the fragment's item type; they go to the fragment as
        // a parcelable list under "data".
        ArrayList<OperateCheckSectionListObject> items = new Gson().fromJson("[{\"id\":\"1\",\"sectionName\":\"刹车片磨损\",\"valueType\":\"1\"},"
                + "{\"id\":\"2\",\"sectionName\":\"轮胎老化\",\"valueType\":\"1\"}]", new TypeToken<ArrayList<OperateCheckSectionListObject>>() { }.getType());
        Bundle args = new Bundle();
        args.putString("id", "9001");
        args.putParcelableArrayList("data", items);
        // The detail object carries the car id that the confirmed intent must pass on.
        args.putParcelable("bean", new Gson().fromJson("{\"carID\":\"701\",\"plateNumber\":\"粤A70001\"}", OperateCheckDetailObject.class));
        OperateCheckConstructFragment construct = new OperateCheckConstructFragment();
        construct.setArguments(args);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, construct).commitNow();

        RecyclerView list = construct.getView().findViewById(R.id.list);
        // Measure and layout make the RecyclerView bind its rows, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Selects only the second item, so the dialog must count one item built and one left.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select));
        click(construct.getView().findViewById(R.id.txt_click2));
        assertEquals("本次将施工1个项目，遗留1个项目",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_affirm));
        Intent info = shadowOf(host).getNextStartedActivity();
        assertEquals(CheckConstructInfoActivity.class.getName(), info.getComponent().getClassName());
        // The carID extra comes from the detail object in the arguments, "701".
        assertEquals("701", info.getStringExtra("carID"));
    }

    @Test
    public void reportShowsTheCheckedCarAndNeedsWeChatToSend() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OperateOrderPushReportActivity.class).putExtra("id", "9001");
        OperateOrderPushReportActivity report = Robolectric.buildActivity(OperateOrderPushReportActivity.class, open).setup().get();
        TextView plate = report.findViewById(R.id.txt_car_number);
        // Waits until the report has loaded and shows the plate.
        Backend.await(() -> "粤A70001".equals(plate.getText().toString()));
        assertEquals("大众 朗逸 2018款 1.5L", ((TextView) report.findViewById(R.id.txt_car_model)).getText().toString());
        click(report.findViewById(R.id.layout_wechat));
        // Robolectric has no WeChat installed, so sending ends in this toast.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
