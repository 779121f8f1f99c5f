/*
 * Inverts the static hook configuration, keyed by id, into a map from each entry's name to its id,
 * which serves as the name-to-id table of HookNameMap.
 */
package app.ui;

import com.bytedance.helios.statichook.config.ApiHookConfig;

import java.util.HashMap;
import java.util.Map;

public final class ConfigHookNameMap implements HookNameMap {
    public static final ConfigHookNameMap INSTANCE = new ConfigHookNameMap();

    @Override
    public final Map<String, Integer> getIdMap() {
        Map<Integer, HookConfigEntry> hookConfigMap = ApiHookConfig.LIZIZ;
        Map<String, Integer> result = new HashMap<>(hookConfigMap.size());

        for (HookConfigEntry entry : hookConfigMap.values()) {
            // If two entries share a name, the one iterated later overwrites the earlier, so which
            // id is kept follows the config map's value order.
            result.put(entry.name, entry.id);
        }

        return result;
    }
}
