/*
 * Holds a value from a Function0 that is computed eagerly at construction and returned as stored
 * on each read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyDelegate implements PropertyDelegate<Object, Object> {
    public Object value;
    public final Function0<Object> initializer;

    // Recomputes the value on access while it is still null
    @Override
    public final Object getValue(Object thisRef, PropertyRef<?> property) {
        Object v = this.value;
        if (v == null) {
            v = this.initializer.invoke();
            this.value = v;
        }
        return v;
    }

    public LazyDelegate(Function0<Object> function0) {
        this.initializer = function0;
        // Runs the initializer immediately, so later reads call it again only after a null result.
        this.value = function0.invoke();
    }
}
