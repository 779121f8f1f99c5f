/*
 * Chooses the CreationExtras used for a view model. A non-null result from the optional provider
 * comes first, then the resolved owner's default extras, and EmptyCreationExtras when neither
 * applies.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasLambda3 extends BaseLambda implements Function0<CreationExtras> {
    public final Function0 extrasProvider;
    public final LazyValue lazyOwner;

    public CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProvider;
        // A null provider or a null result both lead on to the owner lookup, so this path never
        // hands back null.
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = OwnerResolver.resolve(this.lazyOwner);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return EmptyCreationExtras.INSTANCE;
    }

    public CreationExtrasLambda3(Function0 function0, LazyValue ownerListener) {
        super(0);
        this.extrasProvider = function0;
        this.lazyOwner = ownerListener;
    }
}
