/*
 * Picks the CreationExtras for a view model lookup. It prefers a caller-supplied producer and
 * falls back to the defaults of a ViewModelStoreOwner held in a LazyValue.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class CreationExtrasProvider3 extends kotlin.jvm.internal.Lambda implements Function0<CreationExtras> {
    public final /* synthetic */ Function0 $extrasProducer;
    public final /* synthetic */ LazyValue $ownerLazy;

    public CreationExtrasProvider3(Function0 function0, LazyValue lazyInstance) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerLazy = lazyInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
        // The producer wins whenever it exists and yields non-null extras; the owner is resolved
        // only otherwise.
        if (creationExtras != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = OwnerResolver.resolveOwner(this.$ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that implements HasDefaultViewModelProviderFactory contributes its default
        // extras. Any other owner, such as a plain ViewModelStoreOwner, yields
        // CreationExtras.Empty.INSTANCE.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
