/*
 * Click handler for the video card's "see all" action. It logs, records a see-all event tagged
 * "video", and, if a section name was given, selects that tab through the detail page tracker.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class VideoSeeAllClickListener implements View.OnClickListener {
    public final VideoFeedCard card;
    public final String sectionName;

    public VideoSeeAllClickListener(VideoFeedCard card, String str) {
        this.card = card;
        this.sectionName = str;
    }

    @Override
    public final void onClick(View v) {
        Logger.info("VideoFeedCard", "Goto See all");
        PreRegisterTracker.trackSeeAll(card.editPreviewApi, "video");
        String name = sectionName;
        // Without a name, nothing happens beyond the log and the tracking event.
        if (name != null) {
            DetailPageTracker dt = card.editPreviewApi.getDetailPageTracker();
            dt.selectTab(name, true);
        }
    }
}
