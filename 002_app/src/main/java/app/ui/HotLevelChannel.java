/*
 * Publishes an integer hot_level value, taken from room messages through the default dispatcher
 * and an integer parser.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class HotLevelChannel
    extends RoomMessageChannel<Integer> {
    public HotLevelChannel(DataChannel dc) {
        super(
            dc,
            HotLevelKey.INSTANCE,
            new DefaultMessageDispatcher<>(new IntMessageParser())
        );
    }

}
