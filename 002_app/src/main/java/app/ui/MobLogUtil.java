/*
 * Turns a loosely typed map into string event parameters and logs them. Any throwable raised while
 * converting or logging is caught and wrapped as a failure result, which is not returned, so
 * errors do not reach the caller.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class MobLogUtil {
    public static final MobLogUtil INSTANCE = new MobLogUtil();

    public static void reportMob(String str, Map map) {
        try {
            // Null values are dropped, booleans are sent as "1"/"0".
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getValue() != null) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Sized from the filtered count; insertion order of the input is kept.
            Map linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key = entry2.getKey();
                Object value = entry2.getValue();
                // Example: {a=true, b=3, c=null} is logged as {a="1", b="3"}.
                if (!(value instanceof Boolean)) {
                    value = String.valueOf(value);
                } else if (((Boolean) value).booleanValue()) {
                    value = "1";
                } else {
                    value = "0";
                }
                linkedHashMap2.put(key, value);
            }
            EventLogger.logEvent(str, linkedHashMap2);
            ResultWrapper.constructorImpl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultWrapper.constructorImpl(new ResultFailure(th));
        }
    }
}
