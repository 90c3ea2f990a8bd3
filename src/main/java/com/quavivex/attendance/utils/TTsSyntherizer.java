/*
 * Singleton that drives the speech synthesizer SDK. Building it copies two offline model files
 * from assets to external storage and then passes their paths to the engine along with the
 * credentials. It then authorizes in mixed mode, and only if that succeeds does it initialize the
 * engine, set the voice parameters and speak a startup phrase. speak and release pass straight
 * through to the engine, and every listener callback is empty. getInstance(Context) must run once
 * before getInstance() returns a usable object.
 */
package com.quavivex.attendance.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.util.Log;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TTsSyntherizer implements SpeechSynthesizerListener {

    private static final String TAG = "TTSUtils";
    // 合成引擎
    private SpeechSynthesizer mSpeechSynthesizer;
    private final Context mContext;
    // 本地模型文件目录
    private String mOfflineDirPath;
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String OFFLINE_DIR_NAME = "baiduTTS";
    private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";
    /**
     * Marked volatile so that the double-checked locking in getInstance(Context) hands other
     * threads a fully constructed object.
     */
    private volatile static TTsSyntherizer instance = null;

    private TTsSyntherizer(Context context) {
        // Keeping the application context means the long-lived singleton does not hold on to
        // whatever Activity or Service was passed in.
        mContext = context.getApplicationContext();
        // The order matters: the model files must be on disk before startTTS hands their paths to
        // the engine.
        initialEnv();
        startTTS();
    }

    public static TTsSyntherizer getInstance(Context context) {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // racing threads from both constructing it. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (TTsSyntherizer.class) {
                if (instance == null) {
                    instance = new TTsSyntherizer(context);
                }
            }
        }
        return instance;
    }


    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static TTsSyntherizer getInstance() {
        return instance;
    }

    /**
     * 将离线模型文件从assets复制到外部存储目录
     */
    private void initialEnv() {
        // The path is computed only once, as the external storage root followed by "/" and
        // OFFLINE_DIR_NAME.
        if (mOfflineDirPath == null) {
            mOfflineDirPath = Environment.getExternalStorageDirectory().toString()
                    + "/" + OFFLINE_DIR_NAME;
        }
        makeDir(mOfflineDirPath);
        // Passing false for isCover keeps model files that already exist, so later launches copy
        // only what is missing.
        copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mOfflineDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);
        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mOfflineDirPath + "/"+ TEXT_MODEL_NAME);
    }

    /**
     * 创建文件夹
     *
     * @param dirPath 需要创建文件夹的目录路径
     */
    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders. If it fails, the problem shows up
            // later as an IOException caught in the copy.
            file.mkdirs();
        }
    }

    /**
     * 将assets目录下的资源文件写在到指定的文件路径下
     *
     * @param isCover      是否覆盖文件
     * @param source       Assets目录下的文件名称
     * @param dest         目标文件路径
     */
    private void copyFromAssetsToSdcard(boolean isCover, String source, String dest) {
        File file = new File(dest);
        // This condition reduces to isCover || !file.exists().
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = mContext.getResources().getAssets().open(source);
                fos = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int size = 0;
                // read returns -1 at the end of the stream. A 2500-byte asset, for example, is
                // written in chunks of 1024, 1024 and 452 bytes.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so the next call copies the asset again.
                if (fos != null) {
                    file.delete();
                }
            } finally {
                // Each stream is closed in its own try, so a failure closing the output stream
                // still lets the input stream close.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化引擎并设置合成参数，授权成功返回true
     */
    private boolean startTTS() {
        // The engine comes from the SDK's own shared instance, and this class registers itself as
        // its listener.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);
        // 请替换为语音开发者平台注册应用得到的apikey和secretkey
        mSpeechSynthesizer.setApiKey(API_KEY, SECRET_KEY);
        // 请替换为语音开发者平台上注册应用得到的App ID
        mSpeechSynthesizer.setAppId(APP_ID);
        // 文本模型文件路径
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mOfflineDirPath
                + "/" + TEXT_MODEL_NAME);
        // 声学模型文件路径
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mOfflineDirPath + "/"
                + SPEECH_FEMALE_MODEL_NAME);
        // Authorization has to succeed before initTts. On failure the engine stays uninitialized
        // and the method returns false.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);

        if (authInfo.isSuccess()) {
            Log.e(TAG, "AuthInfo is Success...");
            mSpeechSynthesizer.initTts(TtsMode.MIX);
            // These synthesis parameters are set only after initTts and are passed as strings.
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 设置发声的人声音
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "6"); // 设置合成的语速
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5"); // 设置合成的语调
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOCODER_OPTIM_LEVEL, "2");
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
            mSpeechSynthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Speaks a fixed phrase at startup as audible confirmation that initialization worked.
            mSpeechSynthesizer.speak("百度语音初始化成功");
            return true;
        } else {
            // getMixTtsError supplies the detail that is logged when mixed-mode authorization
            // fails.
            Log.e(TAG, "AuthInfo is Failed..."+authInfo.getMixTtsError().toString());

            return false;
        }

    }

    /**
     * 朗读
     */
    public void speak(String text) {
        // Queues the text on the engine. Progress for each utterance is reported to the listener
        // methods below.
        mSpeechSynthesizer.speak(text);
    }

    /**
     * 释放引擎
     */
    public void release() {
        // Frees the engine, but instance is not cleared, so getInstance keeps returning this
        // object afterward.
        mSpeechSynthesizer.release();
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {

    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int progress) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {

    }

    @Override
    public void onSpeechStart(String utteranceId) {

    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {

    }

    @Override
    public void onSpeechFinish(String utteranceId) {

    }

    /**
     * Engine errors reported here are not logged; only the authorization failure in startTTS is.
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {

    }
}
