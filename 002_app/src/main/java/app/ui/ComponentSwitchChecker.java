/*
 * Decides whether a component is on, using an explicit entry in the given map before falling back
 * to the key's default.
 */
package app.ui;

import java.util.Map;

public final class ComponentSwitchChecker implements AddYoursDetailParams {
    public final Map<ChatComponentKey, Boolean> switches;

    public ComponentSwitchChecker(Map<ChatComponentKey, Boolean> switches) {
        this.switches = switches;
    }

    public boolean isEnabled(ChatComponentKey key) {
        Boolean enabled = this.switches.get(key);
        // An explicit false wins even when the key defaults to on.
        if (enabled != null) {
            return enabled;
        }
        return key.getDefaultEnable();
    }
}
