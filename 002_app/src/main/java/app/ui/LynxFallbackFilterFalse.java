/*
 * Accepts an event whose card insert info has impl type 2 and whose aweme type is 105, provided
 * the fallback experiment answers false for its card type. For such items it is the exact opposite
 * of LynxFallbackFilterTrue, so each one matches spec 50 or spec 60 but not both.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.FeedLynxCardFallbackExperiment;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class LynxFallbackFilterFalse extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        WrappedEvent event = (WrappedEvent) input;
        FeedLynxCardFallbackExperiment experiment = FeedLynxCardFallbackExperiment.LIZ;
        CardInsertInfo cardInsertInfo = event.aweme.getCardInsertInfo();
        // With no card insert info the card type stays null, and that null is still passed to the
        // experiment.
        Integer cardType = null;
        if (cardInsertInfo != null) {
            cardType = Integer.valueOf(cardInsertInfo.getCardType());
        }
        experiment.getClass();
        boolean enabled = FeedLynxCardFallbackExperiment.LIZ(cardType);
        // The info is read again for the final test, and if it is null here the filter returns
        // false.
        CardInsertInfo currentCardInsertInfo = event.aweme.getCardInsertInfo();
        return currentCardInsertInfo != null
            && currentCardInsertInfo.getCardImplType() == 2
            && event.aweme.getAwemeType() == 105
            && !enabled;
    }

    public LynxFallbackFilterFalse() {
        super(1);
    }
}
