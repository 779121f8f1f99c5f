/*
 * Resolves view-model creation extras. A non-null result from the caller-given function wins, then
 * the resolved owner's default extras if it provides defaults, and otherwise an empty extras
 * object.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelExtrasProvider extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 function;
    public final LazyValue ownerProvider;

    @Override
    public Object invoke() {
        Function0 function = this.function;
        // A missing function and a null result are handled the same way: both fall through.
        Object result = function != null ? function.invoke() : null;
        if (result != null) {
            return result;
        }
        // The owner is resolved only when extras are requested, not when this object is built.
        ViewModelStoreOwner owner = OwnerResolver.resolveOwner(ownerProvider);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
        }
        return EmptyCreationExtras.INSTANCE;
    }

    public OwnerViewModelExtrasProvider(Function0 function, LazyValue ownerProvider) {
        super(0);
        this.function = function;
        this.ownerProvider = ownerProvider;
    }
}
