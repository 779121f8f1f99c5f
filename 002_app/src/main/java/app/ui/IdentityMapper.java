/*
 * A one-argument function returning whatever it receives, null included, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper extends Lambda implements Function1<Object, Object> {
    @Override
    public Object invoke(Object value) {
        return value;
    }

    public IdentityMapper() {
        super(1);
    }
}
