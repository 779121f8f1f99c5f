/*
 * Applies a new rotation in degrees and updates the rotation overlay's snap display.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotationChangeHandler extends Lambda implements Function1<Float, Unit> {

    public final StickerEditHost host;
    public final View view;

    public RotationChangeHandler(StickerEditHost host, View view) {
        super(1);
        this.host = host;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float degree) {
        float degreeFloat = degree.floatValue();
        // In edit mode the active controller rotates, and nothing happens when none is active.
        // Otherwise the preview view rotates through a zero-duration animation, which takes effect
        // immediately.
        if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).editMode) {
            PlaybackController7 controller = this.host.activeController;
            if (controller != null) {
                controller.setRotation(degreeFloat);
            }
        } else {
            ViewPropertyAnimator duration = this.host.getPreviewView().animate().rotation(degreeFloat).setDuration(0L);
            duration.start();
        }
        // Multiples of 90 count as snapped. 180 gives 180 % 180 == 0, so mode ZERO. 270 gives 270
        // % 180 == 90, so NINETY. 45 hides the rotation marker.
        if (degreeFloat % 90.0f == 0.0f) {
            // The toast is shown on each snapped angle only while the state's
            // rotationGuideLineVisible flag is set.
            if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).rotationGuideLineVisible) {
                new ToastHelper5(this.view.getContext()).show(0);
            }
            this.host.getRotationOverlay().setShowRotation(true);
            RotationOverlay overlay = this.host.getRotationOverlay();
            overlay.setRotationMode(degreeFloat % 180.0f == 0.0f ? RotationMode.ZERO : RotationMode.NINETY);
        } else {
            this.host.getRotationOverlay().setShowRotation(false);
        }
        return Unit.INSTANCE;
    }

}
