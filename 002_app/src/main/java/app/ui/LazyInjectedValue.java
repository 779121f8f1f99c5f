package app.ui;

public final class LazyInjectedValue<T> {
    public T value;
    public final String key;

    public LazyInjectedValue(String key) {
        this.key = key;
    }

    /**
     * While value stays null, every call asks the injector again with the same key. It returns
     * null if nothing gets filled in.
     */
    public final T getValue() {
        // The injector fills in the value on first access
        if (this.value == null) {
            ScopedLinkInjector.INSTANCE.singleLazyInject(this, this.key);
        }
        return this.value;
    }
}
