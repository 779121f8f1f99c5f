/*
 * Consumer that ignores the emitted value and only records an empty trace section under a fixed
 * hide-view task name.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

public final class HideViewTraceConsumer implements Consumer2 {
    @Override
    public final void accept(Object obj) {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$2L");
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$2L");
    }
}
