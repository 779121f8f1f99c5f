/*
 * Closes the onboarding host when a result arrives, ignoring the bundle and key: finishes the
 * activity when standalone, otherwise calls close(1), like the final step of
 * OnboardingBackHandler.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment;

public final class OnboardingResultListener implements ResultCallback {
    public final PcsOnboardingHostFragment fragment;

    public OnboardingResultListener(PcsOnboardingHostFragment pcsOnboardingHostFragment) {
        this.fragment = pcsOnboardingHostFragment;
    }

    @Override
    public final void onResult(Bundle bundle, String str) {
        PcsOnboardingHostFragment pcsOnboardingHostFragment = this.fragment;
        // A standalone host with no attached activity does nothing, because the return comes
        // before close.
        if (pcsOnboardingHostFragment.isStandaloneActivity) {
            Activity activity = pcsOnboardingHostFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        pcsOnboardingHostFragment.close(1);
    }
}
