/*
 * Handles the end of a replay. It stops and clears any pending controller, optionally resets the
 * container's translation, and notifies onDismiss. In edit mode it then replaces the active
 * controller with a StickerImagePresenter that shows the current image range.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplayTransitionHandler extends Lambda implements Function0<Unit> {

    public final StickerEditHost host;
    public final boolean showContainer;
    public final boolean resetContainer;

    public ReplayTransitionHandler(StickerEditHost host, boolean showContainer, boolean resetContainer) {
        super(0);
        this.host = host;
        this.showContainer = showContainer;
        this.resetContainer = resetContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        PlaybackController7 p = this.host.pendingController;
        if (p != null) {
            p.stop();
        }
        this.host.pendingController = null;
        // The container translation is reset only when the container is shown and a reset was
        // requested.
        if (this.showContainer && this.resetContainer) {
            ViewUtils.resetTranslation(0.0f, this.host.getContainer());
        }
        ((PlaybackCallbacks2) ((BaseEditFragment) this.host).getCallbacks()).onDismiss.invoke();
        // Outside edit mode nothing more happens, and the active controller is left as it was.
        if (((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).editMode) {
            PlaybackController7 cur = this.host.activeController;
            if (cur != null) {
                // The old active controller is stopped before it is replaced, so it is not left
                // running after it loses the active slot.
                cur.stop();
            }
            SmartImageView iv = this.host.getImageView();
            StickerImagePresenter rt = new StickerImagePresenter(iv);
            this.host.activeController = rt;
            ViewUtils.setVisibility(0, this.host.getImageView());
            ViewUtils.setVisibility(8, this.host.getContainer());
            ((PlaybackCallbacks2) ((BaseEditFragment) this.host).getCallbacks()).onSurface.invoke(iv);
            // The image path, start and end are read from the state at this moment. Playback
            // changes come back through PlaybackForwarder and cancellation through
            // CancelCallbackInvoker.
            rt.present(((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).imagePath, ((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).startMs, ((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).endMs, new PlaybackForwarder(this.host), new CancelCallbackInvoker(this.host));
        }
        return Unit.INSTANCE;
    }

}
