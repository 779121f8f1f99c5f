/*
 * Supplier that reads the chat cache from the container's provider afresh on every invoke, without
 * keeping its own copy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerStoreStateGetter extends LambdaBase implements Function0<ChatCache> {

    public final CallRoomHost container;

    public StickerStoreStateGetter(CallRoomHost container) {
        super(0);
        this.container = container;
    }

    @Override
    public final Object invoke() {
        return this.container.provider.getChatCache();
    }
}
