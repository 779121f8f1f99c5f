/*
 * Click handler for retaking a photo on the scan fragment. It logs the click and drops the newest
 * entry from each of the fragment's capture lists. It then refreshes the capture views, posts a
 * capture toggle, resets the capture state and restarts the frozen preview.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

import java.util.ArrayList;

public final class RecaptureClickListener implements View.OnClickListener {
    public final VeritasIDVScanFragment fragment;
    public RecaptureClickListener(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        this.fragment.logClick("retake", false);
        VeritasTracker.logPageEvent("image_result");
        // Drop the last captured entry from each list
        if (!this.fragment.bitmaps.isEmpty()) {
            ArrayList<Bitmap> bitmaps = this.fragment.bitmaps;
            ListProtector.remove(bitmaps, CollectionUtils.lastIndex(bitmaps));
        }
        // Extras are trimmed only while they outnumber the already trimmed bitmaps. For example, 3
        // extras and 2 bitmaps drop to 2 extras, while 2 and 2 stay as they are.
        if (!this.fragment.extraBitmaps.isEmpty() && this.fragment.extraBitmaps.size() > this.fragment.bitmaps.size()) {
            ArrayList extraBitmaps = this.fragment.extraBitmaps;
            ListProtector.remove(extraBitmaps, CollectionUtils.lastIndex(extraBitmaps));
        }
        // Flags and indexes are trimmed independently, and each is left alone when already empty.
        if (!this.fragment.flags.isEmpty()) {
            ArrayList<Boolean> flags = this.fragment.flags;
            ListProtector.remove(flags, CollectionUtils.lastIndex(flags));
        }
        if (!this.fragment.indexes.isEmpty()) {
            ArrayList<Integer> indexes = this.fragment.indexes;
            ListProtector.remove(indexes, CollectionUtils.lastIndex(indexes));
        }
        // Views are updated only after every list is trimmed, so they show the reduced state.
        this.fragment.updateCaptureViews();
        ViewUtils.post(this.fragment.handler, new ToggleCaptureRunnable(this.fragment, false));
        this.fragment.resetCaptureState();
        CameraPreviewView cameraView = this.fragment.previewView;
        if (cameraView != null) {
            LogHelper.tag("VeritasCameraView").log(4, "use click re-capture ");
            // The preview is unfrozen before it starts, so live frames show again.
            cameraView.setPreviewFrozen(false);
            cameraView.startPreview();
        }
    }
}
