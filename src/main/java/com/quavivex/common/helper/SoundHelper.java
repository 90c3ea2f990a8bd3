/*
 * Keeps one static SoundPool with two clips, pass and warning. play and warning stay silent until
 * initSounds has stored their ids. release frees the pool and clears both ids, so the cycle can
 * start again.
 */
package com.quavivex.common.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quavivex.common.R;

public final class SoundHelper {

    private SoundHelper() {

    }

    private static SoundPool soundPool;

    private static Integer soundId;

    private static Integer warningId;

    public static void initSounds(Context context) {
        if (soundPool == null) {
            // At most two streams at once, played on the music stream.
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 5);
        }

        // A repeat call reloads into the existing pool and replaces the ids. SoundPool loads
        // asynchronously, so a play right after this may be silent.
        soundId = soundPool.load(context, R.raw.pass, 1);
        warningId = soundPool.load(context, R.raw.warning, 1);
    }

    public static void play() {
        if (soundId != null) {
            // Full volume on both channels, priority 10, no loop, normal rate.
            soundPool.play(soundId, 1, 1, 10, 0, 1);
        }
    }

    public static void warning() {
        if (warningId != null) {
            soundPool.play(warningId, 1, 1, 10, 0, 1);
        }
    }

    public static void release() {
        if (soundPool != null) {
            soundPool.release();
            // Nulled so a later initSounds builds a new pool. The ids go with it, so play and
            // warning do nothing until then.
            soundPool = null;
            soundId = null;
            warningId = null;
        }
    }
}
