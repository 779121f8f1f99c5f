/*
 * Maps names to three-argument functions so they can be looked up by name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class FunctionRegistry {

    public final Map<String, Object> functions;


    public FunctionRegistry() {
        // The LinkedHashMap keeps registration order.
        this(new LinkedHashMap<>());
    }

    public FunctionRegistry(Map<String, Object> functions) {
        // The given map is used directly, not copied.
        this.functions = functions;
    }



    public final void register(String name, Function3<? super FunctionRegistry, ? super List<?>, ? super Continuation<Object>, ?> function) {
        // Registering a second function under the same name replaces the earlier one.
        functions.put(name, function);
    }
}
