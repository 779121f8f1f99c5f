/*
 * Exposes whether the layout is right-to-left as the is_rtl base-info feature, taken from
 * ResourceUtils rather than from a data channel.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class BaseInfoChannel
    extends ValueChannel<Boolean> {
    public BaseInfoChannel() {
        super(IsRtlKey.INSTANCE);
    }

    @Override
    public final void onStart() {
        setValue(ResourceUtils.isRtl());
    }

    @Override
    public final void release() {}

    @Override
    public final Boolean readValue() {
        return ResourceUtils.isRtl();
    }

    @Override
    public final Map<String, String> getFeatures(UploadFeatureRequest request) {
        return request.baseInfo;
    }
}
