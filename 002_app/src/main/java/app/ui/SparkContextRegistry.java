/*
 * Keeps spark contexts by container id in one of two static insertion-ordered maps, one holding
 * them strongly and one weakly, chosen once when the class loads. put stores a context under its
 * own container id, replacing any earlier entry. get and remove map a null id to "".
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SparkContextRegistry {
    public static final SparkContextRegistry INSTANCE = new SparkContextRegistry();

    public static final Map<String, SparkContext> strongContexts = new LinkedHashMap<>();

    public static final Map<String, WeakReference<SparkContext>> weakContexts = new LinkedHashMap<>();

    // Selects which of the two maps holds the contexts
    public static final boolean useWeakMap;

    static {
        LazyValue<HybridEnvironment> lazyInstance = HybridEnvironment.lazyInstance;
        SparkConfig sparkConfig = AppDependencies.getInstance().sparkConfig;
        useWeakMap = sparkConfig != null && !sparkConfig.getUseWeakReferenceForSparkContextTransfer();
    }

    public static SparkContext get(String containerId) {
        if (useWeakMap) {
            WeakReference<SparkContext> weakReference = weakContexts.get(containerId == null ? "" : containerId);
            if (weakReference != null) {
                // A weakly held context that has been collected returns null, the same as an
                // unknown id.
                return weakReference.get();
            }
            return null;
        }
        return strongContexts.get(containerId == null ? "" : containerId);
    }

    public static void remove(String containerId) {
        if (useWeakMap) {
            weakContexts.remove(containerId == null ? "" : containerId);
            return;
        }
        strongContexts.remove(containerId == null ? "" : containerId);
    }

    public static void put(SparkContext sparkContext) {
        if (useWeakMap) {
            // Only a weak reference is kept in this map, so the registry by itself does not keep
            // the context alive.
            weakContexts.put(sparkContext.containerId, new WeakReference<>(sparkContext));
            return;
        }
        strongContexts.put(sparkContext.containerId, sparkContext);
    }
}
