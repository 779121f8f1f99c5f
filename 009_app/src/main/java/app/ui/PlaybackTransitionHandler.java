/*
 * Finishes a switch to a new playback controller. It reports the change to onChanged, and if this
 * controller is still the active one, it reapplies the saved transform and swaps which view is
 * shown. Any pending controller is then stopped and cleared.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PlaybackTransitionHandler extends Lambda implements Combiner3<Boolean, Integer, Integer, Long, Unit> {

    public final StickerEditHost host;
    public final PlaybackController7 controller;
    public final boolean showContainer;
    public final boolean resetContainer;

    public PlaybackTransitionHandler(StickerEditHost host, PlaybackController7 controller, boolean showContainer, boolean resetContainer) {
        super(4);
        this.host = host;
        this.controller = controller;
        this.showContainer = showContainer;
        this.resetContainer = resetContainer;
    }

    @Override
    public Unit invoke(Boolean selected, Integer start, Integer end, Long duration) {
        boolean selectedBoolean = selected.booleanValue();
        ((Combiner3) ((PlaybackCallbacks2) ((BaseEditFragment) this.host).getCallbacks()).onChanged).invoke(Boolean.valueOf(selectedBoolean), start, end, duration);
        // The identity check skips the view work when another controller became active after this
        // callback was created, so a late callback leaves the newer controller's views alone.
        if (this.host.activeController == this.controller) {
            EditorState st = (EditorState) ((BaseEditFragment) this.host).getStateHolder().value;
            // In edit mode the controller applies scale, translation and rotation itself.
            // Otherwise the same EditorState values are set directly on the controller's view.
            if (st.editMode) {
                this.controller.setScale(st.scale);
                this.controller.setTranslation(st.translateX, st.translateY);
                this.controller.setRotation(st.rotationDegree);
            } else {
                View pv = this.controller.getView();
                ViewUtils.setScaleX(pv, st.scale);
                ViewUtils.setScaleY(pv, st.scale);
                ViewUtils.setTranslationX(pv, st.translateX);
                ViewUtils.setTranslationY(pv, st.translateY);
                ViewUtils.setRotation(pv, st.rotationDegree);
            }
            if (this.showContainer && this.resetContainer) {
                ViewUtils.resetTranslation(0.0f, this.host.getContainer());
            }
            // 0 is View.VISIBLE and 8 is View.GONE. With showContainer, the container is shown and
            // the image view hidden; without it, the reverse.
            ViewUtils.setVisibility(this.showContainer ? 8 : 0, this.host.getImageView());
            ViewUtils.setVisibility(this.showContainer ? 0 : 8, this.host.getContainer());
        }
        // This runs even when the identity check failed, so no controller stays pending after the
        // callback.
        PlaybackController7 p = this.host.pendingController;
        if (p != null) {
            p.stop();
        }
        this.host.pendingController = null;
        return Unit.INSTANCE;
    }

}
