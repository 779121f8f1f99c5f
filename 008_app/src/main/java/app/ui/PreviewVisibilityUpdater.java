/*
 * Shows or hides the camera fragment's record button according to the flag captured at
 * construction, reporting each visibility change to VisibilityTracker. When showing, the button is
 * first reset to IDLE. Each step reads fragment.cameraUi afresh and quietly skips if the UI or its
 * button is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.camera.EffectImgCreatorCameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewVisibilityUpdater extends LambdaBase implements Function0<Unit> {
    public final EffectImgCreatorCameraFragment fragment;
    public final boolean recordButtonIdle;

    public PreviewVisibilityUpdater(boolean recordButtonIdle, EffectImgCreatorCameraFragment fragment) {
        super(0);
        this.recordButtonIdle = recordButtonIdle;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // True means reset to IDLE and make VISIBLE; false means INVISIBLE, which hides the button
        // but keeps its layout space.
        boolean isVisible = this.recordButtonIdle;
        if (isVisible) {
            CameraUi cameraUi = fragment.cameraUi;
            if (cameraUi != null) {
                RecordButton rb = cameraUi.recordButton;
                if (rb != null) {
                    rb.setState(RecordState.IDLE);
                }
            }
            CameraUi shownUi = fragment.cameraUi;
            if (shownUi != null) {
                View v = shownUi.recordButton;
                if (v != null) {
                    // The old visibility is read before the change so the tracker receives both
                    // values, e.g. INVISIBLE to VISIBLE.
                    int oldVisibility = v.getVisibility();
                    v.setVisibility(View.VISIBLE);
                    // reports the change from the previous visibility to the new one
                    VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, v);
                }
            }
        } else {
            CameraUi hiddenUi = fragment.cameraUi;
            if (hiddenUi != null) {
                View v = hiddenUi.recordButton;
                if (v != null) {
                    // Same capture before hiding; if the button was already INVISIBLE, the tracker
                    // is still called with equal old and new values.
                    int oldVisibility = v.getVisibility();
                    v.setVisibility(View.INVISIBLE);
                    VisibilityTracker.onVisibilityChanged(oldVisibility, View.INVISIBLE, v);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
