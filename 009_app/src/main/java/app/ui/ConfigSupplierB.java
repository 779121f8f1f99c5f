/*
 * Supplier that forwards to the RecordPanelHolder's getChatCache() on each invocation; it stores
 * the holder, not the cache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplierB extends LambdaBase implements Function0<ChatCache> {
    public final RecordPanelHolder source;

    public ConfigSupplierB(RecordPanelHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.getChatCache();
    }
}
