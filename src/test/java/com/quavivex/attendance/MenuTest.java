/*
 * Tests the main screen's options menu on the gate that GateSetup builds, using its main
 * controller and the saved preferences. Each choice is clicked through the activity shadow and the
 * main looper is drained so posted work runs. The result is then read from the next started
 * activity, the latest dialog, the preferences or the synthesizer's spoken list.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.tts.client.SpeechSynthesizer;
import com.quavivex.attendance.activity.AboutActivity;
import com.quavivex.attendance.activity.LoginActivity;
import com.quavivex.common.util.SPUtils;
import com.quavivex.serial.SerialPortFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GateSetup {

    /**
     * Returns null when the choice starts no activity; draining the looper first lets handlers
     * posted by the click run before the check.
     */
    private Intent choose(int item) {
        shadowOf(main.get()).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void logoutGoesBackToLoginWithAutoLoginOff() {
        Intent next = choose(R.id.nav_logout);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SPUtils.getBoolean("AUTO_LOGIN"));
        assertEquals("", SPUtils.getString("ACCOUNT"));
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        // The login screen asks again instead of logging in by itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Draining the looper first means an auto-login posted by setup would already have started
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        Intent next = choose(R.id.nav_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The version text is the app name and version name joined by a space.
        assertEquals("校门考勤 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /** Opens the restriction dialog, taps item tapped (none when -1) and presses button. */
    private void restriction(int tapped, int button) {
        choose(R.id.nav_entry_exit_restriction);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With -1 no row is tapped, so the dialog is confirmed or cancelled with whatever it
        // already holds.
        if (tapped >= 0) {
            ListView items = dialog.getListView();
            items.performItemClick(items.getChildAt(tapped), tapped, tapped);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void restrictionDialogSavesTheChoiceOnlyWhenConfirmed() {
        restriction(2, DialogInterface.BUTTON_NEGATIVE);
        // 0 is the default read when nothing is saved; tapping the third item and then cancelling
        // leaves it unsaved.
        assertEquals(0, SPUtils.getInt("ENTRY_EXIT_RESTRICTION", 0));

        restriction(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, SPUtils.getInt("ENTRY_EXIT_RESTRICTION", 0));

        // A tap in a cancelled dialog is not saved by a later confirm that taps nothing.
        restriction(1, DialogInterface.BUTTON_NEGATIVE);
        restriction(-1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, SPUtils.getInt("ENTRY_EXIT_RESTRICTION", 0));
    }

    @Test
    public void eachSpeechSwitchFlipsAndSaysSo() {
        // The three arrays line up by index as menu item, preference key and spoken name. Each
        // switch starts off, turns on with the first click and off with the second, and the spoken
        // confirmation is the name plus an on or off suffix.
        int[] items = {R.id.nav_entry_speech, R.id.nav_exit_speech, R.id.nav_ws_speech};
        String[] keys = {"ENTRY_SPEECH", "EXIT_SPEECH", "WS_SPEECH"};
        String[] said = {"学生入校播放语音", "家长到校播放语音", "WS语音"};
        for (int i = 0; i < items.length; i++) {
            choose(items[i]);
            assertTrue(SPUtils.getBoolean(keys[i]));
            assertEquals(said[i] + "开启成功！", last());
            choose(items[i]);
            assertFalse(SPUtils.getBoolean(keys[i]));
            assertEquals(said[i] + "关闭成功！", last());
        }
    }

    private static String last() {
        // The most recent spoken text; this throws if nothing has been spoken.
        return SpeechSynthesizer.spoken().get(SpeechSynthesizer.spoken().size() - 1);
    }

    @Test
    public void serialSettingListsTheMachinesPortsAndReopensTheChosenOne() throws Exception {
        choose(R.id.nav_serial_setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // The dialog must list exactly the paths SerialPortFinder reports, in the same order.
        String[] ports = SerialPortFinder.getAllDevicesPath();
        String[] listed = new String[items.getAdapter().getCount()];
        for (int i = 0; i < listed.length; i++) {
            listed[i] = String.valueOf(items.getAdapter().getItem(i));
        }
        assertArrayEquals(ports, listed);

        // On a machine with no serial devices the list is empty and no tap is made; either way the
        // dialog must end up closed.
        if (ports.length > 0) {
            items.performItemClick(items.getChildAt(0), 0, 0);
            assertEquals(ports[0], SPUtils.getString("SERIAL_PATH"));
        }
        await("dialog closed", () -> !dialog.isShowing());
    }
}
