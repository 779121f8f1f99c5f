/*
 * Receives a boolean flip flag and passes it to the active playback controller's updateResume,
 * together with resumePlayDelayMs from the host's EditorState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlipNotifier extends Lambda implements Function1<Boolean, Unit> {

    public final StickerEditHost host;

    public FlipNotifier(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean value) {
        boolean flipped = value.booleanValue();
        PlaybackController7 controller = this.host.activeController;
        // With no active controller, the flag is dropped. The delay is read fresh from the state
        // holder on every call.
        if (controller != null) {
            controller.updateResume(((EditorState) ((BaseEditFragment) this.host).getStateHolder().value).resumePlayDelayMs, flipped);
        }
        return Unit.INSTANCE;
    }

}
