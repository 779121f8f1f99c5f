/*
 * Applies a horizontal translation and updates the overlay's vertical guide and offset. Outside
 * edit mode the preview view moves; in edit mode the active controller moves.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TranslationChangeHandler extends Lambda implements Function1<Float, Unit> {

    public final StickerEditHost host;
    public final View view;

    public TranslationChangeHandler(StickerEditHost host, View view) {
        super(1);
        this.host = host;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Float offset) {
        float offsetFloat = offset.floatValue();
        if (!((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).editMode) {
            ViewPropertyAnimator duration = this.host.getPreviewView().animate().translationX(offsetFloat).setDuration(0L);
            duration.start();
        }
        if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).editMode) {
            PlaybackController7 controller = this.host.activeController;
            if (controller != null) {
                // Only X changes here. Y comes from the stored state, so the vertical position is
                // kept.
                controller.setTranslation(offsetFloat, ((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).translateY);
            }
        }
        // Exactly 0 means centred, so 0.0 shows the vertical guide, plus a toast when
        // guideLineVisible is set, while 0.5 hides it.
        if (offsetFloat == 0.0f) {
            if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).guideLineVisible) {
                new ToastHelper5(this.view.getContext()).show(0);
            }
            this.host.getRotationOverlay().setShowVertical(true);
        } else {
            this.host.getRotationOverlay().setShowVertical(false);
        }
        // The overlay receives the raw offset in every case.
        this.host.getRotationOverlay().setRotationTranslateX(offsetFloat);
        return Unit.INSTANCE;
    }

}
