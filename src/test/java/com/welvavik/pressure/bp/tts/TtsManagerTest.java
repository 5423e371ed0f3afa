/*
 * Drives the TtsManager singleton through Robolectric's shadow text-to-speech engine: each test
 * resets the engine, registers a callback that counts successes and failures, and fires the
 * engine's init listener with a chosen status. The tests then check what the shadow recorded as
 * spoken and in which queue mode, with sound on, with sound off and after a failed start.
 */
package com.welvavik.pressure.bp.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TtsManagerTest {
    /**
     * Slot 0 counts init successes and slot 1 failures; JUnit makes a new test instance per test,
     * so both start at zero each time.
     */
    private final int[] results = new int[2];

    private final TtsManager.TtsInitCallback callback = new TtsManager.TtsInitCallback() {
        @Override
        public void onInitSuccess(Context context) {
            results[0]++;
        }

        @Override
        public void onInitFailure(Context context) {
            results[1]++;
        }
    };

    // A fresh engine, then init as the screens call it; the shadow engine reports its start status.
    private TextToSpeech start(int status) {
        TtsManager tts = TtsManager.getInstance();
        tts.initEngine(RuntimeEnvironment.getApplication(), null, null);
        tts.init(RuntimeEnvironment.getApplication(), callback);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The listener captured by the shadow is called directly, so the status passed in decides
        // whether the manager sees a successful or failed start.
        shadowOf(engine).getOnInitListener().onInit(status);
        return engine;
    }

    @Test
    public void speaksTheTextItIsGiven() {
        TextToSpeech engine = start(TextToSpeech.SUCCESS);
        TtsManager tts = TtsManager.getInstance();
        tts.setSoundEnabled(true);
        assertEquals(1, results[0]);
        assertTrue(tts.isInitialized());

        tts.speak("Jumping jacks", TextToSpeech.QUEUE_FLUSH);
        assertEquals("Jumping jacks", shadowOf(engine).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(engine).getQueueMode());

        tts.speakWithId("30 times", "count", TextToSpeech.QUEUE_ADD);
        assertEquals("30 times", shadowOf(engine).getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(engine).getQueueMode());
    }

    @Test
    public void staysSilentWhenTheVoiceIsOff() {
        TextToSpeech engine = start(TextToSpeech.SUCCESS);
        TtsManager tts = TtsManager.getInstance();
        tts.setSoundEnabled(false);
        tts.speak("Take a break", TextToSpeech.QUEUE_FLUSH);
        assertNull(shadowOf(engine).getLastSpokenText());
        // Sound is turned back on because the singleton keeps the setting into later tests.
        tts.setSoundEnabled(true);
    }

    @Test
    public void reportsAnEngineThatFailsToStart() {
        TextToSpeech engine = start(TextToSpeech.ERROR);
        TtsManager tts = TtsManager.getInstance();
        assertEquals(1, results[1]);
        assertFalse(tts.isInitialized());
        // After a failed start, speak leaves the shadow with no spoken text.
        tts.speak("Start", TextToSpeech.QUEUE_FLUSH);
        assertNull(shadowOf(engine).getLastSpokenText());
    }
}
