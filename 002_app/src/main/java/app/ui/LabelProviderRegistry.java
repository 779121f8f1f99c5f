/*
 * Registry of label providers keyed by bot scene, filled once when the class loads.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class LabelProviderRegistry {
    public static final ConcurrentHashMap<BotScene2, LabelProvider> providers;

    static {
        ConcurrentHashMap<BotScene2, LabelProvider> concurrentHashMap = new ConcurrentHashMap<>();
        // STREAK_PET is the only scene registered, so lookups for any other scene return null.
        concurrentHashMap.put(BotScene2.STREAK_PET, new StreakPetLabelProvider());
        providers = concurrentHashMap;
    }
}
