/*
 * Stateless shared instance of a Kotlin one-argument function returning its argument untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionZ implements Function1 {
    public static final IdentityFunctionZ INSTANCE = new IdentityFunctionZ();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
