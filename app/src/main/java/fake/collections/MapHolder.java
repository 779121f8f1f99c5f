/*
 * emptyMap returns the static field c.a, typed as a raw Map.
 */
package fake.collections;

import fake.collections.c;

import java.util.Map;

public final class MapHolder extends ObjectDerived {

    public static Map emptyMap() {
        return c.a;
    }
}
