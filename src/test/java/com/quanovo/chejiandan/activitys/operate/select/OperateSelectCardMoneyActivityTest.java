/*
 * Logs in as shop 2, taps the second of the two stored-value packages and checks that the picker
 * ends with result code 100 and that package's ID, name and charge amount as extras.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.testsupport.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The stored-value package picker hands the tapped package back to the sale screen (result 100).
 */
@RunWith(RobolectricTestRunner.class)
public class OperateSelectCardMoneyActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theTappedPackageGoesBack() {
        Backend.login("2");
        OperateSelectCardMoneyActivity picker = Robolectric.setupActivity(OperateSelectCardMoneyActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The list has no child views until it is measured and laid out; 480 by 800 pixels is
        // enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // A direct performClick skips the clock step and looper idling used by the other tests.
        list.getChildAt(1).performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(100, shadow.getResultCode());
        Intent back = shadow.getResultIntent();
        assertEquals("22", back.getStringExtra("packID"));
        assertEquals("充500", back.getStringExtra("packName"));
        assertEquals("500", back.getStringExtra("chargeMoney"));
    }
}
