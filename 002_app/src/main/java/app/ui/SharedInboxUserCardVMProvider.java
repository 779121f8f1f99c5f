/*
 * Supplies the InboxUserCardSharedVM for a card from a SharedViewModelProvider built with a
 * NewInstanceFactory, looked up against the card's lifecycle.
 */
package app.ui;

import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.relation.recuser.inbox.InboxUserCardSharedVM;
import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class SharedInboxUserCardVMProvider extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public SharedInboxUserCardVMProvider(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new provider and reads the card's lifecycle again; nothing but the
        // card is stored.
        return new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(this.card.getLifecycle(), InboxUserCardSharedVM.class);
    }
}
