/*
 * Returns its argument unchanged, null included, as a shared stateless one-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// Identity mapper (no transformation)
public final class IdentityMapper4 implements Function1<Object, Object> {

    public static final IdentityMapper4 INSTANCE = new IdentityMapper4();

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
