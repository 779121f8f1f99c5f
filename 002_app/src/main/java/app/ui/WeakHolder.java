/*
 * Keeps a value only weakly. The constructor calls the provider once and wraps the result;
 * getValue returns null after the value is collected.
 */
package app.ui;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class WeakHolder<T> {
    public WeakHolder(final Function0<? extends T> valueProvider) {
        // If nothing else references the provided value, it may be collected right away.
        this.ref = new WeakReference<>(valueProvider.invoke());
    }

    public T getValue() {
        return this.ref.get();
    }

    public void setValue(T value) {
        this.ref = new WeakReference<>(value);
    }

    public WeakReference<T> ref;
}
