/*
 * Works out which api id a hooked call is reported under, then passes it with the call's arguments
 * to HookInvoker.invoke and returns that int result. For reflective calls whose target is a
 * Method, the id comes from a lazily built map of class-plus-method names to ids, taken from
 * HookSettings.nameMap and cached in MethodIdCache; other calls, and names missing from the map,
 * keep call.apiId.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class HookIdResolver {
    public static final int DEFAULT_ID = 0;

    public static int resolveId(HookCall call) {
        int apiId;
        if (call.reflective) {
            MethodIdCache cache = MethodIdCache.INSTANCE;
            Object target = call.target;
            if (target instanceof Method) {
                Method method = (Method) target;
                // The key is the class's binary name, a dot and the method name, e.g.
                // java.lang.String.length; overloads share one key and so one id.
                String signature = method.getDeclaringClass().getName() + "." + method.getName();
                HashMap<String, Integer> ids = MethodIdCache.methodIds;
                // Build the name-to-id map once, with double-checked locking
                if (ids == null) {
                    synchronized (cache) {
                        ids = MethodIdCache.methodIds;
                        if (ids == null) {
                            HookNameMap nameMap = HookSettings.nameMap;
                            Map<String, Integer> source;
                            // A missing nameMap or a null map yields an empty cache that is never
                            // rebuilt, so setting nameMap later does not change lookups.
                            if (nameMap != null && (source = nameMap.getIdMap()) != null) {
                                ids = new HashMap<>(source.size());
                                ids.putAll(source);
                            } else {
                                ids = new HashMap<>(0);
                            }
                            MethodIdCache.methodIds = ids;
                        }
                    }
                }
                Integer mapped = ids.get(signature);
                if (mapped != null) {
                    apiId = mapped;
                } else {
                    apiId = call.apiId;
                }
            } else {
                apiId = call.apiId;
            }
        } else {
            apiId = call.apiId;
        }

        if (call.reflective) {
            Object target = call.target;
            Object[] args = call.args;
            // Reflective Method.invoke: args[0] is the receiver, the rest are the call arguments
            if (target instanceof Method && args != null && args.length != 0) {
                Object first = args[0];
                Object rest;
                // When args[1] is already an Object[], the argument array handed to invoke, it is
                // used as is; otherwise the rest is copied, e.g. [recv, a, b] gives [a, b] and
                // [recv] gives an empty array.
                if (args.length < 2 || !((rest = args[1]) instanceof Object[])) {
                    int length = args.length;
                    ArrayBounds.checkToIndex(length, args.length);
                    rest = Arrays.copyOfRange(args, 1, length);
                }
                Pair pair = new Pair<>(first, rest);
                pair.getFirst();
                apiId = HookInvoker.invoke(apiId, (Object[]) pair.getSecond());
            }
            // Reflective calls whose target is not a Method, or whose args are null or empty,
            // return the id without calling HookInvoker.
            return apiId;
        }
        // Non-reflective calls pass their full argument array unchanged.
        return HookInvoker.invoke(apiId, call.args);
    }
}
