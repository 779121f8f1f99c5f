/*
 * Maps the PublicScreenHeightInsufficient boolean to 1 for true and 0 for false under
 * publicscreen_abnormal_height.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PublicScreenAbnormalHeightChannel
    extends DataChannelBase<Integer,Boolean> {
    public PublicScreenAbnormalHeightChannel(DataChannel dc) {
        super(dc, PublicScreenAbnormalHeightKey.INSTANCE, PublicScreenHeightInsufficient.class);
    }

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    @Override
    public final Integer convert(Boolean value) {
        return value?1:0;
    }
}
