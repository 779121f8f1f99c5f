/*
 * Accepts a wrapped event only when its aweme has card insert info with card type 9. A null info
 * yields false, and CardSpecFortySix uses this filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class CardInsertType9Filter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        CardInsertInfo cardInsertInfo = ((WrappedEvent) input).aweme.getCardInsertInfo();
        return cardInsertInfo != null
            && cardInsertInfo.getCardType() == 9;
    }

    public CardInsertType9Filter() {
        super(1);
    }
}
