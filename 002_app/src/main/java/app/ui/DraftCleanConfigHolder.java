/*
 * Holds an M2DraftCleanConfig built from fixed arguments, plus six LazyValues made from
 * consecutive StringTable entries. All of them are created once, when the class initializes.
 */
package app.ui;

import com.aweme.storage.experiments.M2DraftCleanConfig;

public final class DraftCleanConfigHolder {
    /**
     * Built directly with constants, separate from the LazyValue fields below.
     */
    public static final M2DraftCleanConfig config = new M2DraftCleanConfig(1500L, 0, 1500L, 3, 3);
    public static final LazyValue thresholdKey = LazyFactory.create(StringTable.get(149));
    public static final LazyValue intervalKey = LazyFactory.create(StringTable.get(150));
    public static final LazyValue limitKey = LazyFactory.create(StringTable.get(151));
    public static final LazyValue countKey = LazyFactory.create(StringTable.get(152));
    public static final LazyValue sizeKey = LazyFactory.create(StringTable.get(153));
    public static final LazyValue enabledKey = LazyFactory.create(StringTable.get(154));
}
