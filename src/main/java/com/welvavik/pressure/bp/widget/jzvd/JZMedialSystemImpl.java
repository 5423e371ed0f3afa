package com.welvavik.pressure.bp.widget.jzvd;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

// The player engine for JZVideoView: Android's MediaPlayer through jzvd's JZMediaSystem (honours looping).
public class JZMedialSystemImpl extends JZMediaSystem {

    public JZMedialSystemImpl(Jzvd jzvd) {
        super(jzvd);
    }
}
