/*
 * Swipes cards through GateSetup's pseudo-terminal Device and checks what follows: commands
 * written back to the controller, records and exception reports at the school server, spoken text,
 * the wrong-swipe list and the photo shown. Each test sends a frame, then polls with await. Where
 * the main looper must stay still it uses awaitOffTheLooper, because the swipe is handled off the
 * main thread. Written commands are compared as hex text, and counts taken before a swipe pick out
 * the requests it caused.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.Baby;
import com.quavivex.attendance.base.database.model.Employee;
import com.quavivex.common.util.SPUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import school.SchoolServer;

/**
 * The gate at work: logged in, first load done, the gate controller on a pseudo-terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class GateTest extends GateSetup {

    @Test
    public void firstLoadFillsTheStoreWithClassesChildrenCustodiansAndEmployees() {
        // Child 101's class, the first custodian, that custodian's link back to the child,
        // employee 301 and a saved UPDATE_TIME all come from the one first load.
        Baby baby = DBHelper.get().getBox(Baby.class).get(101);
        assertEquals("一年级1班", baby.getClazz().name);
        assertEquals("李强", baby.custodyList.get(0).name);
        assertEquals(baby.id, baby.custodyList.get(0).babyList.get(0).id);
        assertEquals("陈老师", DBHelper.get().getBox(Employee.class).get(301).name);
        assertFalse(SPUtils.getString("UPDATE_TIME").isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void childsCardOpensTheEntryGateAndTheRecordReachesTheServer() throws Exception {
        SPUtils.put("ENTRY_SPEECH", true);
        int signs = countAt("sign");
        // The card goes on the entry side. The record reports its eight hex characters as ten
        // decimal digits, since ABCD is 43981.
        device.send(frame("0000ABCD", "00000000"));
        await("the entry gate command", () -> device.written().contains("A6A6A6A10000A1"));
        await("the sign", () -> countAt("sign") > signs);
        Map<String, Object> record = ((List<Map<String, Object>>) SchoolServer.received("sign").get(signs)).get(0);
        assertEquals(101L, record.get("baby_id"));
        assertEquals("0000043981", record.get("card"));
        assertEquals(1L, record.get("status"));
        assertTrue(SpeechSynthesizer.spoken().contains("一年级1班李明已入校"));
    }

    @Test
    public void teacherWithoutAPhotoIsShownWithTheDefaultPhotoNotThePreviousPersons() throws Exception {
        Employee chen = DBHelper.get().getBox(Employee.class).get(301);
        // An empty head leaves the teacher with no photo. The employee is saved back so the swipe
        // reads it from the store.
        chen.head = "";
        DBHelper.get().getBox(Employee.class).put(chen);
        View port = main.get().findViewById(R.id.port_one);
        ImageView head = port.findViewById(R.id.iv_head);
        device.send(frame("0000ABCD", "00000000"));
        // Waits until a photo other than the default is on screen, which is the child's own.
        await("李明's photo", () -> head.getDrawable() != null && !isDefault(head.getDrawable()));
        // The view clears itself 10 s after it shows someone (on Robolectric's clock), so 李明,
        // whose photo is now cached, and the teacher are shown in one pass of the main looper, and
        // the photo is taken when the teacher's name is shown.
        List<Drawable> photoWithTheTeacher = new CopyOnWriteArrayList<>();
        TestSupport.onText(port.findViewById(R.id.tv_baby_info), text -> {
            if (text.equals("教师：陈老师")) {
                photoWithTheTeacher.add(head.getDrawable());
            }
        });
        // split with limit -1 keeps trailing empty pieces, so the count is always one more than
        // the commands written. For example, one command alone gives two pieces, so two new
        // commands add two.
        int opened = device.written().split("A6A6A6A10000A1", -1).length;
        device.send(frame("0000ABCD", "00000000"));
        device.send(frame("00011170", "00000000"));
        TestSupport.awaitOffTheLooper("both gate commands",
                () -> device.written().split("A6A6A6A10000A1", -1).length >= opened + 2);
        // The pause gives the swipe thread time to post its view updates, and the idle then runs
        // them all in one pass.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, photoWithTheTeacher.size());
        // The teacher is shown exactly once, and with the default photo rather than the child's
        // cached one.
        assertTrue(isDefault(photoWithTheTeacher.get(0)));
    }

    /**
     * Matches on the resource the drawable was created from, so a drawable not made from a
     * resource never counts as the default.
     */
    private static boolean isDefault(Drawable photo) {
        return photo != null && shadowOf(photo).getCreatedFromResId() == R.mipmap.default_photo;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unknownCardIsSpokenAndReportedAsAnException() throws Exception {
        int exceptions = countAt("exception");
        // 0000FFFF is reported as 0000065535, by the same hex to ten-digit conversion.
        device.send(frame("0000FFFF", "00000000"));
        await("the exception report", () -> countAt("exception") > exceptions);
        Map<String, Object> report = (Map<String, Object>) SchoolServer.received("exception").get(exceptions);
        assertEquals("0000065535", report.get("card"));
        assertTrue(SpeechSynthesizer.spoken().contains("卡片未绑定"));
        assertFalse(device.written().contains("A6A6A6A1"));
    }

    @Test
    public void badFrameRaisesTheAlarmAndClearsItASecondLater() throws Exception {
        device.send(frame("00000000", "00000000"));
        await("the alarm", () -> device.written().contains("A6A6A6A10000A1"));
        // The clear command must not be written yet while the alarm is up. endsWith then makes it
        // the last thing written.
        assertFalse(device.written().contains("A6A6A6A10001A0"));
        await("the alarm cleared", () -> device.written().endsWith("A6A6A6A10001A0"));
    }

    @Test
    public void nonBusChildMayNotLeaveWhenOnlyBusChildrenPass() throws Exception {
        // Per the test's name, value 1 lets only bus children leave. The card is on the exit side.
        SPUtils.put("ENTRY_EXIT_RESTRICTION", 1);
        device.send(frame("00000000", "0000ABCD"));
        await("the refusal", () -> SpeechSynthesizer.spoken().contains("一年级1班李明是非校车生，不让出"));
        RecyclerView wrongSwipes = main.get().findViewById(R.id.rv_wrong_swipe);
        await("the wrong-swipe list", () -> wrongSwipes.getAdapter().getItemCount() == 1);
        // The refused child leaves no A6A6A6A10200A3 command on the device.
        assertFalse(device.written().contains("A6A6A6A10200A3"));
        long listed = System.currentTimeMillis();
        await("the name to leave the list", () -> wrongSwipes.getAdapter().getItemCount() == 0);
        // The name stays listed for more than 13 seconds, as measured by System.currentTimeMillis.
        assertTrue(System.currentTimeMillis() - listed > 13000);
    }

    @Test
    public void blockedChildIsListedOnceWhenTheScreenIsLaidOutBeforeTheNotice() throws Exception {
        // Value 2 with card 0000ABCE on the exit side also ends in a refusal that adds one row to
        // the wrong-swipe list.
        SPUtils.put("ENTRY_EXIT_RESTRICTION", 2);
        device.send(frame("00000000", "0000ABCE"));
        // The main looper stays still while the swipe is handled off it.
        TestSupport.awaitOffTheLooper("the refusal",
                () -> SpeechSynthesizer.spoken().contains("一年级2班王芳是校车生，不让出"));
        Thread.sleep(500);
        RecyclerView wrongSwipes = main.get().findViewById(R.id.rv_wrong_swipe);
        // Laying out before and after the idle checks that a layout pass ahead of the list update
        // leaves one item and one child view, not a duplicate row.
        layOut(wrongSwipes);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(wrongSwipes);
        assertEquals(1, wrongSwipes.getAdapter().getItemCount());
        assertEquals(1, wrongSwipes.getChildCount());
    }

    /** A layout pass of the whole window that reaches the list, as when another view on the screen changes. */
    private void layOut(View list) {
        // Marks the list dirty so that the decor's exact measure and layout at its current size
        // reaches it.
        list.requestLayout();
        View decor = main.get().getWindow().getDecorView();
        decor.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    @Test
    public void timedRefreshTakesOnlyTheChildrenChangedSinceTheLastLoad() {
        io.objectbox.Box<Baby> babies = DBHelper.get().getBox(Baby.class);
        Baby unchanged = babies.get(101);
        unchanged.name = "local";
        Baby changed = babies.get(103);
        changed.name = "local";
        babies.put(unchanged, changed);
        // The first load saved 2000. Rewinding it to 1000 makes the next load ask for the changes
        // since then.
        assertEquals("2000", SPUtils.getString("UPDATE_TIME"));
        SPUtils.put("UPDATE_TIME", "1000");

        com.quavivex.attendance.base.helper.LoadBabyTask.get().loadBaby();
        await("the changed child", () -> "张伟".equals(babies.get(103).name));
        // Only child 103 comes back from that load, so 101 keeps its local name and UPDATE_TIME
        // returns to 2000.
        assertEquals("local", babies.get(101).name);
        assertEquals("2000", SPUtils.getString("UPDATE_TIME"));
    }
}
