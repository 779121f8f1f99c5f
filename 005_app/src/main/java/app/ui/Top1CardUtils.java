/*
 * Reports whether a search feed's top summary is a Top1SummaryCard flagged as AI refactor.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class Top1CardUtils {
    public static final boolean isTop1AiRefactor(SearchMixFeed feed) {
        Object top1SummaryCard = feed.getTop1SummaryCard();
        // The multi summary is consulted only when the single summary is null; a non-null summary
        // of another type yields false without falling back.
        if (top1SummaryCard == null) {
            top1SummaryCard = feed.getTop1MultiSummary();
        }
        Top1SummaryCard summaryCard = (Top1SummaryCard) (!(top1SummaryCard instanceof Top1SummaryCard) ? null : top1SummaryCard);
        if (summaryCard == null || !summaryCard.isAiRefactor()) {
            return false;
        }
        return true;
    }
}
