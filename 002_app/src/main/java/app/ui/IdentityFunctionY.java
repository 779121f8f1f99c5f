/*
 * Reusable singleton Kotlin function whose invoke returns the same object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionY implements Function1 {
    public static final IdentityFunctionY INSTANCE = new IdentityFunctionY();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
