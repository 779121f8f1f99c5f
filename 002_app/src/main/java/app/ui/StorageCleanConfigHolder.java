/*
 * Holds a lazily resolved storage-clean config plus seven LazyValues from StringTable entries, and
 * a separate eagerly built M2StorageCleanConfig. getConfig returns only the lazily resolved value.
 */
package app.ui;

import com.aweme.storage.experiments.M2StorageCleanConfig;

public final class StorageCleanConfigHolder {
    public static final LazyValue configValue = LazyFactory.create(StringTable.get(159));
    /**
     * Built from fixed constructor arguments; getConfig does not return this instance.
     */
    public static final M2StorageCleanConfig config = new M2StorageCleanConfig(0L, null, 0, null, 0, false, false, 127, null);
    public static final LazyValue ageKey = LazyFactory.create(StringTable.get(156));
    public static final LazyValue thresholdKey = LazyFactory.create(StringTable.get(157));
    public static final LazyValue intervalKey = LazyFactory.create(StringTable.get(158));
    public static final LazyValue batchKey = LazyFactory.create(StringTable.get(160));
    public static final LazyValue countKey = LazyFactory.create(StringTable.get(161));
    public static final LazyValue sizeKey = LazyFactory.create(StringTable.get(162));
    public static final LazyValue enabledKey = LazyFactory.create(StringTable.get(155));

    /**
     * The cast throws ClassCastException if configValue resolves to anything other than an
     * M2StorageCleanConfig.
     */
    public static M2StorageCleanConfig getConfig() {
        return (M2StorageCleanConfig) configValue.getValue();
    }
}
