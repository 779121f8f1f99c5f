/*
 * Keeps a fixed default VTagAvoidOptConfig and a LazyValue built from VTagAvoidConfigInitializer;
 * getConfig casts and returns that lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VTagAvoidOptConfig;

public final class VTagAvoidConfigHolder {
    public static final VTagAvoidOptConfig DEFAULT_CONFIG = new VTagAvoidOptConfig(0, 0, 0, 0, 0, 60, 5, 5);
    public static final LazyValue lazyValue = LazyFactory.create(new VTagAvoidConfigInitializer());

    public static VTagAvoidOptConfig getConfig() {
        return (VTagAvoidOptConfig) lazyValue.getValue();
    }
}
