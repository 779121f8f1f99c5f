/*
 * Stateless identity Function1: invoke hands back the same object it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunctionAlt implements Function1 {

    public static final IdentityFunctionAlt INSTANCE = new IdentityFunctionAlt();

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
