/*
 * Chooses the advanced-feature top margin in pixels: 12dp when the new style is on and the compact
 * check passes, else 6dp when newStyleFlag holds true, else 16dp.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class AdvancedFeatureTopMarginProvider extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public final Object invoke() {
        // The 12dp case is tested first, so a compact screen in the new style never falls through
        // to 6dp.
        return FeatureFlags25.isNewStyle() && StatusBarUtils2.isCompact(component.getContext()) ? DimenUtils.toPx(DpConverter.dp(Integer.valueOf(12)))
                : ((Boolean) FeatureFlags25.newStyleFlag.getValue()).booleanValue() ? DimenUtils.toPx(DpConverter.dp(Integer.valueOf(6)))
                : DimenUtils.toPx(DpConverter.dp(Integer.valueOf(16)));
    }

    public AdvancedFeatureTopMarginProvider(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
