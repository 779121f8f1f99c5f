/*
 * Flips the Boolean in the captured ValueState and tells the scene's sticker listener the new
 * value. The state is written first and read back afterward, so the listener receives the toggled
 * value. If the scene has no listener, only the state changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.Photo2StickerEditRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction extends LambdaBase implements Function0<Unit> {
    public final Photo2StickerEditRootScene scene;
    public final ValueState<Boolean> flag;

    public ToggleFlagAction(Photo2StickerEditRootScene photo2StickerEditRootScene, ValueState<Boolean> mutableState) {
        super(0);
        this.scene = photo2StickerEditRootScene;
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The state's value must not be null, because booleanValue is called on it.
        this.flag.setValue(Boolean.valueOf(!this.flag.getValue().booleanValue()));
        StickerListener stickerListener = this.scene.stickerListener;
        if (stickerListener != null) {
            stickerListener.onFlagChanged(this.flag.getValue().booleanValue());
        }
        return Unit.INSTANCE;
    }
}
