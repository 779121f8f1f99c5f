/*
 * Supplies the CallStateFlow from the holder's serviceHub, and the lookup runs on every invoke
 * rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerCacheGetter extends Lambda implements Function0<CallStateFlow> {
    public final ReplyStickerHolder $source;

    public ReplyStickerCacheGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallStateFlow invoke() {
        return this.$source.serviceHub.getCallStateFlow();
    }
}
