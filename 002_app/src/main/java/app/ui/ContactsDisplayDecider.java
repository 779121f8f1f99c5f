/*
 * Asks the CONTACTS display type to decide how contacts are shown for this card, passing the
 * card's context and the fragment located from the card at call time.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class ContactsDisplayDecider extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public ContactsDisplayDecider(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public Object invoke() {
        return ContactDisplayType.CONTACTS.decideDisplay(this.card.getContext(), FragmentUtils3.findFragment(this.card));
    }
}
