/*
 * Builds a contact rank updater from a state provider and a callback. Both wrap the same contact
 * list view model, so both sides of the updater act on that one model.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import kotlin.jvm.functions.Function0;

public final class ContactFlowFactory extends LambdaBase implements Function0 {
    public final ShareContactListViewModel model;

    @Override
    public final Object invoke() {
        return new ContactRankUpdater(new ContactRankStateProvider(this.model), new ContactRankCallback(this.model));
    }

    public ContactFlowFactory(ShareContactListViewModel shareContactListViewModel) {
        super(0);
        this.model = shareContactListViewModel;
    }
}
