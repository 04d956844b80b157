/*
 * Drives the project picker and the customer signature screen under Robolectric: each test builds
 * an activity from an Intent, clicks or touches its views, and reads back the result code and
 * extras the activity set. Backend.start runs once for the class and Backend.login before each
 * test. The click, row and loadedList helpers let a test wait until a list has data, lay it out
 * and tap its rows.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectProjectActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.lf.ui.settlement.MaintenanceCustomerSignActivity;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * Maintenance orders through their screens against the backend stand-in and its seed: car 701
 * (粤A70001), projects 801/802, goods 901/902, orders 7101 (open) and 7102 (settled).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceOrdersTest {

    /**
     * Application context that every Intent in this class is built against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The session LoginActivity saves (its operate permissions are the ones these screens check). */
    @Before
    public void savedLogin() {
        Backend.login();
    }

    private static void click(View view) {
        // Moves the shadow clock one second forward before each click, so no two clicks share a
        // clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The row of a list at a position, laid out so that it exists. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds view holders only during layout, so the list is measured and laid out
        // at an exact 480 by 4000 before the lookup. A position with no bound holder makes
        // findViewHolderForAdapterPosition return null, and the itemView read then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView loadedList(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // The condition holds once an adapter is attached and reports at least count items; the
        // null check covers the time before the activity sets its adapter.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return list;
    }

    @Test
    public void projectPickerReturnsTheChosenProjects() {
        Intent intent = new Intent(app, OperateSelectProjectActivity.class).putExtra("carTypeId", "1");
        OperateSelectProjectActivity picker = Robolectric.buildActivity(OperateSelectProjectActivity.class, intent).setup().get();
        RecyclerView list = loadedList(picker, R.id.recyclerView, 2);
        click(row(list, 0));
        click(row(list, 1));
        click(picker.findViewById(R.id.txt_confirm));
        // 200 is the result code the picker sets when its confirm button returns a choice.
        assertEquals(200, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        List<OperateProjectListBean.ItemsBean> chosen = (List<OperateProjectListBean.ItemsBean>) shadowOf(picker).getResultIntent().getSerializableExtra("project_data");
        assertEquals(2, chosen.size());
        assertEquals("更换机油", chosen.get(0).getItemName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void customerSignatureIsUploadedAndReturned() {
        // Storage permissions are granted on the application before the activity is built, so the
        // screen holds them from its first lifecycle call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, MaintenanceCustomerSignActivity.class).putExtra("id", "7101");
        // visible() attaches the window, so the board is laid out before the touch events reach
        // it.
        MaintenanceCustomerSignActivity sign = Robolectric.buildActivity(MaintenanceCustomerSignActivity.class, intent).setup().visible().get();
        View board = sign.findViewById(R.id.signBoardView);
        // One stroke with event times 0, 10 and 20 ms: down at (20,20), a move to (120,80), and up
        // at (200,90).
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 90, 0));
        click(sign.findViewById(R.id.tv_ok));
        // The signed path only finishes after Backend answers, so the test waits on isFinishing
        // before it reads the result.
        Backend.await(sign::isFinishing);
        // 201123 is the result code for both the signed and the unsigned path; only the url extra
        // differs between them.
        assertEquals(201123, shadowOf(sign).getResultCode());
        assertFalse(shadowOf(sign).getResultIntent().getStringExtra("url").isEmpty());
    }

    @Test
    public void unsignedBoardReturnsNoPicture() {
        Intent intent = new Intent(app, MaintenanceCustomerSignActivity.class).putExtra("id", "7101");
        MaintenanceCustomerSignActivity sign = Robolectric.buildActivity(MaintenanceCustomerSignActivity.class, intent).setup().get();
        // No touch reached the board, and the result is read right after the click with no wait.
        click(sign.findViewById(R.id.tv_ok));
        assertEquals(201123, shadowOf(sign).getResultCode());
        assertEquals("", shadowOf(sign).getResultIntent().getStringExtra("url"));
    }
}
