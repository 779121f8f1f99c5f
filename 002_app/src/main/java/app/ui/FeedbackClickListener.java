/*
 * Opens the feedback UI on a debounced click, anchored to the clicked view and fed with the card's
 * feedback model when one can be built.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import kotlin.jvm.functions.Function0;

public final class FeedbackClickListener extends DebouncedClickListener {
    public final SearchPovInteractionPowerCell cell;

    public FeedbackClickListener(SearchPovInteractionPowerCell cell) {
        super(300L);
        this.cell = cell;
    }

    @Override
    public final void LIZ(View view) {
        if (view != null) {
            boolean liveFlag = LiveParamsFlag.enabled;
            FavorFeedbackCard favorCard = cell.cardData;
            LandingPageFeedback feedback;
            Function0<AdInfoHolder> holder;
            AdInfoHolder adInfo;
            // If cardData, its feedback or buildFeedbackModel is null, open is still called with a
            // null model; a null view skips everything.
            if (favorCard != null && (feedback = favorCard.feedback) != null && (holder = feedback.buildFeedbackModel) != null) {
                adInfo = holder.invoke();
            } else {
                adInfo = null;
            }
            LiveParamsBuilder.open(view, adInfo, false, false, null, null, 60);
        }
    }
}
