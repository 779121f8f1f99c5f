/*
 * Function that returns its argument as is, through one shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperThree4 implements Function1 {
    public static final IdentityMapperThree4 INSTANCE = new IdentityMapperThree4();
    public final Object invoke(Object obj) { return obj; }
}
