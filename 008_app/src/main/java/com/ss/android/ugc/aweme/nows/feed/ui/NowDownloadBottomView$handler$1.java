/*
 * Handler on a looper chosen by the caller that hides the download bottom view: a message whose
 * what is 1 sets it to not showing. Every message, whatever its code, still goes to the superclass
 * handler, and all of this happens inside one trace span.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import app.ui.DownloadBottomController;
import app.ui.TraceLogger;

import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class NowDownloadBottomView$handler$1 extends BPEAHandler {
    public final DownloadBottomController bottomView;

    public NowDownloadBottomView$handler$1(DownloadBottomController downloadBottomController, Looper looper) {
        super(looper);
        this.bottomView = downloadBottomController;
    }

    @Override
    public final void handleMessage(Message message) {
        TraceLogger.begin("NowDownloadBottomView@abfa.handler$1");
        if (message.what == 1) {
            this.bottomView.setShowing(false);
        }
        super.handleMessage(message);
        TraceLogger.end("NowDownloadBottomView@abfa.handler$1");
    }
}
