/*
 * Holds string-keyed handlers, each a function from ShareParams3 to Boolean, in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class HandlerRegistry {
    public final Map<String, Function1<ShareParams3, Boolean>> handlers;

    public HandlerRegistry() {
        this.handlers = new LinkedHashMap<>();
    }
}
