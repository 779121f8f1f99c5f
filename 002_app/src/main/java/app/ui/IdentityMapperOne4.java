/*
 * Function1 singleton that maps every input, null included, to itself.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperOne4 implements Function1 {
    public static final IdentityMapperOne4 INSTANCE = new IdentityMapperOne4();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
