/*
 * Function that returns its argument as is, through one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperTwo4 implements Function1 {
    public static final IdentityMapperTwo4 INSTANCE = new IdentityMapperTwo4();
    public final Object invoke(Object obj) { return obj; }
}
