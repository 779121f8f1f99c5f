package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceConfigSetting;

import kotlin.jvm.functions.Function0;

public final class LocationGuidanceExposureReference extends FunctionReferenceBase implements Function0 {
    public LocationGuidanceExposureReference(TopliveLocationGuidanceConfigSetting topliveLocationGuidanceConfigSetting) {
        super(0, topliveLocationGuidanceConfigSetting, TopliveLocationGuidanceConfigSetting.class, "firstExposureIntervalMs", "firstExposureIntervalMs()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(((TopliveLocationGuidanceConfigSetting) this.receiver).firstExposureIntervalMs());
    }
}
