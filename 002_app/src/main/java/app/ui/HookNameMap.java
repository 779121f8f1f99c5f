/*
 * Supplies a map from hooked method names to their api ids.
 */
package app.ui;

import java.util.Map;

public interface HookNameMap {
    Map<String, Integer> getIdMap();
}
