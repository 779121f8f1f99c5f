/*
 * Observes camera change events for the edit hint panel, and turns its feature off when a visible
 * event switches into one of the two camera material preview modes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;

public final class EditHitPanelCameraMaterialObserver<T> implements Observer<T> {
    public final TTEditHitPanelFragment fragment;

    public EditHitPanelCameraMaterialObserver(TTEditHitPanelFragment tTEditHitPanelFragment2) {
        super();
        this.fragment = tTEditHitPanelFragment2;
    }

    @Override
    public final void onChanged(T t) {
        // The cast assumes the observed LiveData carries CameraChangeEvent values.
        CameraChangeEvent cameraChangeEvent = (CameraChangeEvent) t;
        TTEditHitPanelFragment tTEditHitPanelFragment = this.fragment;
        // Events are skipped while the fragment is processing or when the event is not visible.
        if (!tTEditHitPanelFragment.isProcessing && cameraChangeEvent.isVisible) {
            PreviewMode mode = cameraChangeEvent.mode;
            if (mode == PreviewMode.CAMERA_PREVIEW_MATERIAL || mode == PreviewMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH) {
                tTEditHitPanelFragment.setFeatureEnabled(false);
            }
        }
    }
}
