/*
 * Drives the camera settings screen, the first-load face push and a recognised face, using the
 * gate that GateSetup starts and the FaceSdk test camera. FaceSdk.persons is looked up by IP, so
 * each test reads only the faces on its own address. Settings are opened through the navigation
 * menu and found by fragment tag. Face pushes run off the main thread, so the tests poll with
 * await until faces appear.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.quavivex.attendance.activity.MainActivity;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.FaceGate;
import com.quavivex.attendance.base.fragment.CameraSettingFragment;
import com.quavivex.attendance.base.helper.LoadBabyTask;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import school.SchoolServer;
import sdk.facecamera.sdk.FaceSdk;

/**
 * Face cameras: their settings, the faces pushed to them, and a face they recognise.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest extends GateSetup {

    private static final String ENTRY_CAMERA = "127.0.0.11";
    private static final String EXIT_CAMERA = "127.0.0.12";
    /** A camera of its own, so that no face pushed in another test is on it. */
    private static final String SETTINGS_CAMERA = "127.0.0.13";

    /**
     * Clicking the menu item and idling the main looper commits the fragment so the tag lookup
     * finds it. Calling this again returns the view as refilled from the store.
     */
    private View settings() {
        shadowOf(main.get()).clickMenuItem(R.id.nav_face_setting);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((CameraSettingFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(CameraSettingFragment.class.getSimpleName())).requireView();
    }

    /**
     * Sets the text through the layout's EditText, so the screen's own checks of the address run.
     */
    private static void type(View settings, int field, String ip) {
        ((TextInputLayout) settings.findViewById(field)).getEditText().setText(ip);
    }

    @Test
    public void settingsSaveOnlyGoodIpsSyncFacesAndClearACamera() {
        View settings = settings();
        type(settings, R.id.til_port_1_entry, SETTINGS_CAMERA);
        // 300 is beyond an IPv4 octet, so the exit field shows the error and is left out of the
        // save.
        type(settings, R.id.til_port_1_exit, "300.1.1.1");
        assertEquals("IP地址输入错误！",
                ((TextInputLayout) settings.findViewById(R.id.til_port_1_exit)).getError().toString());
        settings.findViewById(R.id.btn_save).performClick();

        List<FaceGate> gates = DBHelper.get().getBox(FaceGate.class).getAll();
        // Only the valid entry address is stored, as one gate with port A1A1A1 and status 1.
        assertEquals(1, gates.size());
        assertEquals(SETTINGS_CAMERA, gates.get(0).ip);
        assertEquals("A1A1A1", gates.get(0).port);
        assertEquals(1, gates.get(0).status);

        settings = settings();
        assertEquals(SETTINGS_CAMERA,
                ((TextInputLayout) settings.findViewById(R.id.til_port_1_entry)).getEditText().getText().toString());
        settings.findViewById(R.id.btn_sync).performClick();
        // After sync the camera must hold b101 to b103, c201 and e301, and c202 must be absent.
        await("the faces on the camera", () -> FaceSdk.persons(SETTINGS_CAMERA).keySet()
                .containsAll(Arrays.asList("b101", "b102", "b103", "c201", "e301")));
        assertFalse(FaceSdk.persons(SETTINGS_CAMERA).containsKey("c202"));

        settings.findViewById(R.id.btn_clear_1_entry).performClick();
        // Checked straight after the click with no await, so clearing must be done by the time
        // performClick returns.
        assertTrue(FaceSdk.persons(SETTINGS_CAMERA).isEmpty());
    }

    @Test
    public void firstLoadPushesFacesToTheSavedCamerasButNoNameOverSixteenBytes() {
        FaceGate gate = new FaceGate();
        gate.ip = EXIT_CAMERA;
        gate.port = "A2A2A2";
        gate.status = 2;
        // removeAll runs first, so no other stored gate can receive the push and the exit gate is
        // the only target.
        DBHelper.get().getBox(FaceGate.class).removeAll();
        DBHelper.get().getBox(FaceGate.class).put(gate);

        LoadBabyTask.get().setClassIds(Arrays.asList(1L, 2L, 3L));
        // Per the test's name, b104 is left off because its name runs over sixteen bytes.
        await("the faces on the camera", () -> FaceSdk.persons(EXIT_CAMERA).keySet()
                .containsAll(Arrays.asList("b101", "b102", "b103", "c201", "e301")));
        assertFalse(FaceSdk.persons(EXIT_CAMERA).containsKey("b104"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void faceAtASavedGateOpensItShowsThePersonAndReachesTheServer() throws Exception {
        View settings = settings();
        type(settings, R.id.til_port_1_entry, ENTRY_CAMERA);
        settings.findViewById(R.id.btn_save).performClick();
        settings().findViewById(R.id.btn_sync).performClick();
        await("the face on the camera", () -> FaceSdk.persons(ENTRY_CAMERA).containsKey("b101"));

        // The view clears itself 10 s after it shows someone (on Robolectric's clock), so every text
        // it shows is kept.
        List<String> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        TestSupport.onText(main.get().findViewById(R.id.port_one).findViewById(R.id.tv_baby_info), shown::add);
        // The sign count is taken before the face is shown, so get(signs) below is this face's
        // record.
        int signs = countAt("sign");
        // show returns true here because b101 was synced to this camera above.
        assertTrue(FaceSdk.show(ENTRY_CAMERA, "b101"));
        await("the entry gate command", () -> device.written().contains("A6A6A6A10000A1"));
        await("the person shown", () -> shown.contains("一年级1班李明入校"));
        await("the sign", () -> countAt("sign") > signs);
        Map<String, Object> record = ((List<Map<String, Object>>) SchoolServer.received("sign").get(signs)).get(0);
        assertEquals(101L, record.get("baby_id"));

        // The main screen releases the cameras when it goes; the next one starts them again.
        main.destroy();
        // The new activity is built from the same intent to check that the cameras start again
        // after destroy. Reassigning main lets GateSetup's close destroy this one.
        main = Robolectric.buildActivity(MainActivity.class, main.get().getIntent()).setup();
        assertTrue(FaceSdk.show(ENTRY_CAMERA, "b101"));
    }
}
