/*
 * Builds a login dialog request bundle with fixed full-screen, skippable and default-method flags.
 * It optionally adds an experiment flag and caller extras, then hands everything to
 * EventSender2.sendRequest.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment;

public final class LoginDialogLauncher {

    public static void launch(HostActivity activity, String action, String type,
                              Bundle extras, ActionTask2 callback) {

        EventParams9 params = new EventParams9();
        params.bundle.putBoolean("force_use_default_login_method", true);
        params.bundle.putBoolean("is_fullscreen_dialog", true);
        params.bundle.putBoolean("is_skippable_dialog", true);

        if (AccountLoginSignupUnificationExperiment.shouldSkipLoginPopups()) {
            params.bundle.putBoolean("skip_login_popups", true);
        }

        // Extras are copied in only after the fixed flags are set. A null extras bundle sends the
        // flags alone.
        Bundle bundleToUse = params.bundle;
        if (extras != null) {
            ViewUtils.copyAllExtras(bundleToUse, extras);
        }

        EventSender2.sendRequest(activity, action, type, bundleToUse, callback);
    }
}
