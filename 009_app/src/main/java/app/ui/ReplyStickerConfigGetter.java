/*
 * Supplies the CallRoomState from the holder's serviceHub, and the lookup is repeated on every
 * invoke rather than cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerConfigGetter extends Lambda implements Function0<CallRoomState> {
    public final ReplyStickerHolder $source;

    public ReplyStickerConfigGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallRoomState invoke() {
        return this.$source.serviceHub.getCallRoomState();
    }
}
