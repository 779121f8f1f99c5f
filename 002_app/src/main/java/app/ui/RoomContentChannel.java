/*
 * Publishes a string room_content value, taken from room messages through the default dispatcher
 * and a string parser.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomContentChannel extends RoomMessageChannel<String> {
    public RoomContentChannel(DataChannel dc) {
        super(
            dc,
            RoomContentKey.INSTANCE,
            new DefaultMessageDispatcher<>(new StringMessageParser())
        );
    }

}
