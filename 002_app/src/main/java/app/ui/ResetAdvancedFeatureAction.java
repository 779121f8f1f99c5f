/*
 * A function that resets a header component's advanced feature using that component's own state.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAdvancedFeatureAction extends BaseLambda implements Function0<Unit> {
    public final HeaderAdvancedFeatureBaseUIComponent component;

    public ResetAdvancedFeatureAction(HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent) {
        super(0);
        this.component = headerAdvancedFeatureBaseUIComponent;
    }

    @Override
    public Unit invoke() {
        HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent = component;
        // advancedFeatureState is read when invoke runs, not when the action is built, so the
        // reset uses the state as it stands at that moment.
        headerAdvancedFeatureBaseUIComponent.resetAdvancedFeature(headerAdvancedFeatureBaseUIComponent.advancedFeatureState);
        return Unit.INSTANCE;
    }
}
