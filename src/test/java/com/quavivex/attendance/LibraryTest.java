/*
 * Calls the project's library modules directly under Robolectric, one test per module. The modules
 * covered are the object store's init and close cycle, log4j file output by debug flag, both sound
 * helpers, the image loader, bitmap sample sizing, serial command sending, the WebSocket manager,
 * the callback-based HTTP actions, the check that brings back the login screen, and the NFC card
 * reader driven over a local serial device. Several tests use reflection to read a SoundPool or an
 * OkHttp connection pool, or to wire the reader's port, so renaming those private fields breaks
 * them. The NFC test registers an EventBus subscriber and must unregister it in finally.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.quavivex.attendance.activity.LoginActivity;
import com.quavivex.attendance.base.database.model.Clazz;
import com.quavivex.attendance.base.database.model.MyObjectBox;
import com.quavivex.attendance.network.CommonCallback;
import com.quavivex.attendance.network.HttpActionImpl;
import com.quavivex.attendance.service.CheckRun;
import com.quavivex.common.ImageLoader;
import com.quavivex.common.util.BitmapUtils;
import com.quavivex.http.ws.WsManager;
import com.quavivex.log.log4j.LogUtils;
import com.quavivex.objectbox.ObjectBox;
import com.quavivex.serial.SerialPort;
import com.quavivex.serial.SerialPortHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.apache.log4j.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import school.SchoolServer;

/**
 * Public calls of the project's own library modules, as their callers would make them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Robolectric's application context, shared by every test in this class.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void objectBoxOpensOnceAndRefusesBoxesBeforeInitAndAfterClose() {
        // getBox must throw the same not-initialised message both before init and after close, so
        // close has to return the store to its uninitialised state.
        try {
            ObjectBox.getBox(Clazz.class);
            // Reached only if getBox returned normally; AssertionError is not a RuntimeException,
            // so the catch below does not swallow it.
            throw new AssertionError("getBox before init");
        } catch (RuntimeException e) {
            assertEquals("数据库未初始化！", e.getMessage());
        }
        ObjectBox.init(app(), "library", MyObjectBox.builder());
        Clazz clazz = new Clazz();
        clazz.id = 5L;
        clazz.name = "三年级1班";
        // Put, then get by id 5, checks a round trip through the opened store.
        ObjectBox.getBox(Clazz.class).put(clazz);
        assertEquals("三年级1班", ObjectBox.getBox(Clazz.class).get(5).name);
        ObjectBox.close();
        try {
            ObjectBox.getBox(Clazz.class);
            throw new AssertionError("getBox after close");
        } catch (RuntimeException e) {
            assertEquals("数据库未初始化！", e.getMessage());
        }
    }

    @Test
    public void logFileHoldsDebugLinesOnlyInDebugMode() throws Exception {
        // With debug off, the file under the given directory is still named DebugLog.log, and it
        // must hold the info line but not the debug line.
        Path info = Files.createTempDirectory("info");
        LogUtils.init(info.toString(), false);
        Logger.getLogger("library").debug("debug line");
        Logger.getLogger("library").info("info line");
        String text = Files.readString(info.resolve("DebugLog.log"));
        assertTrue(text.contains("info line"));
        assertFalse(text.contains("debug line"));

        Path debug = Files.createTempDirectory("debug");
        // The directory is given with a trailing slash here and without one above, so init has to
        // accept both forms.
        LogUtils.init(debug + "/", true);
        Logger.getLogger("library").debug("debug line");
        assertTrue(Files.readString(debug.resolve("DebugLog.log")).contains("debug line"));
    }

    /**
     * Reads the private soundPool field so the Robolectric shadow can report which raw resources
     * were played; owner is null when the field is static.
     */
    private static SoundPool pool(Object owner, Class<?> type) throws Exception {
        Field field = type.getDeclaredField("soundPool");
        field.setAccessible(true);
        return (SoundPool) field.get(owner);
    }

    @Test
    public void soundsPlayOnlyOnceLoaded() throws Exception {
        // Called before initSounds to show that play on an unloaded helper returns without
        // throwing.
        com.quavivex.common.helper.SoundHelper.play();
        com.quavivex.common.helper.SoundHelper.initSounds(app());
        SoundPool common = pool(null, com.quavivex.common.helper.SoundHelper.class);
        // The pool created by initSounds has played nothing yet.
        assertFalse(shadowOf(common).wasResourcePlayed(com.quavivex.common.R.raw.pass));
        com.quavivex.common.helper.SoundHelper.play();
        com.quavivex.common.helper.SoundHelper.warning();
        assertTrue(shadowOf(common).wasResourcePlayed(com.quavivex.common.R.raw.pass));
        assertTrue(shadowOf(common).wasResourcePlayed(com.quavivex.common.R.raw.warning));
        // After release, play and warning are called only to show they return without throwing;
        // nothing is asserted about the released pool.
        com.quavivex.common.helper.SoundHelper.release();
        com.quavivex.common.helper.SoundHelper.play();
        com.quavivex.common.helper.SoundHelper.warning();

        // The gate helper is a singleton with its own pool. Playing ALARM before initSounds leaves
        // alarm unplayed; after init only alarm is played, not pass.
        com.quavivex.attendance.base.serialport.SoundHelper gate = com.quavivex.attendance.base.serialport.SoundHelper.get();
        SoundPool gatePool = pool(gate, gate.getClass());
        gate.playSound(com.quavivex.attendance.base.serialport.SoundHelper.SoundType.ALARM);
        assertFalse(shadowOf(gatePool).wasResourcePlayed(com.quavivex.attendance.base.R.raw.alarm));
        gate.initSounds(app());
        gate.playSound(com.quavivex.attendance.base.serialport.SoundHelper.SoundType.ALARM);
        assertTrue(shadowOf(gatePool).wasResourcePlayed(com.quavivex.attendance.base.R.raw.alarm));
        assertFalse(shadowOf(gatePool).wasResourcePlayed(com.quavivex.attendance.base.R.raw.pass));
    }

    @Test
    public void imageLoaderPutsAHeadImageOrTheHolderInTheView() throws Exception {
        ImageView view = new ImageView(app());
        // An empty URL puts the placeholder resource in the view at once, since it is checked
        // without waiting; the shadow drawable reports the resource id it came from.
        ImageLoader.load(app(), "", view, R.mipmap.default_photo);
        assertEquals(R.mipmap.default_photo, shadowOf(view.getDrawable()).getCreatedFromResId());

        TestSupport.startServer();
        ImageView head = new ImageView(app());
        // The layout params give the view a 64x64 size before loading; the image arrives
        // asynchronously, so the test polls until a BitmapDrawable is set.
        head.setLayoutParams(new android.view.ViewGroup.LayoutParams(64, 64));
        ImageLoader.load(app(), "http://cdn.example/head/b101.png", head);
        await("the head image", () -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void sampleSizeIsTheLargestPowerOfTwoKeepingTheRequestedSize() {
        // Only outWidth and outHeight are set, as after a bounds-only decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // From 4000x3000, factor 2 decodes to 2000x1500 and 4 would land exactly on 1000x750, yet
        // 2 is expected. For 500x300, 8 would give 500x375 and 4 is expected. So a factor that
        // brings a side down to the request is not taken, and the result is 1 when the request
        // equals the image.
        assertEquals(2, BitmapUtils.calcInSampleSize(options, 1000, 750));
        assertEquals(4, BitmapUtils.calcInSampleSize(options, 500, 300));
        assertEquals(1, BitmapUtils.calcInSampleSize(options, 4000, 3000));
    }

    @Test
    public void serialCommandsGoOutAsBytesOrAsTextAndEmptyOnesAreRefused() throws Exception {
        // The device is closed by try-with-resources; written() reports everything the port wrote
        // as upper-case hex.
        try (TestSupport.Device device = new TestSupport.Device()) {
            SerialPort port = new SerialPort(device.path, 115200);
            // sendCmd parses its argument as hex and writes those bytes, so the device reports the
            // same hex back.
            assertTrue(SerialPortHelper.sendCmd(port, "A6A6A6A10000A1"));
            await("the command bytes", () -> device.written().equals("A6A6A6A10000A1"));
            // sendRawCmd writes the text's characters as bytes, so "OK" arrives as 4F 4B after the
            // earlier command.
            assertTrue(SerialPortHelper.sendRawCmd(port, "OK"));
            await("the text", () -> device.written().equals("A6A6A6A10000A1" + "4F4B"));
            // Empty or null data and a null port are each refused with false rather than an
            // exception.
            assertFalse(SerialPortHelper.sendCmd(port, ""));
            assertFalse(SerialPortHelper.sendRawCmd(port, null));
            assertFalse(SerialPortHelper.sendCmd(null, "A6"));
            assertFalse(SerialPortHelper.sendRawCmd(null, "A6"));
            port.close();
        }
    }

    @Test
    public void webSocketSendsTextAndBytesAndDisconnects() throws Exception {
        // A concurrent list, because the peer's listener adds from OkHttp threads while the test
        // thread polls.
        List<String> got = new CopyOnWriteArrayList<>();
        try (MockWebServer peer = new MockWebServer()) {
            // The peer records text frames as they are, binary frames as lower-case hex, and a
            // close or failure as "gone".
            peer.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    got.add(text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    got.add(bytes.hex());
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    got.add("gone");
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Answering the close completes the closing handshake before "gone" is
                    // recorded.
                    webSocket.close(code, reason);
                    got.add("gone");
                }
            }));
            peer.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            // The client listener is empty because every check is made on what the peer received.
            WsManager.get().initWS("ws://127.0.0.1:" + peer.getPort() + "/", new WebSocketListener() {
            });
            WsManager.get().send("hello");
            // The two bytes A6 01 are expected back as "a601" from ByteString.hex.
            WsManager.get().send(ByteString.of((byte) 0xA6, (byte) 0x01));
            await("both messages", () -> got.contains("hello") && got.contains("a601"));
            // Code 1000 is the WebSocket protocol's normal-closure code.
            WsManager.get().disconnect(1000, "bye");
            await("the disconnect", () -> got.contains("gone"));
        }
    }

    /**
     * Runs one callback-style request and blocks for the response body. A request that never
     * reaches onResponse, or whose body read throws, fails the caller with a TimeoutException
     * after 15 seconds.
     */
    private static String call(java.util.function.Consumer<CommonCallback> request) throws Exception {
        java.util.concurrent.CompletableFuture<String> body = new java.util.concurrent.CompletableFuture<>();
        request.accept(new CommonCallback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                body.complete(response.body().string());
            }
        });
        return body.get(15, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void olderHttpActionsReachTheServerOverHttp() throws Exception {
        TestSupport.startServer();
        HttpActionImpl http = new HttpActionImpl();
        // The login JSON goes out as the request body, and the token is read from data.token in
        // the reply for the later calls.
        String login = call(cb -> http.login("{\"account\":\"gate01\",\"password\":\"123456\"}", null, cb));
        String token = JSON.parseObject(login).getJSONObject("data").getString("token");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        assertTrue(call(cb -> http.getConfig(params, null, cb)).contains("baby_warn"));
        assertTrue(call(cb -> http.getBabyList(params, null, cb)).contains("\"baby_id\":101"));
        // The server's sign count is taken before the swipe, so the check is exact: one swipe
        // gives one more sign record and reply code 0.
        int signs = SchoolServer.received("sign").size();
        String sign = "[{\"token\":\"" + token + "\",\"baby_id\":101,\"status\":1}]";
        assertEquals(0, JSON.parseObject(call(cb -> http.swipeCard(sign, null, cb))).getIntValue("code"));
        assertEquals(signs + 1, SchoolServer.received("sign").size());
        // The client field is private; reading it gives the connection pool the actions use.
        Field client = HttpActionImpl.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.ConnectionPool pool = ((okhttp3.OkHttpClient) client.get(http)).connectionPool();
        // Evicting every pooled connection makes the heartbeat open a new one. The idle count of 1
        // awaited below can then only come from the heartbeat's connection being released after
        // its response.
        pool.evictAll();
        int beats = SchoolServer.received("heartbeat").size();
        // heartBeat takes no callback, so its arrival is seen only through the server's count.
        http.heartBeat(params, null);
        await("the heartbeat", () -> GateSetup.countAt("heartbeat") > beats);
        await("its connection back in the pool", () -> pool.idleConnectionCount() == 1);
    }

    @Test
    public void checkRunStartsLoginOnlyWhenTheAppIsNotInFront() {
        // The shadow ActivityManager's task list decides which package CheckRun sees in front.
        ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo ours = new ActivityManager.RunningTaskInfo();
        ours.topActivity = new ComponentName("com.quavivex.attendance", "x.Main");
        ours.baseActivity = ours.topActivity;
        shadowOf(manager).setTasks(List.of(ours));
        // With this app's package on top, run starts nothing.
        new CheckRun(app()).run();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.other", "x.Main");
        other.baseActivity = other.topActivity;
        shadowOf(manager).setTasks(List.of(other));
        // With another package on top, run starts LoginActivity.
        new CheckRun(app()).run();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * EventBus subscriber; the class and method are public so EventBus can register and call it,
     * and the list is concurrent because the test polls it while events are added.
     */
    public static final class CardListener {
        final List<String> cards = new CopyOnWriteArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.quavivex.nfc.card.EventSwipeCard event) {
            cards.add(event.getCardNumber());
        }
    }

    /** Plays the card reader: answers request with reply once the app has written it. */
    private static void answer(TestSupport.Device reader, String request, String reply) {
        // split with limit -1 keeps trailing empty pieces, so the count is the number of request
        // occurrences plus one. It is taken now, so answer must be called before the app writes
        // the request, or the thread waits the full timeout.
        int seen = reader.written().split(request, -1).length;
        new Thread(() -> {
            long end = System.currentTimeMillis() + 5000;
            // Busy-waits for one more occurrence, for up to 5 seconds, then sends reply even if
            // the request never came.
            while (reader.written().split(request, -1).length == seen && System.currentTimeMillis() < end) {
                Thread.onSpinWait();
            }
            reader.send(reply);
        }).start();
    }

    @Test
    public void nfcReaderPostsCardsAndReadsAndWritesTheCardTime() throws Exception {
        CardListener subscriber = new CardListener();
        List<String> cards = subscriber.cards;
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        com.quavivex.nfc.card.SerialNFC nfc = com.quavivex.nfc.card.SerialNFC.get();
        try (TestSupport.Device reader = new TestSupport.Device()) {
            // What initSerial(DeviceType.HANDSET, ...) does, on the reader stand-in's line instead of
            // the fixed /dev/ttyS2.
            Field port = nfc.getClass().getDeclaredField("mSerialPort");
            // Private fields are set by reflection: the port on the local device and the auto-read
            // command the reader starts with.
            port.setAccessible(true);
            port.set(nfc, new SerialPort(reader.path, 115200));
            Field command = nfc.getClass().getDeclaredField("mAutoReadCard");
            command.setAccessible(true);
            command.set(nfc, "AA0495FF1402");
            // The reply to the auto-read command is armed before openSerial writes it, following
            // answer's ordering rule.
            answer(reader, "AA0495FF1402", "AA01FE");
            java.lang.reflect.Method open = nfc.getClass().getDeclaredMethod("openSerial");
            open.setAccessible(true);
            open.invoke(nfc);

            // Gives openSerial time to finish its start-up exchange before a card frame arrives.
            Thread.sleep(300);
            // The test expects this frame to be posted to subscribers as card number 0000000300.
            reader.send("AA05012C010000");
            await("the card", () -> cards.contains("0000000300"));
            // The auto-read command was the first thing written to the reader.
            assertTrue(reader.written().startsWith("AA0495FF1402"));

            // Each call below writes a request and blocks for the reader's reply, so the answer is
            // armed first; readCardTime returns the reply's trailing bytes 677F1A00 as a long.
            answer(reader, "AA020401", "AA1204010000000000000000677F1A00");
            assertEquals(0x677F1A00L, nfc.readCardTime());
            answer(reader, "AA120501", "AA01FE");
            assertTrue(nfc.writeSwipeTime(0x677F1A00L));
            // The request ends with twelve zero bytes followed by the time's four bytes.
            assertTrue(reader.written().endsWith("AA120501000000000000000000000000677F1A00"));
            // With no answer armed, writing returns false and reading returns 0.
            assertFalse(nfc.writeSwipeTime(1L));
            assertEquals(0L, nfc.readCardTime());
        } finally {
            // Closing the port and unregistering here keeps later tests from receiving this test's
            // events or finding the singleton reader's port open.
            nfc.closeSerialPort();
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }
}
