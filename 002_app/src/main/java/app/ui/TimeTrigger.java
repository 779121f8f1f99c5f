/*
 * Contract for registering and unregistering callbacks keyed by a trigger map.
 */
package app.ui;

import java.util.Map;

public interface TimeTrigger {
    void getTriggerType();

    TimeTriggerEntry register(Map trigger, TimeTriggerAction action);

    void unregister(Object any);
}
