/*
 * Tab source of activity type named "new_activities". Each call to getIdentities returns a fresh
 * empty map, so a caller's changes never reach later calls.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class NewActivitiesTab implements TabSource {
    public final TabType3 type = TabType3.ACTIVITY;
    public final String name = "new_activities";

    @Override
    public final TabType3 getType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Map<WidgetIdentity, Integer> getIdentities() {
        return new HashMap<>();
    }
}
