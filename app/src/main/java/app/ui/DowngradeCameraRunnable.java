/*
 * Switches the scan fragment's camera to a downgraded mode when run, inside a named trace section.
 * The switch happens only while the fragment is added and its preview view is visible and not
 * capturing. It then marks the fragment as downgraded, hides the bottom layout and stops the
 * preview. After that it posts a capture toggle to the fragment's handler, reports two events and
 * asks the preview to switch camera.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

import java.util.HashMap;

public final class DowngradeCameraRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public DowngradeCameraRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.downgradeRunnable$1");
        try {
            downgradeCamera();
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.downgradeRunnable$1");
    }

    public final void downgradeCamera() {
        // A detached fragment is left untouched, so the runnable can fire after the fragment has
        // left its host without effect.
        if (!((Fragment) this.fragment).isAdded()) {
            return;
        }
        View view = this.fragment.previewView;
        // Visibility 0 is View.VISIBLE, so a hidden preview is not downgraded, and neither is one
        // that is in the middle of a capture.
        if (view != null && view.getVisibility() == 0) {
            CameraPreviewView cameraView = this.fragment.previewView;
            if (cameraView != null && !cameraView.capturing) {
                // The session timeout runnable reads this flag; once it is set, that runnable no
                // longer removes the fragment's timeout callback.
                this.fragment.cameraDowngraded = true;
                LinearLayout linearLayout = this.fragment.bottomLayout;
                if (linearLayout != null) {
                    // 8 is View.GONE, so the bottom layout also gives up its layout space.
                    ViewUtils.setVisibility(8, linearLayout);
                }
                CameraPreviewView cameraView2 = this.fragment.previewView;
                if (cameraView2 != null) {
                    cameraView2.stopPreview();
                }
                ViewUtils.post(this.fragment.handler, new ToggleCaptureRunnable(this.fragment, true));
                VeritasIDVScanFragment fragment = this.fragment;
                EventReporter reporter = VeritasTracker.getReporter();
                HashMap scenarioParams = new HashMap();
                scenarioParams.put("current_scenario", "idv");
                reporter.report("rd_pipo_veritas_capture_downgrade", scenarioParams);
                EventReporter reporter2 = VeritasTracker.getReporter();
                HashMap switchParams = new HashMap();
                switchParams.put("side", fragment.getCurrentSide());
                CameraPreviewView cameraView3 = fragment.previewView;
                // The duration stays 0 when there is no preview or its start time is not positive.
                // For example, a start time of 1000 and a current time of 4500 report "3500".
                long duration = 0L;
                if (cameraView3 != null) {
                    long startTime = cameraView3.getStartTime();
                    if (startTime > 0L) {
                        duration = System.currentTimeMillis() - startTime;
                    }
                }
                switchParams.put("duration", String.valueOf(duration));
                reporter2.report("fp_sdk_inhouse_kyc_camera_type_switch", switchParams);
                CameraPreviewView cameraView4 = this.fragment.previewView;
                if (cameraView4 != null) {
                    // The camera switch runs last, after the preview has stopped and both events
                    // have been sent.
                    cameraView4.switchCamera("downgrade", false, false);
                }
            }
        }
    }
}
