/*
 * Exposes a region-check flag that is read from settings once, on first access, and reused
 * afterwards.
 */
package app.ui;

public final class EcCheckRegionKt {
    public static final LazyValue checkRegionLazy = LazyFactory.lazy(new EcCheckRegionSettingProvider());

    public static final boolean isCheckRegionEnabled() {
        return ((Boolean) checkRegionLazy.getValue()).booleanValue();
    }
}
