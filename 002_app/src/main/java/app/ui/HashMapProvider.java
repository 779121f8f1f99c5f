/*
 * Each invoke returns a fresh HashMap, so no two callers share a map instance.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Creates an empty HashMap.
 */
public final class HashMapProvider extends LambdaBase implements Function0 {

    public HashMapProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap();
    }
}
