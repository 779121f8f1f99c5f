/*
 * One-argument function that returns its argument unchanged, shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction28 implements Function1 {
    public static final IdentityFunction28 INSTANCE = new IdentityFunction28();

    @Override
    public Object invoke(Object arg) {
        return arg;
    }
}
