/*
 * Bundles a data channel and a message callback, and builds a message listener that receives this
 * object so it can reach both through the public fields.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TopGuestGameChannel {
    public final DataChannel channel;
    public final TopGuestMessageCallback callback;
    public final TopGuestMessageListener messageListener;

    public TopGuestGameChannel(DataChannel channel, TopGuestMessageCallback callback) {
        this.channel = channel;
        this.callback = callback;
        this.messageListener = new TopGuestMessageListener(this);
    }
}
