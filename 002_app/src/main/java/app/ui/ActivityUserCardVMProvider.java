/*
 * Supplies the ActivityUserCardVM for a card when invoked, obtained from a SharedViewModelProvider
 * built with a NewInstanceFactory.
 */
package app.ui;

import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.relation.recuser.inbox.ActivityUserCardVM;
import com.ss.android.ugc.aweme.relation.recuser.inbox.UserCardWidgetV2;

import kotlin.jvm.functions.Function0;

public final class ActivityUserCardVMProvider extends Lambda implements Function0 {
    public final UserCardWidgetV2 card;

    public ActivityUserCardVMProvider(UserCardWidgetV2 userCardWidgetV2) {
        super(0);
        this.card = userCardWidgetV2;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up against the card's lifecycle, which is read from the card at
        // each call rather than stored when this object is built.
        return new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(this.card.getLifecycle(), ActivityUserCardVM.class);
    }
}
