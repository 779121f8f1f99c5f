/*
 * Builds a feedback toast for the onboarding fragment with a fixed duration, icon and icon color,
 * and with a text looked up from the fragment's context resources.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.onboardingv3.OnBoardingV3Fragment;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class OnBoardingPromptFactory extends _02pH implements Function0<FeedbackToastBuilder> {
    public final OnBoardingV3Fragment fragment;

    public OnBoardingPromptFactory(OnBoardingV3Fragment onBoardingV3Fragment) {
        super(0);
        this.fragment = onBoardingV3Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FeedbackToastBuilder invoke() {
        Context context = ((Fragment) this.fragment).getContext();
        // getContext is null when the fragment is detached; the text then falls back to an empty
        // string, so building the toast still succeeds.
        String strString = context != null ? context.getString(2131821139) : null;
        if (strString == null) {
            strString = "";
        }
        // A new builder is made on every invoke, so each call yields an independent toast
        // configuration.
        FeedbackToastBuilder builder = new FeedbackToastBuilder(this.fragment);
        builder.setDuration(3000L);
        builder.setIcon(2130775115);
        builder.setIconColor(2131100652);
        builder.setText(strString);
        return builder;
    }
}
