/*
 * Holds a data channel to satisfy the AddYoursDetailParams contract and adds no behavior.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelHolder4 implements AddYoursDetailParams {
    public final DataChannel channel;


    public DataChannelHolder4(DataChannel channel) {
        this.channel = channel;
    }

}
