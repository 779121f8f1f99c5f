/*
 * Exposes a text-sticker duration reset as a no-argument callable that calls resetDuration() on
 * the component's stickerState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetTextStickerDuration extends FunctionReferenceBase implements Function0<Unit> {

    public ResetTextStickerDuration(BaseUiComponent baseUiComponent) {
        super(0, baseUiComponent, BaseUiComponent.class, "resetDurationForTextSticker", "resetDurationForTextSticker()V", 0);
    }

    public Unit invoke() {
        // The field is read at invoke time, so it uses whatever stickerState holds then. A null
        // value throws NullPointerException.
        StickerState2 stickerState = ((BaseUiComponent) this.receiver).stickerState;
        stickerState.resetDuration();
        return Unit.INSTANCE;
    }
}
