/*
 * Supplies the ChatCoreConfig from the holder's configHub, and the lookup runs on every invoke
 * rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerUserGetter extends Lambda implements Function0<ChatCoreConfig> {
    public final ReplyStickerHolder $source;

    public ReplyStickerUserGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCoreConfig invoke() {
        return this.$source.configHub.getChatCoreConfig();
    }
}
