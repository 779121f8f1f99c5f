/*
 * Drives a TreasureBoxEntity through play, stop and success callbacks. Play and stop go through
 * PlayEntityUtilKt with mode 2 and need both the entity's coHostSession and its playElement; when
 * either is null the call is skipped.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.playentity.TreasureBoxEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class TreasureBoxPlayAction implements LinkMicPage {
    public final TreasureBoxEntity element;

    public TreasureBoxPlayAction(TreasureBoxEntity element) {
        this.element = element;
    }

    @Override
    public void onPlay() {
        TreasureBoxEntity entity = this.element;
        CoHostSession playContext = entity.coHostSession;
        PlayElement playElement = entity.playElement;
        if (playContext != null && playElement != null) {
            PlayEntityUtilKt.play(entity, 2, playContext, playElement, true);
        }
    }

    @Override
    public void onStop(boolean stopPlay) {
        // The state is reset to 0 on every stop, whether or not playback is actually stopped.
        this.element.updateState(0);
        // Only a true stopPlay asks PlayEntityUtilKt to stop; with false, only the state reset
        // happens.
        if (stopPlay) {
            TreasureBoxEntity entity = this.element;
            CoHostSession playContext = entity.coHostSession;
            PlayElement playElement = entity.playElement;
            if (playContext != null && playElement != null) {
                PlayEntityUtilKt.stop(entity, 2, playContext, playElement);
            }
        }
    }

    @Override
    public void onSuccess() {
        TreasureBoxEntity entity = this.element;
        long remaining = entity.remainingMillis;
        // Clears any positive remaining time to 0 and leaves zero or negative values as they are:
        // 5000 becomes 0, while -1 stays -1.
        if (remaining > 0) {
            entity.remainingMillis = 0;
        }
    }
}
