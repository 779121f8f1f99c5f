/*
 * A zero-argument function that, on each invoke, looks up the SerialBridgeStaticConfigHolder entry
 * in the room's data channel at call time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataChannelProvider2 extends Lambda implements Function0 {
    public final LinkDataRoom linkService;

    @Override
    public Object invoke() {
        return ((LinkDataRoom) linkService).mDataChannel.get(SerialBridgeStaticConfigHolder.class);
    }

    public DataChannelProvider2(LinkDataRoom linkControlRoom) {
        super(0);
        this.linkService = linkControlRoom;
    }
}
