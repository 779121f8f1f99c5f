/*
 * When the sign-up bottom sheet reaches state 5, finishes the activity unless a credential manager
 * task is active for its task. A one-shot skipSlideDismiss flag on the activity suppresses the
 * slide-close logging once and is reset here.
 */
package app.ui;

import app.runnable.IndexedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.account.login.ViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity;

public final class SignupSheetCallback extends SheetCallbackBase {

    public final I18nSignUpActivity activity;
    public final ViewPagerBottomSheetBehavior<View> sheetBehavior;

    public SignupSheetCallback(ViewPagerBottomSheetBehavior<View> behavior, I18nSignUpActivity hostActivity) {
        this.activity = hostActivity;
        this.sheetBehavior = behavior;
    }

    public void onStateChanged(final int newState, final View bottomSheet) {
        // 5: sheet hidden
        if (newState != 5) {
            return;
        }

        // The flag is consumed here, so only the next hide skips logging.
        if (this.activity.skipSlideDismiss) {
            this.activity.skipSlideDismiss = false;
        } else {
            // While such a task is active, the activity is kept. A task wrapping the behavior is
            // posted to the sheet, and both logging and finish are skipped.
            if (CredentialManagerHelper.isCredentialTaskActive(activity)) {
                HandlerHook.viewPost(bottomSheet,
                        new IndexedRunnable(this.sheetBehavior, 179));
                return;
            }

            LoginReporter.trackModel(activity.getSignupViewModel());
            EventParams4 eventParams = new EventParams4();
            LoginReporter.fillParams(eventParams, activity.getSignupViewModel(), "slide");
            EventTracker2.logEvent("close_login_notify", eventParams.values);
        }

        // Reached after either a skipped or a logged dismissal, just before the activity finishes.
        activity.getWindow().setDimAmount(0.0F);

        activity.finish();
    }
}
