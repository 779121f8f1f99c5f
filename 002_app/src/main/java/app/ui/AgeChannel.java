/*
 * Publishes an integer age value, taken from room messages through the default dispatcher and an
 * integer parser.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AgeChannel extends RoomMessageChannel<Integer> {
    public AgeChannel(DataChannel dc) {
        super(
            dc,
            AgeKey.INSTANCE,
            new DefaultMessageDispatcher<>(new IntMessageParser())
        );
    }

}
