/*
 * Function0 that picks CreationExtras in three steps. It uses the optional producer's non-null
 * result first, then the resolved owner's default creation extras, and finally
 * CreationExtras.Empty when the owner does not provide defaults.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * OwnerCreationExtrasProvider3 - Provides creation extras for factories.
 */
public final class OwnerCreationExtrasProvider3 extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final LazyValue owner;
    public OwnerCreationExtrasProvider3(Function0 extrasProducer, LazyValue owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object extras;
        if (extrasProducer != null && (extras = extrasProducer.invoke()) != null) {
            return extras;
        }
        // The owner is resolved only when the producer is null or returned null, so an explicit
        // producer skips the owner entirely.
        ViewModelStoreOwner ownerInstance = OwnerResolver.resolveOwner(owner);
        if (ownerInstance instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory defaultFactoryOwner = (HasDefaultViewModelProviderFactory) ownerInstance;
            if (defaultFactoryOwner != null) {
                return defaultFactoryOwner.getDefaultViewModelCreationExtras();
            }
        }
        // Reached when the owner does not implement HasDefaultViewModelProviderFactory, so callers
        // still receive an extras object instead of null.
        return CreationExtras.Empty.INSTANCE;
    }


}
