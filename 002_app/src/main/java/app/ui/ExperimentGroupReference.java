/*
 * A no-argument function object whose invoke returns the group of the wrapped location guidance
 * experiment setting, so callers can read that group through a Function0.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceExperimentSetting;

import kotlin.jvm.functions.Function0;

public final class ExperimentGroupReference extends FunctionReferenceBase implements Function0 {

    @Override
    public final Object invoke() {
        return ((TopliveLocationGuidanceExperimentSetting) receiver).getGroup();
    }

    public ExperimentGroupReference(TopliveLocationGuidanceExperimentSetting setting) {
        super(0, setting, TopliveLocationGuidanceExperimentSetting.class, "getGroup", "getGroup()I", 0);
    }
}
