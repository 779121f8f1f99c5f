/*
 * Derives the event tracker for a carry-in item and attaches the item's summary to it through
 * SearchTako.attachSummary. When the item has references, the tracker is kept only if it already
 * carries the matched card type. Otherwise its card type is replaced by the manager's reference
 * card type. Without references, the item's own tracker is used as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CarryInItemToTracker extends LambdaBase implements Function1<TakoSearchCarryInItem, TakoEventTracker> {

    public CarryInItemToTracker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TakoSearchCarryInItem takoSearchCarryInItem = (TakoSearchCarryInItem) obj;
        List references = takoSearchCarryInItem.references;
        TakoEventTracker takoEventTracker;
        if (references != null && !references.isEmpty()) {
            TakoEventTracker takoEventTracker2 = takoSearchCarryInItem.eventTracker;
            if (takoEventTracker2 != null) {
                Integer cardType = takoEventTracker2.cardType;
                int matchedCardType = TakoManagerHolder.instance.getMatchedCardType();
                // A tracker whose card type equals the matched card type is returned unchanged,
                // apart from the summary. A null card type never matches.
                if (cardType != null && cardType.intValue() == matchedCardType) {
                    return SearchTako.attachSummary(takoSearchCarryInItem.eventTracker, takoSearchCarryInItem.summaryInfo);
                }
            }
            TakoEventTracker takoEventTracker3 = takoSearchCarryInItem.eventTracker;
            if (takoEventTracker3 != null) {
                // Copies every tracker field but swaps in the reference card type.
                takoEventTracker = takoEventTracker3.copy(takoEventTracker3.logId, takoEventTracker3.messageType, TakoManagerHolder.instance.getReferenceCardType(), takoEventTracker3.messageId, takoEventTracker3.idList, takoEventTracker3.isQuoteVideo);
                if (takoEventTracker != null) {
                    return SearchTako.attachSummary(takoEventTracker, takoSearchCarryInItem.summaryInfo);
                }
            }
            // Reached when no tracker could be taken from the item. The fresh tracker has empty
            // strings, a null id list and a zero flag, and carries the reference card type.
            takoEventTracker = new TakoEventTracker("", "", TakoManagerHolder.instance.getReferenceCardType(), "", null, 0);
        } else {
            // Null or empty references pass the item's tracker through unchanged, even if it is
            // null.
            takoEventTracker = takoSearchCarryInItem.eventTracker;
        }
        return SearchTako.attachSummary(takoEventTracker, takoSearchCarryInItem.summaryInfo);
    }
}
