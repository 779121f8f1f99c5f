/*
 * Immutable event record of a name, a group and extras; toString renders it as name/group,
 * followed by the extras when there are any.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventPayload14 {
    public final String name;
    public final String group;
    public final Map<String, Object> extras;

    public EventPayload14(String name, String group, Map<String, Object> extras) {
        this.name = name;
        this.group = group;
        // Non-empty extras are copied into an unmodifiable LinkedHashMap that keeps the caller's
        // order and ignores later changes to the caller's map. Null or empty extras become the
        // shared empty map, so extras is never null.
        this.extras = (extras == null || extras.isEmpty())
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(extras));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("/");
        sb.append(group);
        // For example, name "open", group "ui" and extras {a=1} give "open/ui {a=1}"; with no
        // extras the result is just "open/ui".
        sb.append(extras.isEmpty() ? "" : (" " + extras));
        return sb.toString();
    }
}
