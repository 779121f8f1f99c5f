/*
 * Wraps a single DataChannel, fixed at construction, behind the AddYoursDetailParams type.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelHolder5 implements AddYoursDetailParams {
    public final DataChannel channel;

    public DataChannelHolder5(DataChannel dataChannel) {
        this.channel = dataChannel;
    }
}
