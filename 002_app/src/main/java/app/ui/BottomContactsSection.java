/*
 * Chooses the card's extra content from its position: a card at the bottom gets contacts channel
 * options, and any other position gets the shared empty content.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class BottomContactsSection extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public BottomContactsSection(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public Object invoke() {
        CardPosition position = this.card.getPosition();
        if (position == CardPosition.BOTTOM && position != null) {
            // The options carry only the CONTACT channel, plus the FollowThresholdConfig flag as
            // read at the moment of the call.
            return new ContactsChannelOptions(new ShareChannel2[]{ShareChannel2.CONTACT}, FollowThresholdConfig.isEnabled());
        }
        return EmptyCardContent.INSTANCE;
    }
}
