/*
 * Releases the animation's pending Releasable4 when this handler receives a message whose what is
 * 1, but only if the animation has a widget and that widget's J() returns false. Every message is
 * wrapped in TraceLogger begin and end calls.
 */
package com.bytedance.android.live.slot.barrage;

import com.bytedance.android.live.slot.barrage.BarrageAnimation;
import app.ui.EmoteRenderer;
import app.ui.Releasable4;
import app.ui.TraceLogger;

import android.os.Looper;
import android.os.Message;

import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BarrageAnimation$initHandler$1 extends BPEAHandler {
    public final BarrageAnimation animation;

    public BarrageAnimation$initHandler$1(BarrageAnimation barrageAnimation, Looper looper) {
        this.animation = barrageAnimation;
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        TraceLogger.begin("BarrageAnimation@4ae9.initHandler$1");
        super.handleMessage(msg);
        // Any other message code goes only to the base handler. The cast below requires the widget
        // to be a SlotBarrageWidget.
        if (msg.what == 1) {
            EmoteRenderer widget = this.animation.widget;
            if (!(widget == null || ((SlotBarrageWidget) widget).J())) {
                Releasable4 releasable4 = this.animation.releasable;
                if (releasable4 != null) {
                    releasable4.release();
                }
                // Clearing the field means a later message with what 1 finds null and releases
                // nothing twice.
                this.animation.releasable = null;
            }
        }
        TraceLogger.end("BarrageAnimation@4ae9.initHandler$1");
    }
}
