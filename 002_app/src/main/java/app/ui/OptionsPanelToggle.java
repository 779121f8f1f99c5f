/*
 * Drives the options panel's call-to-action button from the page state and the current loading
 * flag and action. The button shows loading and is disabled only while the action being loaded is
 * the one this panel offers.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionOptionsPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class OptionsPanelToggle extends Lambda implements Function4 {
    public final /* synthetic */ SeriesVipSubscriptionOptionsPanelFragment $fragment;

    public OptionsPanelToggle(SeriesVipSubscriptionOptionsPanelFragment seriesVipSubscriptionOptionsPanelFragment) {
        super(4);
        this.$fragment = seriesVipSubscriptionOptionsPanelFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // A panel with auto-renew cancelled offers REACTIVATE; every other page state offers
        // CONTINUE. For example, AUTO_RENEW_CANCELED with loading true and action CONTINUE gives z
        // false, so the button stays enabled and not loading.
        ButtonAction4 expectedAction = obj2 == PageState6.AUTO_RENEW_CANCELED ? ButtonAction4.REACTIVATE : ButtonAction4.CONTINUE;
        boolean z = booleanValue && obj4 == expectedAction;
        ButtonView imOrderConfirmButton = this.$fragment.ctaButton;
        if (imOrderConfirmButton != null) {
            imOrderConfirmButton.setLoading(z);
        }
        ButtonView imOrderConfirmButton2 = this.$fragment.ctaButton;
        if (imOrderConfirmButton2 != null) {
            boolean z2 = true;
            if (z) {
                z2 = false;
            }
            imOrderConfirmButton2.setEnabled(z2);
        }
        return Unit.INSTANCE;
    }
}
