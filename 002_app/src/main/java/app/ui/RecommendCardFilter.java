/*
 * Accepts a wrapped event only when its aweme carries card insert info with card type 8, and
 * returns false when that info is null; RecommendCardSpec uses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class RecommendCardFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        CardInsertInfo cardInsertInfo = ((WrappedEvent) input).aweme.getCardInsertInfo();
        return cardInsertInfo != null
            && cardInsertInfo.getCardType() == 8;
    }

    public RecommendCardFilter() {
        super(1);
    }
}
