/*
 * Accepts every aweme of type 4004 outright and otherwise requires card insert info with card type
 * 49. As a result, a type 4004 item without card info still passes, while any other type without
 * info fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import kotlin.jvm.functions.Function1;

public final class CardInsertTypeFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        WrappedEvent event = (WrappedEvent) input;
        if (event.aweme.getAwemeType() != 4004) {
            CardInsertInfo cardInsertInfo = event.aweme.getCardInsertInfo();
            return cardInsertInfo != null
                && cardInsertInfo.getCardType() == 49;
        }
        return true;
    }

    public CardInsertTypeFilter() {
        super(1);
    }
}
