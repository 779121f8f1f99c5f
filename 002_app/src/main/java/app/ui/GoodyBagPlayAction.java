/*
 * Drives a GoodyBagEntity through play, stop and success callbacks. Play and stop go through
 * PlayEntityUtilKt with mode 2 and need both the entity's coHostSession and its playElement; when
 * either is null the call is skipped.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.playentity.GoodyBagEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class GoodyBagPlayAction implements LinkMicPage {
    public final GoodyBagEntity element;

    public GoodyBagPlayAction(GoodyBagEntity element) {
        this.element = element;
    }

    @Override
    public void onPlay() {
        GoodyBagEntity entity = this.element;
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
            GoodyBagEntity entity = this.element;
            CoHostSession playContext = entity.coHostSession;
            PlayElement playElement = entity.playElement;
            if (playContext != null && playElement != null) {
                PlayEntityUtilKt.stop(entity, 2, playContext, playElement);
            }
        }
    }

    @Override
    public void onSuccess() {
        GoodyBagEntity entity = this.element;
        PlayElement playElement = entity.playElement;
        if (playElement != null) {
            // Passes the entity's info name, an empty string and true. Nothing happens when there
            // is no play element.
            playElement.notifyEntry(entity.info.name, "", true);
        }
    }
}
