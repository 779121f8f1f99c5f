/*
 * Handles a scan session timeout while the fragment is added. It may cancel the fragment's pending
 * timeout callback, reports a session_timeout error and stops the preview. It then shows a
 * non-cancelable network-issue dialog whose negative action goes to a timeout listener for the
 * fragment.
 */
package app.ui;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

import online.lihon.tiktok.R;

public final class ScanSessionTimeoutRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public ScanSessionTimeoutRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.sessionTimeoutRunnable$1");
        try {
            showSessionTimeoutDialog();
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.sessionTimeoutRunnable$1");
    }

    public final void showSessionTimeoutDialog() {
        if (!((Fragment) this.fragment).isAdded()) {
            return;
        }
        // The timeout callback is removed only when the camera has not been downgraded; after a
        // downgrade it stays posted.
        if (!this.fragment.cameraDowngraded) {
            ((Handler) this.fragment.handler).removeCallbacks(this.fragment.timeoutRunnable);
        }
        CameraEventReporter eventReporter = this.fragment.previewView;
        if (eventReporter != null) {
            eventReporter.reportError("session_timeout");
        }
        CameraController controller = this.fragment.previewView;
        if (controller != null) {
            controller.stop();
        }
        // The added state is checked again after the report and the stop, because requireActivity
        // below needs an attached fragment.
        if (!((Fragment) this.fragment).isAdded()) {
            return;
        }
        FragmentActivity activity = ((Fragment) this.fragment).requireActivity();
        DialogBuilder2 dialogBuilder2 = new DialogBuilder2(activity);
        dialogBuilder2.setMessage(R.string.veritas_network_issue_v8);
        dialogBuilder2.cancelable = false;
        AgeDialogNegativeHelper.setNegativeAction(dialogBuilder2, new ScanTimeoutDialogListener(this.fragment));
        ((DialogHolder) new DialogPresenter(dialogBuilder2)).show();
    }
}
