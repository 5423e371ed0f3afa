// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): device volume observer; reports the music volume as a fraction of its maximum.
package com.iab.omid.library.mmadbridge.internal;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public class e2 {
    // volume settings: the stream observed
    public static class a_2 {
        final int streamType = AudioManager.STREAM_MUSIC;
    }

    // settings provider
    public static class b_2 {
        public a_2 a() {
            return new a_2();
        }
    }

    // volume listener
    public interface c_2 {
        void a(float fraction);
    }

    // observer: d = start, e = stop
    public static class d extends ContentObserver {
        private final Context context;
        private final a_2 settings;
        private final c_2 listener;

        d(Handler handler, Context context, a_2 settings, c_2 listener) {
            super(handler);
            this.context = context.getApplicationContext();
            this.settings = settings;
            this.listener = listener;
        }

        private float fraction() {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int max = audio == null ? 0 : audio.getStreamMaxVolume(settings.streamType);
            return max <= 0 ? 0f : (float) audio.getStreamVolume(settings.streamType) / max;
        }

        @Override
        public void onChange(boolean selfChange) {
            listener.a(fraction());
        }

        public void d() {
            listener.a(fraction());
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
        }

        public void e() {
            context.getContentResolver().unregisterContentObserver(this);
        }
    }

    // observer factory
    public static class e_2 {
        public d a(Handler handler, Context context, a_2 settings, c_2 listener) {
            return new d(handler, context, settings, listener);
        }
    }
}
