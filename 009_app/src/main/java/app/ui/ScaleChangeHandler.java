/*
 * Applies a new scale factor equally on both axes to whatever is currently rendering.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScaleChangeHandler extends Lambda implements Function1<Float, Unit> {

    public final StickerEditHost host;

    public ScaleChangeHandler(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float scale) {
        float s = scale.floatValue();
        // In edit mode the scale goes to the active controller and is skipped when there is none.
        // Otherwise the preview view is scaled through its animator with zero duration, so it
        // applies at once. For example, 1.5 makes the preview 150% wide and tall.
        if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).editMode) {
            PlaybackController7 controller = this.host.activeController;
            if (controller != null) {
                controller.setScale(s);
            }
        } else {
            ViewPropertyAnimator duration = this.host.getPreviewView().animate().scaleX(s).scaleY(s).setDuration(0L);
            duration.start();
        }
        return Unit.INSTANCE;
    }

}
