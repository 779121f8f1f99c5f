/*
 * Drives a share entity with the play-entity helpers. play opens editing in mode 2, stop closes
 * it, and playAlt submits the entity.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.ShareEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class ShareEntityPlayActionAlt implements ShareEntityActionContract {
    public final ShareEntity shareEntity;
    public final CoHostSession coHostSession;
    public final PlayElement playElement;

    public ShareEntityPlayActionAlt(ShareEntity shareEntity, CoHostSession coHostSession, PlayElement playElement) {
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
        // The submit is not wrapped in startEditing or finishEditing, and both object arguments
        // are null.
        PlayEntityUtilKt.submitEntity(this.shareEntity, this.coHostSession, this.playElement, null, null, 0L, 56);
    }

    @Override
    public final void stop() {
        // Passes mode 2, the same mode play uses, so it ends the editing play began.
        PlayEntityUtilKt.finishEditing(this.shareEntity, 2, this.coHostSession, this.playElement);
    }
}
