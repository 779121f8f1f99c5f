/*
 * Function1 singleton returning the exact object given, with no casting, copying or null check on
 * the way.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Identity mapper: returns its argument unchanged.
 */
public final class IdentityMapperFour implements Function1 {
    public static final IdentityMapperFour INSTANCE = new IdentityMapperFour();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
