/*
 * Picks the CreationExtras for a view model whose owner comes from a lazy value. An explicit
 * extras function wins when it is present and returns non-null. Otherwise the resolved owner
 * supplies its default extras if it implements HasDefaultViewModelProviderFactory, and any other
 * owner yields EmptyCreationExtras.EMPTY.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasFunction;
    public final LazyValue ownerLazy;

    public OwnerCreationExtrasProvider(Function0 function0, LazyValue lazyValue) {
        this.extrasFunction = function0;
        this.ownerLazy = lazyValue;
        super(0);
    }

    @Override
    public CreationExtras invoke() {
        Function0 extras = extrasFunction;
        if (extras != null) {
            Object fromExtras = extras.invoke();
            CreationExtras creationExtras = (CreationExtras) fromExtras;
            if (creationExtras != null) {
                return creationExtras;
            }
        }

        // The owner is resolved only after the explicit extras are ruled out, so a non-null
        // function result never touches ownerLazy.
        ViewModelStoreOwner viewModelStoreOwner = OwnerResolver.resolveOwner(ownerLazy);
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory provider = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
            return provider.getDefaultViewModelCreationExtras();
        }

        EmptyCreationExtras empty = EmptyCreationExtras.EMPTY;
        return empty;
    }
}
