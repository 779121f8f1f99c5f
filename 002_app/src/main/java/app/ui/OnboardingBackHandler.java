/*
 * Handles back for the onboarding host, trying each handler in turn. The current step inside the
 * nav host is tried first, then the event sender. Last, the host finishes its activity when it
 * runs standalone, or closes itself. The first handler that takes the event ends it, so each press
 * has exactly one effect.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingStepFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class OnboardingBackHandler extends LambdaBase implements Function1 {
    public final PcsOnboardingHostFragment fragment;

    public OnboardingBackHandler(PcsOnboardingHostFragment pcsOnboardingHostFragment) {
        super(1);
        this.fragment = pcsOnboardingHostFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment currentFragment = null;
        // The nav host is looked up in the host's own child fragments, and its primary navigation
        // fragment is the step on screen.
        Fragment navHostFragment = this.fragment.getChildFragmentManager().findFragmentById(R.id.dzy);
        if (navHostFragment instanceof NavHostFragment && navHostFragment != null) {
            FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                currentFragment = childFragmentManager.getPrimaryNavigationFragment();
            }
        }
        if (currentFragment instanceof PcsOnboardingStepFragment) {
            PcsOnboardingStepFragment pcsOnboardingStepFragment = (PcsOnboardingStepFragment) currentFragment;
            // A step fragment always takes the back press, even when it has nothing to go back to.
            pcsOnboardingStepFragment.onHostBackPressed();
            return Unit.INSTANCE;
        }
        EventSender eventSender = this.fragment.eventSender;
        if (eventSender != null) {
            // Only a true result from dispatchBack counts as handled; false falls through to
            // closing.
            if (eventSender.dispatchBack()) {
                return Unit.INSTANCE;
            }
        }
        PcsOnboardingHostFragment pcsOnboardingHostFragment = this.fragment;
        if (pcsOnboardingHostFragment.isStandaloneActivity) {
            Activity activity = pcsOnboardingHostFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }
        // Reached only when the host is embedded, not standalone; it closes itself with code 1.
        pcsOnboardingHostFragment.close(1);
        return Unit.INSTANCE;
    }
}
