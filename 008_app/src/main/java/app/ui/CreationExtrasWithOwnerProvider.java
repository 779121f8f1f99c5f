/*
 * Resolves view model creation extras against a lazily supplied owner. A non-null result from the
 * optional producer is used as is; otherwise the owner's default extras are used, and failing that
 * the LIZJ fallback.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import X._01Du;
import X._01zu;
import X._02pH;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasWithOwnerProvider extends _02pH implements Function0<_01Du> {
    public final Function0 extrasProducer;
    public final LazyValue ownerLazy;

    public CreationExtrasWithOwnerProvider(Function0 function0, LazyValue lazyValue) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public _01Du invoke() {
        _01Du creationExtras;
        Function0 function0 = this.extrasProducer;
        // The assignment inside the condition calls the producer only once and keeps its value. A
        // producer that returns null falls through exactly like an absent one.
        if (function0 != null && (creationExtras = (_01Du) function0.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = OwnerResolver.getOwner(this.ownerLazy);
        // An owner that implements only ViewModelStoreOwner, without default-factory support, ends
        // in the fallback value.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : _01zu.LIZJ;
    }
}
