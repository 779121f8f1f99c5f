/*
 * Releases the player's pending Releasable4 when this handler receives a message whose what is 1
 * and the widget's J() returns false, then clears the player's field. Every message is traced with
 * TraceLogger begin and end calls.
 */
package com.bytedance.android.live.slot.barragecontainer.effect;

import app.ui.EmoteRenderer;
import app.ui.Releasable4;
import app.ui.TraceLogger;
import com.bytedance.android.live.slot.barragecontainer.effect.VideoBarragePlayer;

import android.os.Looper;
import android.os.Message;

import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class VideoBarragePlayer$initHandler$1 extends BPEAHandler {
    public final VideoBarragePlayer player;
    public final EmoteRenderer widget;

    public VideoBarragePlayer$initHandler$1(EmoteRenderer emoteRenderer, VideoBarragePlayer videoBarragePlayer, Looper looper) {
        this.widget = emoteRenderer;
        this.player = videoBarragePlayer;
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        TraceLogger.begin("VideoBarragePlayer@1740.initHandler$1");
        super.handleMessage(msg);
        // The && means the widget is touched only for what 1. For that code the widget must be a
        // non-null SlotBarrageWidget, because no null check guards the cast and call.
        if (msg.what == 1 && !((SlotBarrageWidget) this.widget).J()) {
            VideoBarragePlayer videoBarragePlayer = this.player;
            Releasable4 releasable4 = videoBarragePlayer.releasable;
            if (releasable4 != null) {
                releasable4.release();
            }
            // Clearing the field means a second message with what 1 finds null and releases
            // nothing again.
            videoBarragePlayer.releasable = null;
        }
        TraceLogger.end("VideoBarragePlayer@1740.initHandler$1");
    }
}
