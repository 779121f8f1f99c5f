/*
 * Reacts to a new LikeState on the POV interaction cell after a dislike tap. For DISLIKE it may
 * open the feedback UI anchored on dialogHost. Then, for any state, it logs a result-click event
 * whose button_type is click_dislike or click_dislike_cancel.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DislikeFeedbackHandler extends LambdaBase implements Function1<LikeState, Unit> {
    public final boolean showFeedback;
    public final PovInteractionView dialogHost;
    public final SearchPovInteractionPowerCell cell;

    public DislikeFeedbackHandler(boolean showFeedback, PovInteractionView dialogHost, SearchPovInteractionPowerCell cell) {
        super(1);
        this.showFeedback = showFeedback;
        this.dialogHost = dialogHost;
        this.cell = cell;
    }

    @Override
    public final Unit invoke(LikeState state) {
        String buttonType;
        if (state == LikeState.DISLIKE) {
            buttonType = "click_dislike";
            // The feedback UI opens only when showFeedback was set at construction and the state
            // is DISLIKE, so cancelling a dislike never opens it.
            if (showFeedback) {
                boolean liveFlag = LiveParamsFlag.enabled;
                PovInteractionView host = dialogHost;
                FavorFeedbackCard favorCard = cell.cardData;
                LandingPageFeedback feedback;
                Function0<AdInfoHolder> holder;
                AdInfoHolder adInfo;
                // Any of cardData, feedback or buildFeedbackModel may be null; a missing link
                // leaves adInfo null, and the null is still passed to LiveParamsBuilder.open.
                if (favorCard != null && (feedback = favorCard.feedback) != null && (holder = feedback.buildFeedbackModel) != null) {
                    adInfo = holder.invoke();
                } else {
                    adInfo = null;
                }
                LiveParamsBuilder.open(host, adInfo, false, false, null, null, 60);
            }
        } else {
            // Every non-DISLIKE state, LIKE and DEFAULT included, is logged as a cancel.
            buttonType = "click_dislike_cancel";
        }
        Map<String, String> baseMap = cell.getLogParams();
        Map<String, String> eventMap = new LinkedHashMap<>();
        SearchPovInteractionPowerCell powerCell = cell;
        eventMap.put("button_type", buttonType);
        eventMap.put("is_page", "1");
        FavorFeedbackCard favorCard = powerCell.cardData;
        if (favorCard != null) {
            String uniqueId = favorCard.uniqueId;
            if (uniqueId != null) {
                eventMap.put("unique_id", uniqueId);
            }
        }
        SearchLogUtils.logResultClick(baseMap, eventMap);
        return Unit.INSTANCE;
    }
}
