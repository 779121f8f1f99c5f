/*
 * Logs a result-click event for the POV cell's like button from the new LikeState: LIKE is logged
 * as click_like, and every other state, DISLIKE included, as click_like_cancel. It returns Unit
 * and changes no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovInteractionPowerCell;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LikeTrackHandler extends LambdaBase implements Function1<LikeState, Unit> {
    public final SearchPovInteractionPowerCell cell;

    public LikeTrackHandler(SearchPovInteractionPowerCell cell) {
        super(1);
        this.cell = cell;
    }

    @Override
    public final Unit invoke(LikeState state) {
        String type = state == LikeState.LIKE ? "click_like" : "click_like_cancel";

        Map<String, String> baseMap = cell.getLogParams();
        // Insertion order is button_type, is_page, then unique_id, which is added only when
        // cardData and its uniqueId are both non-null.
        Map<String, String> eventMap = new LinkedHashMap<>();
        SearchPovInteractionPowerCell powerCell = cell;
        eventMap.put("button_type", type);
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
