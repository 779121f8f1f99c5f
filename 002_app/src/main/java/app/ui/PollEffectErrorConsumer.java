/*
 * Error consumer for loading the poll effect widget: it logs the throwable's full stack trace as
 * an error inside a trace section.
 */
package app.ui;

import android.util.Log;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

public final class PollEffectErrorConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        // The cast expects the stream to deliver a Throwable here; any other type throws.
        Throwable error = (Throwable) obj;
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$2L");
        Logger13.logError(Log.getStackTraceString(error));
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$2L");
    }
}
