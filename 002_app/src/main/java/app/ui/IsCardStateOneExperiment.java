/*
 * Same state-1 test as IsCardStateOne, but gated on redesign group 6 instead of hasCardState; the
 * group is checked first, so for other groups the card state is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class IsCardStateOneExperiment extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public IsCardStateOneExperiment(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke() {
        Integer cardState;
        return Boolean.valueOf(FriendRecListExperiment.isRedesignGroupSix() && (cardState = this.card.getCardState()) != null && cardState.intValue() == 1);
    }
}
