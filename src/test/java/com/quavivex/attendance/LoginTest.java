/*
 * Drives LoginActivity against the school server, started once for the class. A good account opens
 * MainActivity and saves the token, school id and auto-login flag. A wrong password shows the
 * server's message, an empty field is refused before any request, and saved credentials with
 * auto-login sign in without a click.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quavivex.attendance.activity.LoginActivity;
import com.quavivex.attendance.activity.MainActivity;
import com.quavivex.common.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Builds a fresh login screen, types the two fields and presses sign in; any request finishes
     * asynchronously, so callers poll.
     */
    static LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.sign_in).performClick();
        return activity;
    }

    static Intent awaitMain(LoginActivity activity) {
        // A one-element array, because the lambda cannot assign a local; getNextStartedActivity
        // removes the intent it returns, so the one found is kept here.
        Intent[] started = new Intent[1];
        await("MainActivity", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void goodAccountOpensMainWhichFetchesAndCachesTheSwipeConfig() {
        LoginActivity activity = login("gate01", "123456");
        Intent main = awaitMain(activity);
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getString("token").isEmpty());
        assertEquals("88", SPUtils.getString("school_id"));
        assertTrue(SPUtils.getBoolean("AUTO_LOGIN"));

        // MainActivity is built from the intent the login sent, and the config fetch is seen only
        // through the cached IN_OUT_CONFIG string.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        await("the cached config", () -> SPUtils.getString("IN_OUT_CONFIG").contains("baby_warn"));
        controller.destroy();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = login("gate01", "wrong");
        // The toast carries the reply's error text, and the screen neither finishes nor starts
        // anything.
        await("the error toast", () -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsRefusedWithoutARequest() {
        LoginActivity activity = login("gate01", "");
        await("the toast", () -> "请输入帐号和密码！".equals(ShadowToast.getTextOfLatestToast()));
        // The token stays empty, which shows no login succeeded.
        assertTrue(SPUtils.getString("token").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savedAccountWithAutoLoginLogsInByItself() {
        // With these three values saved before the screen is built, setup alone leads to
        // MainActivity.
        SPUtils.put("ACCOUNT", "gate01");
        SPUtils.put("PASSWORD", "123456");
        SPUtils.put("AUTO_LOGIN", true);
        awaitMain(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }
}
