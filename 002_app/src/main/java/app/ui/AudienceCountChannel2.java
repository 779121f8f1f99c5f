/*
 * Turns AudienceCountChannel values into the audience_count room feature as ints.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.AudienceCountChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AudienceCountChannel2
    extends FeatureChannel {
    public AudienceCountChannel2(DataChannel dc) {
        super(dc,AudienceCountKey.INSTANCE, AudienceCountChannel.class);
    }

    /**
     * A value that is not a Number throws ClassCastException; a Long or Double is narrowed by
     * intValue.
     */
    @Override
    public final Object convert(Object value) {
        return ((Number) value).intValue();
    }
}
