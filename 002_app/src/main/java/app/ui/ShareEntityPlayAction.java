/*
 * Drives a share entity through the play-entity helpers. play starts editing in mode 2, stop
 * finishes it, and playAlt submits the entity.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.ShareEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class ShareEntityPlayAction implements ShareEntityActionContract {
    public final ShareEntity shareEntity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;

    public ShareEntityPlayAction(ShareEntity shareEntity, CoHostSession coHostSession, PlayElement playElement) {
        this.shareEntity = shareEntity;
        this.coHostSession = coHostSession;
        this.playElement = playElement;
    }

    @Override
    public final void play() {
        PlayEntityUtilKt.startEditing(this.shareEntity, 2, this.coHostSession, this.playElement, true);
    }

    @Override
    public final void playAlt() {
        // This path calls neither startEditing nor finishEditing around the submit, and passes
        // null for both object arguments.
        PlayEntityUtilKt.submitEntity(this.shareEntity, this.coHostSession, this.playElement, null, null, 0L, 56);
    }

    @Override
    public final void stop() {
        // Uses the same mode 2 as play, closing the editing that play opened.
        PlayEntityUtilKt.finishEditing(this.shareEntity, 2, this.coHostSession, this.playElement);
    }
}
