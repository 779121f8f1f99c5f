/*
 * A no-argument Kotlin function that returns a new, empty HashMap on every invoke.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class HashMapFactory extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return new HashMap();
    }

    public HashMapFactory() {
        super(0);
    }
}
