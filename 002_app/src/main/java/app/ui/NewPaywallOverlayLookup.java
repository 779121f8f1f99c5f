/*
 * Deferred lookup that resolves the ability host for a paywall cell overlay component through
 * AbilityLocator.locate. The component is captured at construction, and the lookup runs again on
 * every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;

import kotlin.jvm.functions.Function0;

public final class NewPaywallOverlayLookup extends LambdaBase implements Function0 {
    public final PaywallComponentTrigger.NewPaywallCellOverlayComponent component;

    public NewPaywallOverlayLookup(PaywallComponentTrigger.NewPaywallCellOverlayComponent newPaywallCellOverlayComponent) {
        super(0);
        this.component = newPaywallCellOverlayComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityLocator.locate(this.component);
    }
}
