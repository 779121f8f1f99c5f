/*
 * Supplies the ChatCache from the holder's chatHub, and the lookup is repeated on every invoke
 * rather than cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerDialogGetter extends Lambda implements Function0<ChatCache> {
    public final ReplyStickerHolder $source;

    public StickerDialogGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCache invoke() {
        return this.$source.chatHub.getChatCache();
    }
}
