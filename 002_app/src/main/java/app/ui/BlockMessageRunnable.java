/*
 * Runnable that only opens and then closes a trace section under one fixed name, which marks in
 * traces when the posted block-message step ran.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

public final class BlockMessageRunnable implements Runnable {
    @Override
    public final void run() {
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.onBlockMessage$1L");
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.onBlockMessage$1L");
    }
}
