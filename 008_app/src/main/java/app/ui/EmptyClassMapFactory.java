/*
 * Supplier of a new, empty, insertion-ordered map keyed by ClassMapValue subclasses; each call
 * returns a separate map, so callers can fill it freely.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EmptyClassMapFactory extends LambdaBase implements Function0<Map<Class<? extends ClassMapValue>, ClassMapValue>> {

    public EmptyClassMapFactory() {
        super(0);
    }

    @Override
    public Map<Class<? extends ClassMapValue>, ClassMapValue> invoke() {
        return new LinkedHashMap<>();
    }
}
