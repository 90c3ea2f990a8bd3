/*
 * Restarts the gate with no active network and a cached swipe config, then feeds card frames
 * through the GateSetup serial device. It checks which swipes open the gate, which are refused by
 * voice and which are kept as PushData rows. In frame, the first argument is the entry card and
 * the second the exit card, with zeros for no card.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.quavivex.attendance.activity.MainActivity;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.database.model.PushData_;
import com.quavivex.common.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A start without network: the cached swipe config rules the gate, passes wait in the store, and
 * the child rules by stay type apply.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends GateSetup {

    /**
     * The server's heartbeat count just before the offline restart, compared later to show that
     * none was sent.
     */
    private int heartbeats;

    @Before
    public void restartOffline() {
        // The activity GateSetup started is destroyed first, so the restart reads the config,
        // store and network state set below.
        main.destroy();
        DBHelper.get().getBox(PushData.class).removeAll();
        // A window that holds every time of day for boarders and bus children; none at lunch.
        SPUtils.put("IN_OUT_CONFIG", "{\"baby_warn\":{\"in_school\":[{\"start\":-1,\"end\":2400}],"
                + "\"bus\":[{\"start\":-1,\"end\":2400}],\"lunch\":[]}}");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        heartbeats = countAt("heartbeat");
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private long keptFor(long babyId) {
        // Counts the stored records for one child id.
        return DBHelper.get().getBox(PushData.class).query().equal(PushData_.babyId, babyId).build().count();
    }

    @Test
    public void cachedConfigRulesThePassAndTheRecordWaitsInTheStore() {
        device.send(frame("0000ABCD", "00000000"));
        await("the entry gate command", () -> device.written().contains("A6A6A6A10000A1"));
        await("the kept record", () -> keptFor(101) == 1);
        // Offline, the heartbeat count stays unchanged.
        assertEquals(heartbeats, countAt("heartbeat"));
    }

    @Test
    public void exitWindowsApplyByStayType() {
        device.send(frame("00000000", "0000ABCF")); // boarder 103: refused
        device.send(frame("00000000", "0000ABCE")); // bus child 102: refused
        await("the refusals", () -> SpeechSynthesizer.spoken().contains("二年级1班张伟不让出")
                && SpeechSynthesizer.spoken().contains("一年级2班王芳不让出"));
        device.send(frame("00000000", "0000ABD0")); // half-day child 104: no lunch window, passes
        device.send(frame("00000000", "0000ABCD")); // day child 101: no window, passes
        await("both passes kept", () -> keptFor(104) == 1 && keptFor(101) == 1);
        assertEquals(0, keptFor(103) + keptFor(102));
        // Entries are never held by the windows.
        device.send(frame("0000ABCF", "00000000"));
        await("the boarder's entry", () -> keptFor(103) == 1);
    }

    @Test
    public void sameCardAndDirectionWithinAMinuteIsReportedOnce() throws Exception {
        device.send(frame("0000ABCD", "00000000"));
        await("the first record", () -> keptFor(101) == 1);
        device.send(frame("0000ABCD", "00000000"));
        // Two gate commands split into three pieces, so the repeated swipe still opens the gate.
        await("the second gate command", () -> device.written().split("A6A6A6A10000A1", -1).length == 3);
        // A short pause, so a second record, had one been written, would show before the count is
        // checked.
        Thread.sleep(300);
        assertEquals(1, keptFor(101));
        // The same card in the other direction is not a repeat and is kept.
        device.send(frame("00000000", "0000ABCD"));
        await("the exit record", () -> keptFor(101) == 2);
    }

    @Test
    public void busChildMayNotLeaveWhenOnlyOthersPass() {
        // With restriction 2, card ABD0 is refused with this spoken message and nothing is kept
        // for it, while child 101 still passes.
        SPUtils.put("ENTRY_EXIT_RESTRICTION", 2);
        device.send(frame("00000000", "0000ABD0"));
        await("the refusal", () -> SpeechSynthesizer.spoken().contains("二年级1班欧阳娜娜丽丽是校车生，不让出"));
        device.send(frame("00000000", "0000ABCD"));
        await("the other child's pass", () -> keptFor(101) == 1);
        assertEquals(0, keptFor(104));
    }
}
