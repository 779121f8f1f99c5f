/*
 * Resolves CreationExtras for a ViewModel whose owner comes from a lazy value. Three sources are
 * tried in order: a caller producer, the resolved owner's default extras, then the empty extras
 * singleton.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final LazyValue viewModelLazy;

    public OwnerExtrasProvider(Function0 function, LazyValue value) {
        super(0);
        this.extrasProducer = function;
        this.viewModelLazy = value;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras extras;
        // The producer is optional. A null producer or a null result moves on to the owner.
        if (this.extrasProducer != null
                && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        LazyValue lazy = this.viewModelLazy;
        ViewModelStoreOwner owner = OwnerResolver.resolve(lazy);
        // Only an owner with HasDefaultViewModelProviderFactory has default extras to offer.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasFactory != null) {
            return hasFactory.getDefaultViewModelCreationExtras();
        }
        // Other owners get EmptyCreationExtras instead of null, so this last path always returns
        // an object.
        return EmptyCreationExtras.INSTANCE;
    }
}
