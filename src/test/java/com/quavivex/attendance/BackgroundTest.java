/*
 * Runs on the working gate from GateSetup and checks what happens without a swipe. It covers kept
 * PushData records reaching the school server in batches, a rejected batch returning to the store,
 * the heartbeat, a parent's sign-in, and how server answers map onto BaseObserver callbacks. Each
 * test changes the store or preferences, then polls with await until SchoolServer has the expected
 * requests, because the app sends them from its own threads.
 */
package com.quavivex.attendance;

import static com.quavivex.attendance.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.tts.client.SpeechSynthesizer;
import com.quavivex.attendance.activity.LoginActivity;
import com.quavivex.attendance.base.database.DBHelper;
import com.quavivex.attendance.base.database.model.PushData;
import com.quavivex.attendance.base.http.BaseObserver;
import com.quavivex.attendance.base.http.HttpHelper;
import com.quavivex.common.util.SPUtils;
import com.quavivex.http.ApiService;
import com.quavivex.http.Result;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import school.SchoolServer;

/**
 * What runs by itself once the gate is up: record upload, heartbeat, parent sign-in, and the
 * answers of the server the requests rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends GateSetup {

    /**
     * Attributes each received sign batch by its first record's card only and returns the sizes in
     * arrival order, for example [16, 4] for twenty records.
     */
    @SuppressWarnings("unchecked")
    private static List<Integer> batchesWithCardsStartingWith(String prefix) {
        List<Integer> sizes = new ArrayList<>();
        for (Object sign : SchoolServer.received("sign")) {
            List<Map<String, Object>> records = (List<Map<String, Object>>) sign;
            if (String.valueOf(records.get(0).get("card")).startsWith(prefix)) {
                sizes.add(records.size());
            }
        }
        return sizes;
    }

    /**
     * The records share baby 101 and status 1, and only the card, prefix plus index, tells them
     * apart. sendTime is in seconds.
     */
    private static List<PushData> records(String prefix, int count) {
        List<PushData> records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PushData data = new PushData();
            data.babyId = 101L;
            data.card = prefix + i;
            data.status = 1;
            data.sendTime = System.currentTimeMillis() / 1000;
            records.add(data);
        }
        return records;
    }

    @Test
    public void keptRecordsAreSentSixteenAtATime() throws Exception {
        // nanoTime makes the prefix unique to this run, so batches that other tests leave at the
        // server cannot match.
        String prefix = "K" + System.nanoTime() + "-";
        DBHelper.get().getBox(PushData.class).put(records(prefix, 20));
        await("both batches", () -> batchesWithCardsStartingWith(prefix).size() == 2);
        // Twenty stored records go out as a full batch of 16, then the remaining 4, and the store
        // is empty once both are acknowledged.
        assertEquals(List.of(16, 4), batchesWithCardsStartingWith(prefix));
        assertEquals(0, DBHelper.get().getBox(PushData.class).count());
    }

    @Test
    public void batchAnsweredWithAnErrorCodeIsPutBackAndTheTokenToastShown() throws Exception {
        // The real token is saved so it can be restored, and with it restored the same three
        // records must go out on a later attempt.
        String token = SPUtils.getString("token");
        SPUtils.put("token", "expired");
        DBHelper.get().getBox(PushData.class).put(records("E", 3));
        await("the token toast", () -> "Token已失效，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        // After the error answer, the three records are back in the store rather than lost.
        await("the batch back in the store", () -> DBHelper.get().getBox(PushData.class).count() == 3);
        SPUtils.put("token", token);
        await("the batch sent", () -> DBHelper.get().getBox(PushData.class).count() == 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void heartbeatIsSentAtStartWithTheToken() throws Exception {
        String token = SPUtils.getString("token");
        // Any heartbeat received so far counts, so a beat sent while GateSetup started the gate
        // also satisfies the check.
        await("the heartbeat", () -> SchoolServer.received("heartbeat").stream()
                .anyMatch(beat -> token.equals(((Map<String, Object>) beat).get("token"))));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void parentsEntrySignsInAtTheBusServer() throws Exception {
        // Both speech switches are on so the sign-in is spoken. The frame carries card 00010000 on
        // the entry side.
        SPUtils.put("EXIT_SPEECH", true);
        SPUtils.put("WS_SPEECH", true);
        int signs = countAt("set_face_parent_sign");
        device.send(frame("00010000", "00000000"));
        await("the parent sign-in", () -> countAt("set_face_parent_sign") > signs);
        // get(signs) is the first request after those counted before the swipe, so earlier
        // sign-ins are skipped.
        Map<String, Object> sign = (Map<String, Object>) SchoolServer.received("set_face_parent_sign").get(signs);
        assertEquals("201", sign.get("user_id"));
        assertEquals("88", sign.get("school_id"));
        assertEquals("1", sign.get("need_radio"));
        assertTrue(device.written().contains("A6A6A6A10000A1"));
        assertTrue(SpeechSynthesizer.spoken().contains("一年级1班李明的家长已到校"));
    }

    @Test
    public void answersReachSuccessOrCodeErrorAndAnInvalidTokenSendsTheUserToLogin() {
        // One holder is reused for all three requests. Each await waits for a value that only its
        // own request can set.
        AtomicReference<String> outcome = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token"));
        HttpHelper.get().config(params).subscribeOn(Schedulers.io()).subscribe(new BaseObserver() {
            @Override
            protected void onSuccess(Result result) {
                outcome.set(result.getData());
            }
        });
        await("onSuccess", () -> outcome.get() != null && outcome.get().contains("baby_warn"));

        String body = "{\"account\":\"gate01\",\"password\":\"nope\"}";
        HttpHelper.get().login(RequestBody.create(ApiService.APPLICATION_JSON, body))
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Result result) {
                        outcome.set("success");
                    }

                    @Override
                    protected void onCodeError(Result result) {
                        outcome.set("code " + result.getCode());
                    }
                });
        // The wrong password must arrive in onCodeError with code 8101, never in onSuccess.
        await("onCodeError", () -> "code 8101".equals(outcome.get()));

        params.put("token", "expired");
        // Only this observer is given the activity, and the login screen it starts on a rejected
        // token is asserted below.
        HttpHelper.get().config(params).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(main.get()) {
            @Override
            protected void onSuccess(Result result) {
                outcome.set("success");
            }
        });
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // removes it from Robolectric's queue.
        await("the login screen", () -> (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        await("the token toast", () -> "Token已失效，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
