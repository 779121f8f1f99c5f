/*
 * Defers the lookup of BottomSlideIndicatorAbility from the host of a
 * PhotoModePanelControlShadowAssem, as a Function0 supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModePanelControlShadowAssem;

import kotlin.jvm.functions.Function0;

public final class BottomSlideIndicatorAbilityProvider extends LambdaBase implements Function0 {
    public final PhotoModePanelControlShadowAssem assem;

    public BottomSlideIndicatorAbilityProvider(PhotoModePanelControlShadowAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // Looks up afresh on every invoke, so the result reflects the host at call time rather
        // than at construction.
        return AbilityLocator.locate(
                AbilityLocator.getHost(this.assem),
                BottomSlideIndicatorAbility.class,
                null);
    }
}
