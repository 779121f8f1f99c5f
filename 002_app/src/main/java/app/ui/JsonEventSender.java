/*
 * Sends a named event whose parameters come from a caller-supplied builder. The builder writes
 * into a LinkedHashMap, the entries are copied into a JSONObject in insertion order, and the
 * object is passed to EventReporter3.sendEvent together with the event name.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonEventSender implements JsonEventSink {
    @Override
    public final void report(String str, Function1<? super Map<String, Object>, Unit> function1) {
        try {
            EventReporter3 eventReporter3 = EventReporter3.INSTANCE;
            JSONObject jSONObject = new JSONObject();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // A null builder leaves the map empty, so the event is sent with an empty JSON object.
            if (function1 != null) {
                ((Function1) function1).invoke(linkedHashMap);
            }
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            eventReporter3.sendEvent(str, jSONObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
