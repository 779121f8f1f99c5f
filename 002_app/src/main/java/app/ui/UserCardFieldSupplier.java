/*
 * Wraps the card's loadStatus in a state flow via StateFlowFactory, reading the status when
 * invoked rather than when this supplier is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class UserCardFieldSupplier extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public UserCardFieldSupplier(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public Object invoke() {
        return StateFlowFactory.create(this.card.loadStatus);
    }
}
