/*
 * Consumer that ignores the emitted value and hides the fragment's views, passing true, inside a
 * trace section named after the hide-view task.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

public final class HideViewFragmentConsumer implements Consumer2 {
    public final LandscapeAudienceInteractionFragment fragment;

    public HideViewFragmentConsumer(LandscapeAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        LandscapeAudienceInteractionFragment fragment = this.fragment;
        // Reading this static field makes the JVM initialize the fragment class first if it has
        // not been initialized yet.
        String str = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$1L");
        fragment.hideViews(true);
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.startHideViewTask$1L");
    }
}
