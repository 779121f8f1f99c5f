/*
 * Function0 that returns a new, empty HashMap on each invoke, the same as HashMapFactory2.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class HashMapProvider2 extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new HashMap();
    }

    public HashMapProvider2() {
        super(0);
    }
}
