/*
 * Supplies CreationExtras for a fragment's lazily created view model. A caller-supplied producer
 * wins when it returns non-null. Otherwise the extras come from the lazily resolved store owner's
 * defaults, or are empty.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class LazyOwnerCreationExtrasProducer extends Lambda implements Function0<CreationExtras> {
    public final Function0<CreationExtras> function;
    public final Lazy<ViewModelStoreOwner> owner;

    public LazyOwnerCreationExtrasProducer(Function0<CreationExtras> extrasProducer, Lazy<ViewModelStoreOwner> lazyOwner) {
        super(0);
        this.function = extrasProducer;
        this.owner = lazyOwner;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<CreationExtras> extrasProducer = this.function;
        // A null producer and a producer that returns null both fall through to the owner lookup.
        if (extrasProducer != null && (creationExtras = (CreationExtras) extrasProducer.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.viewModels$lambda$1(this.owner);
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // EmptyCreationExtras rather than an error.
        HasDefaultViewModelProviderFactory factory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }
        return EmptyCreationExtras.INSTANCE;
    }
}
