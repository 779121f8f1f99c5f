/*
 * Three-argument callback that puts a key and value into a map, storing "" in place of a null
 * value, and returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class MapPutFunction extends LambdaBase implements TriFunction {
    @Override
    public final Object invoke(Object map, Object key, Object value) {
        ((Map) map).put(key, value == null ? "" : value);
        return Unit.INSTANCE;
    }

    public MapPutFunction() {
        super(3);
    }
}
