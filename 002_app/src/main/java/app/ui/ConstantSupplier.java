/*
 * Lazy provider that hands back the string it was built with on each get call.
 */
package app.ui;

public final class ConstantSupplier<T> implements LazyProvider {
    public final String constant;

    public ConstantSupplier(String str) {
        this.constant = str;
    }

    @Override
    public final Object get() {
        return this.constant;
    }
}
