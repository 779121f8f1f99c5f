/*
 * Holds the white-screen experiment config in configLazy, which WhiteScreenConfigProvider produces
 * with DEFAULT_CONFIG as fallback; every accessor reads through configLazy.getValue.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.ExploreWhiteScreenConfig;

import X._02pJ;
import X._02pL;

public final class WhiteScreenConfigHolder {
    public static final ExploreWhiteScreenConfig DEFAULT_CONFIG = new ExploreWhiteScreenConfig(false, true, true, 500, true, true, 6, true, true, 500, true, false);
    public static final _02pL configLazy = _02pJ.LIZIZ(new WhiteScreenConfigProvider());

    public static final ExploreWhiteScreenConfig getConfig() {
        return (ExploreWhiteScreenConfig) configLazy.getValue();
    }

    public static boolean isEnabled() {
        return getConfig().isEnable();
    }

    /**
     * True only when both isEnable and needLoadBitmap are set.
     */
    public static boolean needsBitmapLoad() {
        return getConfig().isEnable() && getConfig().needLoadBitmap;
    }
}
