package com.welvavik.pressure.bp.widget.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import fitness.health.loseweight.R;

// The action video player: JzvdStd on a layout that is only the video surface, with pause and resume.
public class JZVideoView extends JzvdStd {

    public JZVideoView(Context context) {
        super(context);
    }

    public JZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_video_view;
    }

    public void pause() {
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    public void resume() {
        if (state == STATE_PAUSE && mediaInterface != null) {
            mediaInterface.start();
            onStatePlaying();
        }
    }
}
