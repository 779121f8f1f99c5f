/*
 * Exposes a head-state change config through a lazily computed value built by
 * HeadStateConfigProvider, which getConfig casts. DEFAULT_CONFIG holds one fixed default instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.HeadStateChangeConfig;

public final class HeadStateConfigHolder {
    public static final HeadStateChangeConfig DEFAULT_CONFIG = new HeadStateChangeConfig(false, false, false, false, null, null, 63, null);
    public static final LazyValue configLazy = LazyFactory.lazy(new HeadStateConfigProvider());

    public static final HeadStateChangeConfig getConfig() {
        return (HeadStateChangeConfig) configLazy.getValue();
    }
}
