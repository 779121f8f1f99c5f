/*
 * Reports camera mode 0 when EffectTagChecker.isGenGif accepts the game model's effect, and 1
 * otherwise. When there is no game model, null is passed to the checker. setCameraMode has an
 * empty body.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

public final class GameCameraModeProvider implements CameraModeProvider {
    public final IMCreativeRecordModel model;

    public GameCameraModeProvider(IMCreativeRecordModel model) {
        this.model = model;
    }

    @Override
    public final int getCameraMode() {
        // The checker is still called when gameModel is null.
        boolean isGenGif = EffectTagChecker.isGenGif(
                this.model.gameModel != null ? this.model.gameModel.effect : null
        );
        return isGenGif ? 0 : 1;
    }

    @Override
    public final void setCameraMode(int mode) {
    }
}
