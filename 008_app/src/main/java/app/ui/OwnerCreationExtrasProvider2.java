/*
 * Supplies ViewModel creation extras in three steps. A non-null result from the optional producer
 * wins. Next come the default extras of the resolved owner, if it offers defaults. Otherwise the
 * result is EmptyCreationExtras.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerCreationExtrasProvider2 extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 producer;
    public final LazyValue ownerLazy;

    @Override
    public Object invoke() {
        Function0 function0 = this.producer;
        if (function0 != null) {
            Object extras = function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Resolving here rather than in the constructor defers obtaining the owner until extras
        // are first requested.
        ViewModelStoreOwner provider = OwnerResolver.resolve(this.ownerLazy);
        if (provider instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory hasDefault = (HasDefaultViewModelProviderFactory) provider;
            if (hasDefault != null) {
                return hasDefault.getDefaultViewModelCreationExtras();
            }
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, such as a
        // plain ViewModelStoreOwner.
        return EmptyCreationExtras.INSTANCE;
    }

    public OwnerCreationExtrasProvider2(Function0 function0, LazyValue lazyValue) {
        super(0);
        this.producer = function0;
        this.ownerLazy = lazyValue;
    }
}
