/*
 * Publishes comment_active_layer as an integer parsed by IntMessageParser through ParsedChannel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CommentActiveLayerChannel
    extends ParsedChannel<Integer> {
    public CommentActiveLayerChannel(DataChannel dc) {
        super(dc,CommentActiveLayerKey.INSTANCE,new IntMessageParser());
    }
}
