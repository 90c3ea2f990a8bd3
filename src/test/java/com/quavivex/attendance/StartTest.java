/*
 * Checks the ways the app starts. The launcher intent resolves to LoginActivity, whose screen
 * shows both fields. A boot broadcast to NetworkReceiver starts login in a new task, while a
 * connectivity change starts nothing. Speech stays silent until the TTS engine is initialised.
 * Native graphics mode lets the login screen be drawn into a real bitmap saved as a PNG.
 */
package com.quavivex.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;

import com.quavivex.attendance.activity.LoginActivity;
import com.quavivex.attendance.base.receiver.NetworkReceiver;
import com.quavivex.tts.speech.TTSUtils;
import com.baidu.tts.client.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherStartsTheAppOnTheLoginScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The App instance Robolectric created is the one App.getApp returns.
        assertEquals(app, App.getApp());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        View account = login.findViewById(R.id.account);
        assertEquals(View.VISIBLE, account.getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());

        // What the screen shows, for a person to look at: target/login.png.
        View screen = login.getWindow().getDecorView();
        // Exact 800 by 600 measure specs force that size whatever the default window is; layout
        // and draw then fill the bitmap.
        screen.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 800, 600);
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails with
        // FileNotFoundException if target does not exist; quality 100 has no effect on lossless
        // PNG.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void bootStartsTheLauncherAndANetworkChangeStartsNothing() {
        App app = (App) RuntimeEnvironment.getApplication();
        new NetworkReceiver().onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // A connectivity change starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        new NetworkReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the receiver starts an activity from a
        // context that is not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void speechBeforeTheEngineStartsIsANoOp() {
        // Destroying first makes speak run with no engine; it must neither throw nor reach the
        // synthesizer.
        TTSUtils.get().destroy();
        TTSUtils.get().speak("无声");
        assertTrue(!SpeechSynthesizer.spoken().contains("无声"));
        TTSUtils.get().initialTts(RuntimeEnvironment.getApplication());
        TTSUtils.get().speak("有声");
        assertTrue(SpeechSynthesizer.spoken().contains("有声"));
    }
}
