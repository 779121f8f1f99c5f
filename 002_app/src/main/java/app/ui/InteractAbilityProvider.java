/*
 * Looks up the interact-area common ability for a paywall cell overlay component. Each invoke
 * resolves the component's ability scope and searches it for InteractAreaCommonAbility, passing
 * null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAbilityProvider extends FunctionBase implements Function0 {
    public final PaywallComponentTrigger.NewPaywallCellOverlayComponent $this_interactAbility;

    public InteractAbilityProvider(PaywallComponentTrigger.NewPaywallCellOverlayComponent newPaywallCellOverlayComponent) {
        super(0);
        this.$this_interactAbility = newPaywallCellOverlayComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so every invoke repeats the lookup.
        return AbilityLocator.find(AbilityLocator.scopeOf(this.$this_interactAbility), InteractAreaCommonAbility.class, null);
    }
}
