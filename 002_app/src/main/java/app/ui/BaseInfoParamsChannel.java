/*
 * Base for data-channel-backed channels whose converted values go into the request's baseInfo map;
 * subclasses supply only the key, the source channel class and convert.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.NextLiveData;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public abstract class BaseInfoParamsChannel<T, M> extends DataChannelBase<T, M> {

    public BaseInfoParamsChannel(DataChannel dc, ChannelKey<T> key, Class<? extends NextLiveData<M>> dcClass) {
        super(dc, key, dcClass);
    }

    @Override
    public Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.baseInfo;
    }
}
