/*
 * Answers whether the card has a card state and that state equals 1; a missing state or a null
 * value gives false rather than an unboxing error.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class IsCardStateOne extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public IsCardStateOne(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public Object invoke() {
        Integer cardState;
        return Boolean.valueOf(this.card.hasCardState() && (cardState = this.card.getCardState()) != null && cardState.intValue() == 1);
    }
}
