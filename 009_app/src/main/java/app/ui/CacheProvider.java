/*
 * Reads the ChatCache from the StickerAssemblyHolder's componentStore each time it is invoked,
 * passing it through without changes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheProvider extends Lambda implements Function0<ChatCache> {
    public final StickerAssemblyHolder holder;

    public CacheProvider(StickerAssemblyHolder stickerAssemblyHolder) {
        super(0);
        this.holder = stickerAssemblyHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCache invoke() {
        return this.holder.componentStore.getChatCache();
    }
}
