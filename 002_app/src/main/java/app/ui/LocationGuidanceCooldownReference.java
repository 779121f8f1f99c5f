package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceConfigSetting;

import kotlin.jvm.functions.Function0;

public final class LocationGuidanceCooldownReference extends FunctionReferenceBase implements Function0 {
    public LocationGuidanceCooldownReference(TopliveLocationGuidanceConfigSetting topliveLocationGuidanceConfigSetting) {
        super(0, topliveLocationGuidanceConfigSetting, TopliveLocationGuidanceConfigSetting.class, "cooldownMs", "cooldownMs()J", 0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(((TopliveLocationGuidanceConfigSetting) this.receiver).cooldownMs());
    }
}
