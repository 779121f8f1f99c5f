/*
 * Builds the view-model store for the contact list: it takes the view model's assem scope and adds
 * an initializer and an observer, both built around that same view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;

import kotlin.jvm.functions.Function0;

public final class ContactAssemVmFactory extends LambdaBase implements Function0 {
    public final ShareContactListViewModel model;

    @Override
    public final Object invoke() {
        return new ContactVmStore(this.model.getAssemVMScope(), new ContactVmInitializer(this.model), new ContactVmObserver(this.model));
    }

    public ContactAssemVmFactory(ShareContactListViewModel shareContactListViewModel) {
        super(0);
        this.model = shareContactListViewModel;
    }
}
