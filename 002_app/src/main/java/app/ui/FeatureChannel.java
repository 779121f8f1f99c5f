/*
 * Base for data-channel-backed channels whose converted values go into the request's roomFeature
 * map; subclasses give the key, the source channel class and the conversion.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.NextLiveData;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public abstract class FeatureChannel<T, M> extends DataChannelBase<T, M> {

    public FeatureChannel(DataChannel dc, ChannelKey<T> key, Class<? extends NextLiveData<M>> dcClass) {
        super(dc, key, dcClass);
    }

    @Override
    public Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.roomFeature;
    }
}
