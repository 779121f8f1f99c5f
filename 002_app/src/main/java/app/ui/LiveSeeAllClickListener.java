/*
 * Click handler for a live card's "see all" action. It logs, records a see-all event tagged
 * "live", and, when a section name was given, asks the detail page tracker to select that tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live.GameLiveCard;

public final class LiveSeeAllClickListener implements View.OnClickListener {
    public final GameLiveCard card;
    public final String sectionName;

    public LiveSeeAllClickListener(GameLiveCard card, String str) {
        this.card = card;
        this.sectionName = str;
    }

    @Override
    public final void onClick(View v) {
        Logger.info("GameLiveCard", "Goto See all");
        PreRegisterTracker.trackSeeAll(card.editPreviewApi, "live");
        String name = sectionName;
        // A null section name still logs and tracks the click but leaves the selected tab
        // unchanged.
        if (name != null) {
            DetailPageTracker dt = card.editPreviewApi.getDetailPageTracker();
            dt.selectTab(name, true);
        }
    }
}
