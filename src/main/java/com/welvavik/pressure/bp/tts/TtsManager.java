/*
 * init and initEngine start an engine and queue callbacks in pending. The engine's init listener
 * records success, shuts the engine down on failure, then drains the queue and tells each waiter
 * the outcome. speakWithId and playSilence do nothing while sound is off or before initialization;
 * speech is also skipped for empty text. Turning sound off stops current output too. All callers
 * share one instance and its stored application context.
 */
package com.welvavik.pressure.bp.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// One shared TextToSpeech for the workout screens and the TTS dialogs.
public class TtsManager {
    private static TtsManager instance;

    private Context context;
    private TextToSpeech tts;
    private boolean initialized = false;
    private boolean soundEnabled = true;
    private final List<TtsInitCallback> pending = new ArrayList<>();

    public interface TtsInitCallback {
        void onInitSuccess(Context context);

        void onInitFailure(Context context);
    }

    public interface TtsLocaleCallback {
        void onLanguageUnavailable();

        void onLanguageSet();
    }

    public static synchronized TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    public boolean isInitialized() {
        return tts != null && initialized;
    }

    public void init(Context context) {
        init(context, null);
    }

    public void init(Context context, TtsInitCallback callback) {
        // An engine that is already running answers at once with the stored application context,
        // not the context passed in.
        if (isInitialized()) {
            if (callback != null) {
                callback.onInitSuccess(this.context);
            }
            return;
        }
        if (callback != null) {
            pending.add(callback);
        }
        // A non-null engine that is not yet initialized is still starting, so the callback just
        // waits in pending for that engine's onInit.
        if (tts == null) {
            initEngine(context, null, null);
        }
    }

    public void initEngine(Context context, String engineName, TtsInitCallback callback) {
        // Any previous engine is released first, which also clears initialized. Queued callbacks
        // are kept and are answered by the new engine's onInit.
        shutdown();
        // The application context is kept so the shared instance holds no activity.
        this.context = context.getApplicationContext();
        if (callback != null) {
            pending.add(callback);
        }
        TextToSpeech.OnInitListener listener = this::onInit;
        tts = engineName == null ? new TextToSpeech(this.context, listener) : new TextToSpeech(this.context, listener, engineName);
    }

    private void onInit(int status) {
        initialized = status == TextToSpeech.SUCCESS;
        if (!initialized) {
            // Dropping the failed engine leaves tts null, so a later init call starts a fresh one.
            shutdown();
        }
        // The queue is copied and cleared before the loop, so a callback that calls init again is
        // queued for the next result instead of altering the list being iterated.
        List<TtsInitCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (TtsInitCallback callback : callbacks) {
            if (initialized) {
                callback.onInitSuccess(context);
            } else {
                callback.onInitFailure(context);
            }
        }
    }

    private void shutdown() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        initialized = false;
    }

    public List<TextToSpeech.EngineInfo> getEngines() {
        return tts == null ? null : tts.getEngines();
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        if (!enabled) {
            stop();
        }
    }

    public void setLocale(Locale locale, TtsLocaleCallback callback) {
        if (!isInitialized()) {
            return;
        }
        int result = tts.setLanguage(locale);
        if (callback == null) {
            return;
        }
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback.onLanguageUnavailable();
        } else {
            callback.onLanguageSet();
        }
    }

    public void speak(String text, int queueMode) {
        speakWithId(text, null, queueMode);
    }

    public void speakWithId(String text, String utteranceId, int queueMode) {
        if (soundEnabled && isInitialized() && !TextUtils.isEmpty(text)) {
            tts.speak(text, queueMode, null, utteranceId);
        }
    }

    public void playSilence(long millis) {
        if (soundEnabled && isInitialized()) {
            tts.playSilentUtterance(millis, TextToSpeech.QUEUE_ADD, null);
        }
    }

    public boolean setProgressListener(UtteranceProgressListener listener) {
        // This works as soon as an engine exists, even before its init finishes. False means there
        // is no engine or the engine refused the listener.
        return tts != null && tts.setOnUtteranceProgressListener(listener) == TextToSpeech.SUCCESS;
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }
}
