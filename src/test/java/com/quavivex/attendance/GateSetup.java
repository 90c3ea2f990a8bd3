/*
 * Shared setup for gate tests. Before each test it starts the school server, opens a
 * pseudo-terminal Device, stores its path as SERIAL_PATH, and logs in through LoginTest. It then
 * clears saved cameras, starts MainActivity and waits until the load screen is gone with four
 * children stored and the swipe config saved. The serial path and the empty camera list have to be
 * in place before MainActivity starts. close destroys the activity and then the device.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;

import android.content.Intent;

import com.quavivex.attendance.activity.MainActivity;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.FaceGate;
import com.quavivex.attendance.base.fragment.LoadBabyFragment;
import com.quavivex.common.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import school.SchoolServer;

/**
 * The gate at work: logged in through the login screen, the first load done, the swipe config
 * fetched, and the gate controller on a pseudo-terminal.
 */
abstract class GateSetup {

    TestSupport.Device device;
    ActivityController<MainActivity> main;

    @Before
    public void openTheGate() throws Exception {
        TestSupport.startServer();
        device = new TestSupport.Device();
        SPUtils.put("SERIAL_PATH", device.path);
        Intent intent = LoginTest.awaitMain(LoginTest.login("gate01", "123456"));
        DBHelper.get().getBox(FaceGate.class).removeAll();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The first load counts as done only when the LoadBabyFragment is gone and the store holds
        // all four children.
        await("the first load", () -> main.get().getSupportFragmentManager()
                .findFragmentByTag(LoadBabyFragment.class.getSimpleName()) == null
                && DBHelper.get().getBox(Baby.class).count() == 4);
        await("the swipe config", () -> !SPUtils.getString("IN_OUT_CONFIG").isEmpty());
    }

    @After
    public void close() {
        if (main != null) {
            main.destroy();
        }
        device.close();
    }

    /**
     * Taking this count before an action makes get(count) the first request that the action
     * caused.
     */
    static int countAt(String kind) {
        return SchoolServer.received(kind).size();
    }

    /** Port A1A1A1 frames: the 28 characters after the port hold the entry card at 4..11, exit at 14..21. */
    static String frame(String entryCard, String exitCard) {
        // frame("0000ABCD", "00000000") gives A1A1A15A000000ABCD0000000000000000. An all-zero card
        // stands for the side where no card was swiped.
        return "A1A1A1" + "5A00" + entryCard + "00" + exitCard + "000000";
    }
}
