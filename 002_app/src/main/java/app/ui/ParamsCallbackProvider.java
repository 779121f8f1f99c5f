/*
 * Invokes the optional callback held by the holder from AssemVMLazyFactory.holderOf and returns
 * its ViewModelExtras, or null when none is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ParamsCallbackProvider implements Function0 {
    public final LazyValue holder;

    public ParamsCallbackProvider(final LazyValue lazyVar) {
        super();
        this.holder = lazyVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<ViewModelExtras> callback = AssemVMLazyFactory.holderOf(this.holder).callback;
        // A missing callback is not an error; the caller simply receives null.
        if (callback != null) {
            return callback.invoke();
        }
        return null;
    }
}
