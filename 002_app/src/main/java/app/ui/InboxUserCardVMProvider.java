/*
 * Supplies the InboxUserCardVM for a card, obtained from a SharedViewModelProvider with a
 * NewInstanceFactory and looked up against the card's lifecycle.
 */
package app.ui;

import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.relation.recuser.inbox.InboxUserCardVM;
import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class InboxUserCardVMProvider extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public InboxUserCardVMProvider(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke() {
        // The lifecycle is read from the card at each call, not captured when this object is
        // built.
        return new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(this.card.getLifecycle(), InboxUserCardVM.class);
    }
}
