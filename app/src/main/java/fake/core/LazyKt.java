/*
 * lazy passes initializer to e, with null as the second argument, and returns the result as a
 * Lazy.
 */
package fake.core;

import fake.core.e;
import fake.d.c;
import fake.functions.Supplier2;

public final class LazyKt extends LazyBase {
    public static Lazy lazy(Supplier2 initializer) {
        c.b(initializer, "initializer");
        return new e(initializer, null);
    }
}
