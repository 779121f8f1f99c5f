/*
 * Supplies a new empty LinkedHashMap on each call, so string keys keep their insertion order when
 * the map is iterated.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LinkedMapFactory extends LambdaBase implements Function0<Map<String, Integer>> {
    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
    
    public LinkedMapFactory() {
        super(0);
    }
}
