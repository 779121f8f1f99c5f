/*
 * Stateless Function1 that returns its MapperValue argument unchanged; since it holds no state,
 * the single INSTANCE can be shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper22 implements Function1<MapperValue, MapperValue> {
    public static final IdentityMapper22 INSTANCE = new IdentityMapper22();

    @Override 
    public final MapperValue invoke(MapperValue obj) {
        return obj;
    }
}
