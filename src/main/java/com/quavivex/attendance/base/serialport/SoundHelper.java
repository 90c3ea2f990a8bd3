/*
 * Singleton that loads the pass and alarm clips into a SoundPool and plays them by SoundType.
 * initSounds must run before playSound; until then a type has no sound ID, and playSound does
 * nothing.
 */
package com.quavivex.attendance.base.serialport;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quavivex.attendance.base.R;

import java.util.HashMap;

import org.apache.log4j.Logger;

public final class SoundHelper {

    private static final Logger logger = Logger.getLogger(SoundHelper.class);

    private static class Instance {
        static SoundHelper instance = new SoundHelper();
    }

    public static SoundHelper get() {
        return SoundHelper.Instance.instance;
    }

    private final SoundPool soundPool;

    private final HashMap<SoundType, Integer> sounds;

    private SoundHelper() {

        sounds = new HashMap<>();
        // At most two streams play at once, on the music stream.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 5);
    }

    public void initSounds(Context context) {

        logger.debug("initSounds...");

        sounds.put(SoundType.PASS, soundPool.load(context, R.raw.pass, 1));
        sounds.put(SoundType.ALARM, soundPool.load(context, R.raw.alarm, 1));
    }

    public void playSound(SoundType type) {

        logger.debug("playSound type =>" + type);

        Integer soundId = sounds.get(type);
        if (null != soundId) {
            // Plays at full volume on both channels with priority 10, no looping and normal rate.
            soundPool.play(soundId, 1, 1, 10, 0, 1);
        }
    }

    public enum SoundType {
        PASS, ALARM
    }
}
