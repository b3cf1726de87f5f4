/*
 * Runs the countdown helper on a Robolectric main looper: a 60-second countdown with one-second
 * ticks is started on a button, and advancing the looper's clock shows the button locked with the
 * seconds left, then freed with its idle background.
 */
package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The resend-code button of the SMS login: locked with the seconds left while counting, free again at the end. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void locksTheButtonWhileCountingAndFreesItAtTheEnd() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        ColorDrawable idle = new ColorDrawable(1), counting = new ColorDrawable(2);
        new CountDownTimerUtils(button, 60000, 1000, idle, counting).start();
        // Idling the looper once runs the start's first tick, so the checks below see the full 60
        // seconds before any time has passed.
        ShadowLooper.idleMainLooper();

        assertFalse(button.isClickable());
        assertEquals("60秒后可重新发送", button.getText().toString());
        assertEquals(counting, button.getBackground());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后可重新发送", button.getText().toString());

        // 61 more seconds takes the clock past the 60-second total, so the finish has run and the
        // idle state is checked.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(button.isClickable());
        assertEquals("重新获取验证码", button.getText().toString());
        assertEquals(idle, button.getBackground());
    }
}
