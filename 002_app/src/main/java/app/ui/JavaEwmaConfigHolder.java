/*
 * Holds the lazily loaded Java-side EWMA settings, their enable flag, and the fallback config used
 * when the settings supply none.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

public final class JavaEwmaConfigHolder {
    public static final LazyValue configLazy = LazyFactory.lazy(new JavaEwmaConfigLoader());
    /**
     * Reading this value forces configLazy to load first, because the getter reads the config's
     * enable field.
     */
    public static final LazyValue enabledLazy = LazyFactory.lazy(new JavaEwmaEnabledGetter());
    public static final MemoryEwmaConfigParameters defaultConfig = new MemoryEwmaConfigParameters(true, false, 5000L, 5, 0.2, 0.5, 0.5, 0.9, 1, 0.05, 2, false);

}
