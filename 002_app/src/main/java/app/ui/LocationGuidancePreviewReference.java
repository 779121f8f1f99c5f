package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceConfigSetting;

import kotlin.jvm.functions.Function0;

public final class LocationGuidancePreviewReference extends FunctionReferenceBase implements Function0 {
    public LocationGuidancePreviewReference(TopliveLocationGuidanceConfigSetting topliveLocationGuidanceConfigSetting) {
        super(0, topliveLocationGuidanceConfigSetting, TopliveLocationGuidanceConfigSetting.class, "maxPreviewEntryWithoutGrantCount", "maxPreviewEntryWithoutGrantCount()I", 0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((TopliveLocationGuidanceConfigSetting) this.receiver).maxPreviewEntryWithoutGrantCount());
    }
}
