/*
 * Releases the effect's pending Releasable4 when this handler receives a message whose what is 1,
 * as long as the widget given at construction is non-null and its J() returns false. The handler
 * reads the effect's releasable field and writes it back as null. Every message is traced with
 * TraceLogger begin and end calls.
 */
package com.bytedance.android.live.slot.barragecontainer.effect;

import com.bytedance.android.live.slot.barragecontainer.effect.AlphaPlayerBarrageEffect;
import app.ui.EmoteRenderer;
import app.ui.Releasable4;
import app.ui.TraceLogger;

import android.os.Looper;
import android.os.Message;

import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class AlphaPlayerBarrageEffect$initHandler$1 extends BPEAHandler {
    public final AlphaPlayerBarrageEffect effect;
    public final EmoteRenderer widget;

    /**
     * The widget is captured once here, not read from the effect on each message, so the check
     * below always uses this same object.
     */
    public AlphaPlayerBarrageEffect$initHandler$1(EmoteRenderer emoteRenderer, AlphaPlayerBarrageEffect alphaPlayerBarrageEffect, Looper looper) {
        this.widget = emoteRenderer;
        this.effect = alphaPlayerBarrageEffect;
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        TraceLogger.begin("AlphaPlayerBarrageEffect@54a1.initHandler$1");
        super.handleMessage(msg);
        if (msg.what == 1) {
            EmoteRenderer widget = this.widget;
            // A null widget skips the release entirely. Otherwise it must be a SlotBarrageWidget
            // for the cast to succeed.
            if (!(widget == null || ((SlotBarrageWidget) widget).J())) {
                Releasable4 releasable4 = this.effect.releasable;
                if (releasable4 != null) {
                    releasable4.release();
                }
                // Nulling the field after release makes a repeated message with what 1 a no-op.
                this.effect.releasable = null;
            }
        }
        TraceLogger.end("AlphaPlayerBarrageEffect@54a1.initHandler$1");
    }
}
