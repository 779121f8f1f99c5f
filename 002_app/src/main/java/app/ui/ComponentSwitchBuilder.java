/*
 * Holds a mutable map of component keys to switches that starts empty and keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentSwitchBuilder {
    public final Map<ChatComponentKey, Boolean> switches = new LinkedHashMap<>();
}
