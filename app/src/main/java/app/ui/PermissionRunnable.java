/*
 * Marks camera permission as granted on the scan fragment, switches the presenter's host to
 * permission mode and stops the preview controller. All of this runs inside a named trace section,
 * and only filtered throwables are suppressed.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

public final class PermissionRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public PermissionRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.permissionRunnable$1");
        try {
            this.fragment.permissionGranted = true;
            ModePresenter presenter = this.fragment.modePresenter;
            if (presenter != null) {
                // A null presenter skips the mode switch, but the controller is still stopped.
                presenter.host.switchMode(CaptureMode.MODE_PERMISSION);
            }
            // previewView is read here as a CameraController; null means there is no preview to
            // stop.
            CameraController controller = this.fragment.previewView;
            if (controller != null) {
                controller.stop();
            }
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.permissionRunnable$1");
    }
}
