/*
 * Resolves configured strategy entries against a snapshot of registered strategy items. It first
 * builds a map from id to item, then walks the config entries in order. Entries whose id is empty,
 * repeated or unknown are skipped, with an error report. Each accepted entry becomes a
 * ResolvedStrategy holding either the item's default level tiers or a fully valid override map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.scene.settings.StrategyConfigDto;
import com.ss.android.ugc.aweme.feed.scene.settings.StrategyEntryDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StrategyLoader {

    public static final int INITIAL_FLAG = 0;

    /**
     * registrySnapshot must be a CopyOnWriteArrayList of StrategyItem, because the loop casts to
     * both; other list types throw ClassCastException. A null config object throws
     * NullPointerException.
     */
    public static List loadStrategies(StrategyConfigDto strategyConfigDto, List registrySnapshot) {
        List<StrategyEntryDto> strategies = strategyConfigDto.strategies != null
                ? strategyConfigDto.strategies
                : EmptyList.INSTANCE;

        // A null or empty strategy list returns the shared EmptyList before the registry is
        // touched.
        if (strategies.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        Iterable iterable = registrySnapshot;
        // Sizes the map from the registry size, using 10 when the size is unknown, and raises it
        // to at least 16.
        int mapCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }

        final LinkedHashMap registryMap = new LinkedHashMap(mapCapacity);
        for (Object element : (CopyOnWriteArrayList) iterable) {
            StrategyItem item = (StrategyItem) element;
            // A later item with the same id replaces an earlier one, so the last one registered
            // wins.
            registryMap.put(item.getStrategyId(), item);
        }

        ArrayList parsedStrategies = new ArrayList();
        final HashSet seenIds = new HashSet();
        for (StrategyEntryDto dto : strategies) {
            String id = dto.strategyId;
            // strategyId must not be null, since length() is called on it directly.
            if (id.length() == 0) {
                ErrorLogger.reportError("load_scene strategy_id must not be empty");
            } else if (!seenIds.add(id)) {
                ErrorLogger.reportError("load_scene duplicate strategy id: " + id);
            } else {
                StrategyItem strategy = (StrategyItem) registryMap.get(id);
                if (strategy == null) {
                    ErrorLogger.reportError("load_scene unknown strategy id: " + id);
                } else {
                    Map<LevelKey, String> defaultTiers = strategy.getLevelTiers();
                    ResolvedStrategy resolved;
                    // An item with no default tiers is reported but still returned, with an empty
                    // tier map, rather than dropped.
                    if (defaultTiers.isEmpty()) {
                        ErrorLogger.reportError("load_scene strategy " + strategy.getStrategyId() + " has no default level tiers");
                        resolved = new ResolvedStrategy(strategy, MapUtils2.emptyMap());
                    } else {
                        Map<String, String> overrideMapDto = dto.levelTiers;
                        Map<LevelKey, String> tiers = defaultTiers;
                        // A null override map quietly keeps the defaults; an empty one is reported
                        // and also keeps the defaults.
                        if (overrideMapDto != null) {
                            if (overrideMapDto.isEmpty()) {
                                ErrorLogger.reportError("load_scene strategy " + strategy.getStrategyId() + " level_tiers must not be empty");
                            } else {
                                LinkedHashMap overrideTiers = new LinkedHashMap();
                                boolean invalidFound = false;
                                for (Iterator<Map.Entry<String, String>> iterator = overrideMapDto.entrySet().iterator(); iterator.hasNext();) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    String levelName = entry.getKey();
                                    String tierId = entry.getValue();
                                    Object result;
                                    try {
                                        // valueOf throws for any name that does not exactly match
                                        // an enum constant, case included; the failure result is
                                        // turned into null below.
                                        result = LevelKey.valueOf(levelName);
                                        Result2.constructor_impl(result);
                                    } catch (Throwable t) {
                                        result = new ResultFailure(t);
                                        Result2.constructor_impl(result);
                                    }
                                    if (Result2.isFailure_impl(result)) {
                                        result = null;
                                    }
                                    LevelKey levelKey = (LevelKey) result;
                                    if (levelKey == null) {
                                        invalidFound = true;
                                        ErrorLogger.reportError("load_scene invalid level: " + levelName);
                                    } else if (strategy.getLadder().contains(tierId)) {
                                        overrideTiers.put(levelKey, tierId);
                                    } else {
                                        invalidFound = true;
                                        ErrorLogger.reportError("load_scene strategy " + strategy.getStrategyId() + " tier not in ladder: " + tierId);
                                    }
                                }
                                // Overrides only apply when every entry is valid
                                if (invalidFound || overrideTiers.isEmpty()) {
                                    // One bad entry discards every override. For example, a map
                                    // with one valid level and one unknown level reports the
                                    // unknown one and returns the defaults unchanged, never a mix
                                    // of the two.
                                    tiers = defaultTiers;
                                } else {
                                    // The override map replaces the defaults completely; levels
                                    // missing from it are not filled in from the defaults.
                                    tiers = overrideTiers;
                                }
                            }
                        }
                        resolved = new ResolvedStrategy(strategy, tiers);
                    }
                    parsedStrategies.add(resolved);
                }
            }
        }
        // Returns a new ArrayList in config order, which is empty if every entry was rejected.
        return parsedStrategies;
    }
}
