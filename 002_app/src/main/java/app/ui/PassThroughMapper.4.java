/*
 * Shared identity function over any object: invoke hands back its argument unchanged, including
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughMapper implements Function1<Object, Object> {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
