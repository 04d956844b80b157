/*
 * Inflates the login layout from the application's resources under Robolectric and checks that the
 * generated R ids resolve: the account field exists and the login button shows 登录.
 */
package com.quanovo.chejiandan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void loginLayoutInflatesThroughGeneratedR() {
        // A null root inflates the layout detached, without parent layout params.
        View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_login, null);
        assertNotNull(v.findViewById(R.id.etAccount));
        assertEquals("登录", ((TextView) v.findViewById(R.id.tvLogin)).getText().toString());
    }
}
