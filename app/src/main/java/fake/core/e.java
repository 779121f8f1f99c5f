package fake.core;

import fake.functions.Supplier2;

/**
 * Lazy value computed once under a lock, on the first getValue. Absent.INSTANCE marks a value not
 * computed yet; the initializer is dropped once it has run.
 */
public final class e implements Lazy {
    private Supplier2 initializer;
    private volatile Object value = Absent.INSTANCE;
    private final Object lock;

    public e(Supplier2 initializer, Object lock) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != Absent.INSTANCE) {
            return current;
        }
        synchronized (lock) {
            if (value == Absent.INSTANCE) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
