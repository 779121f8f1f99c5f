/*
 * Supplies the CreationExtras for a ViewModel whose owner is resolved lazily. Values are taken in
 * priority order: the caller's producer, the owner's defaults, then the empty extras.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerExtrasSource extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final LazyValue viewModelLazy;

    public OwnerExtrasSource(Function0 function, LazyValue value) {
        super(0);
        this.extrasProducer = function;
        this.viewModelLazy = value;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // When the producer is absent or yields null, control falls through to the owner-based
        // lookup.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        LazyValue lazy = this.viewModelLazy;
        ViewModelStoreOwner owner = OwnerResolver.resolve(lazy);
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        // This branch is taken only for owners implementing HasDefaultViewModelProviderFactory.
        if (hasFactory != null) {
            return hasFactory.getDefaultViewModelCreationExtras();
        }
        // Any other owner gets EmptyCreationExtras, giving a non-null result on this path.
        return EmptyCreationExtras.INSTANCE;
    }
}
