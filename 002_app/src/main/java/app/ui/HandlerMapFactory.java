/*
 * Builds a new empty LinkedHashMap on each call, and PopupProductDispatcher uses it to create its
 * handler map lazily.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class HandlerMapFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }

    public HandlerMapFactory() {
        super(0);
    }
}
