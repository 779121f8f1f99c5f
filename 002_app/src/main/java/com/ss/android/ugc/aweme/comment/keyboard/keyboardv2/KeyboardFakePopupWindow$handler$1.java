/*
 * Handler bound to a given Looper that forwards each message's arg1 to the popup delegate of the
 * KeyboardPopup it was built with, inside a trace section.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import app.ui.KeyboardPopup;
import app.ui.PopupDelegate;
import app.ui.TraceLogger;

public final class KeyboardFakePopupWindow$handler$1 extends BPEAHandler {
    public final KeyboardPopup popupWindow;

    public KeyboardFakePopupWindow$handler$1(KeyboardPopup popup, Looper looper) {
        super(looper);
        this.popupWindow = popup;
    }

    @Override
    public final void handleMessage(Message msg) {
        TraceLogger.begin("KeyboardFakePopupWindow@48f4.handler$1");
        super.handleMessage(msg);
        // The delegate is read anew on every message, so one set or cleared after construction is
        // seen; when it is null the forward is skipped, but the trace section still opens and
        // closes.
        PopupDelegate delegate = this.popupWindow.popupDelegate;
        if (delegate != null) {
            int i = msg.arg1;
            delegate.onPopupMessage(i);
        }
        TraceLogger.end("KeyboardFakePopupWindow@48f4.handler$1");
    }
}
