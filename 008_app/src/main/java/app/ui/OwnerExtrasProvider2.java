/*
 * Works out the CreationExtras for a lazily owned ViewModel. A caller producer is tried first,
 * then the owner's default extras, then an empty set.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerExtrasProvider2 extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final LazyValue viewModelLazy;

    public OwnerExtrasProvider2(Function0 function, LazyValue value) {
        super(0);
        this.extrasProducer = function;
        this.viewModelLazy = value;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // The producer's non-null result wins. Otherwise the owner is resolved from the lazy value
        // at this point.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        LazyValue lazy = this.viewModelLazy;
        ViewModelStoreOwner owner = OwnerResolver.resolve(lazy);
        // A cast is done only after the instanceof check, so owners without default factories skip
        // to the empty case.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasFactory != null) {
            return hasFactory.getDefaultViewModelCreationExtras();
        }
        // The empty singleton stands in when the owner cannot provide defaults, so this branch
        // never returns null.
        return EmptyCreationExtras.INSTANCE;
    }
}
