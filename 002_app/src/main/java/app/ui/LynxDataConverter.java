/*
 * Turns plain Java data into Lynx bridge containers. Lists, maps and Object arrays are copied
 * recursively into JavaOnlyArray and JavaOnlyMap, and convertValue chooses the conversion for a
 * single value. The three copy methods call each other for nested containers, so any mix of lists,
 * maps and arrays is walked down to its leaves. Each nested conversion runs in its own try/catch,
 * so a Throwable there drops only that one element or entry and the rest is still copied.
 */
package app.ui;

import android.util.Log;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.react.bridge.JavaOnlyMap;
import com.lynx.react.bridge.ReadableArray;
import com.lynx.react.bridge.ReadableMap;
import com.lynx.react.bridge.WritableArray;
import com.lynx.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class LynxDataConverter {
    /**
     * Copies in index order; objArr must be non-null, and null elements are added as null.
     * Example: {1, ["a"], {k=2}} becomes 1, a JavaOnlyArray of "a" and a JavaOnlyMap of k=2.
     */
    public static final JavaOnlyArray convertArray(Object[] objArr) {
        JavaOnlyArray from = new JavaOnlyArray();
        for (Object obj : objArr) {
            if (obj instanceof List) {
                Object result;
                try {
                    // If the nested conversion throws, add never runs and the element is left out,
                    // so later elements shift down: {1, failingList, 3} yields [1, 3].
                    result = from.add(convertList((List) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Map) {
                Object result;
                try {
                    result = from.add(convertMap((Map) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Object[]) {
                Object result;
                try {
                    result = from.add(convertArray((Object[]) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else {
                // Any other value, including null and JSONObject, is added unchanged; only
                // convertValue converts a JSONObject.
                from.add(obj);
            }
        }
        return from;
    }

    /**
     * Same walk as convertArray over a non-null List; size is read once before the loop, so
     * elements added during the copy are not seen.
     */
    public static final JavaOnlyArray convertList(List<?> list) {
        JavaOnlyArray from = new JavaOnlyArray();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = ListProtector.get(list, i);
            if (obj instanceof List) {
                Object result;
                try {
                    result = from.add(convertList((List) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Map) {
                Object result;
                try {
                    result = from.add(convertMap((Map) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Object[]) {
                Object result;
                try {
                    result = from.add(convertArray((Object[]) obj));
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else {
                from.add(obj);
            }
        }
        return from;
    }

    /**
     * A null map gives an empty JavaOnlyMap rather than null; every key is kept and null values
     * are stored as null.
     */
    public static final JavaOnlyMap convertMap(Map<String, ? extends Object> map) {
        if (map == null) {
            return new JavaOnlyMap();
        }
        Iterator<String> it = map.keySet().iterator();
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        while (it.hasNext()) {
            String next = it.next();
            Object obj = map.get(next);
            if (obj instanceof List) {
                Object result;
                try {
                    // A nested value whose conversion throws leaves its key out entirely: {a=1,
                    // b=failingList} yields {a=1}.
                    javaOnlyMap.put(next, convertList((List) obj));
                    result = Unit.INSTANCE;
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Map) {
                Object result;
                try {
                    javaOnlyMap.put(next, convertMap((Map) obj));
                    result = Unit.INSTANCE;
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else if (obj instanceof Object[]) {
                Object result;
                try {
                    javaOnlyMap.put(next, convertArray((Object[]) obj));
                    result = Unit.INSTANCE;
                    Result.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result.constructor_impl(result);
                }
                Result.box_impl(result);
            } else {
                javaOnlyMap.put(next, obj);
            }
        }
        return javaOnlyMap;
    }

    /**
     * Converts one value for a set-data call. str, source and map are used only to report an
     * unsupported type, so tracker is dereferenced only on that path.
     */
    public static final Object convertValue(SeaContentTracker tracker, String str, Object obj, EventSource2 source, Map<String, ? extends Object> map) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Object[]) {
            return convertArray((Object[]) obj);
        }
        // JavaOnlyArray and JavaOnlyMap are kept out of these copy branches, so they are not
        // copied again.
        if (obj instanceof List && !(obj instanceof JavaOnlyArray)) {
            return convertList((List) obj);
        }
        if (obj instanceof Map && !(obj instanceof JavaOnlyMap)) {
            return convertMap((Map) obj);
        }
        // JSONObject goes to JsonConverter.convertJson, because it is neither a List nor a Map.
        if (obj instanceof JSONObject) {
            return JsonConverter.convertJson((JSONObject) obj);
        }
        // Example: 3.5f comes back as the same Float; a Character, a Set or a JSONArray is not in
        // this list and falls to the unsupported path.
        if ((obj instanceof Integer) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Long) || (obj instanceof String) || (obj instanceof Boolean) || (obj instanceof Byte) || (obj instanceof Short) || (obj instanceof ReadableMap) || (obj instanceof WritableMap) || (obj instanceof ReadableArray) || (obj instanceof WritableArray)) {
            return obj;
        }
        // Unsupported value type: log it and report the invalid value, but still pass it through
        if (PaymentLogger.isDebugEnabled()) {
            // The message and the caller's stack trace, captured with a new Throwable, are built
            // only when debug logging is on.
            PaymentLogger.log("ec_mmk_global_context GlobalContext, checkAndConvertFormat, not support, type=" + new ClassDescriptor(obj.getClass()) + " value=" + obj + ", " + Log.getStackTraceString(new Throwable()));
        }
        // Unlike the log line, this report does not depend on the debug flag.
        tracker.reportStateContext(ReportEvent.SET_DATA, ReportError.INVALID_VALUE, str, source, map);
        return obj;
    }
}
