/*
 * Factory function that returns a new empty HashMap on every call, so callers never share one.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class NewHashMapFunction extends Lambda implements Function0 {
    public NewHashMapFunction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new HashMap<>();
    }
}
