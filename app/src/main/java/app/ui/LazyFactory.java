package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Makes lazy values: the factory runs once, on the first getValue, under a lock. */
public final class LazyFactory {
    public static <T> LazyValue<T> create(Function0<? extends T> factory) {
        final Lazy<T> lazy = LazyKt.lazy(factory);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
