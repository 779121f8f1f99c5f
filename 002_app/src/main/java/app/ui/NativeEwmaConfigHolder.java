/*
 * Holds the lazily loaded native-side EWMA settings and enable flag, plus a fallback whose seventh
 * and eighth arguments are 500 and 1000 rather than the Java fallback's 0.5 and 0.9.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

public final class NativeEwmaConfigHolder {
    public static final LazyValue configLazy = LazyFactory.lazy(new NativeEwmaConfigLoader());
    public static final LazyValue enabledLazy = LazyFactory.lazy(new NativeEwmaEnabledGetter());
    public static final MemoryEwmaConfigParameters defaultConfig = new MemoryEwmaConfigParameters(true, false, 5000L, 5, 0.2d, 0.5d, 500.0d, 1000.0d, 1, 0.05d, 2, false);

}
