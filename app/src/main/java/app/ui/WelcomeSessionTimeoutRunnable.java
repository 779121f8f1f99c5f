/*
 * Shows a non-cancelable network-issue dialog when the welcome assem's session request times out,
 * inside a named trace section. It needs an activity, found for the assem, that is not finishing;
 * otherwise nothing happens. The dialog's negative action goes to a timeout listener that is given
 * the activity and the assem.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeAssem;

import online.lihon.tiktok.R;

public final class WelcomeSessionTimeoutRunnable implements Runnable {
    public final VeritasIDVWelcomeAssem assem;
    public WelcomeSessionTimeoutRunnable(VeritasIDVWelcomeAssem assem) {
        this.assem = assem;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVWelcomeAssem@6b26.sessionTimeoutRunnable$1");
        try {
            showWelcomeTimeoutDialog();
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVWelcomeAssem@6b26.sessionTimeoutRunnable$1");
    }

    public final void showWelcomeTimeoutDialog() {
        FragmentActivity activity = FragmentFinder.findActivity(this.assem);
        if (activity != null) {
            VeritasIDVWelcomeAssem veritasIDVWelcomeAssem = this.assem;
            // A finishing activity is skipped, so no dialog is attached to a window that is going
            // away.
            if (!((Activity) activity).isFinishing()) {
                DialogBuilder2 dialogBuilder2 = new DialogBuilder2(activity);
                dialogBuilder2.setMessage(R.string.veritas_network_issue_v8);
                dialogBuilder2.cancelable = false;
                AgeDialogNegativeHelper.setNegativeAction(dialogBuilder2, new WelcomeTimeoutDialogListener(activity, veritasIDVWelcomeAssem));
                ((DialogHolder) new DialogPresenter(dialogBuilder2)).show();
            }
        }
    }
}
