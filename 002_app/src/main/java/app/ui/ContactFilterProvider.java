/*
 * Creates a contact filter bound to the view model's panel state. While that state is unset it
 * returns null, so callers must expect that no filter exists yet.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import kotlin.jvm.functions.Function0;

public final class ContactFilterProvider extends LambdaBase implements Function0 {
    public final ShareContactListViewModel model;

    @Override
    public final Object invoke() {
        SharePanelState panelState = this.model.panelState;
        if (panelState != null) {
            return new ContactFilterImpl(panelState);
        }
        return null;
    }

    public ContactFilterProvider(ShareContactListViewModel shareContactListViewModel) {
        super(0);
        this.model = shareContactListViewModel;
    }
}
