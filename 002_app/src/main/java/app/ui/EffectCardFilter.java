/*
 * Accepts a wrapped event only when its aweme has card insert info of card type 2; EffectCardSpec
 * uses it for effect recommendation cards.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EffectCardFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        WrappedEvent event = (WrappedEvent) input;
        // Reading the set makes sure CardTypeSet is initialized
        Set<Integer> cardTypes = CardTypeSet.cardTypes;
        // When the aweme has no card insert info, the filter returns false instead of throwing.
        CardInsertInfo cardInsertInfo = event.aweme.getCardInsertInfo();
        return cardInsertInfo != null
            && cardInsertInfo.getCardType() == 2;
    }

    public EffectCardFilter() {
        super(1);
    }
}
