/*
 * Forwards media selections into the scene's mediaLiveData, replacing null with a placeholder
 * model. When carousel bindings exist, they decide whether a selection is forwarded. The capsule
 * alpha is refreshed after every change.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaSelectionObserver<T> implements Observer {
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        StageCarouselInputBindings carouselInputBindings = owner.inputBindings;
        // Without bindings, every selection is forwarded.
        if (carouselInputBindings == null) {
            MutableLiveData liveData = owner.mediaLiveData;
            // Null becomes a MediaModel with id -1 and an empty path, so mediaLiveData never
            // receives null from this observer.
            if (obj == null) {
                MediaModel mediaModel = new MediaModel(-1L);
                obj = mediaModel;
                mediaModel.setPath("");
            }
            liveData.setValue(obj);
        } else if (!carouselInputBindings.carouselEnabled || carouselInputBindings.mode.active) {
            MutableLiveData liveData2 = owner.mediaLiveData;
            if (obj == null) {
                MediaModel mediaModel2 = new MediaModel(-1L);
                obj = mediaModel2;
                mediaModel2.setPath("");
            }
            liveData2.setValue(obj);
        }
        // Runs even when the selection was dropped.
        owner.updateCapsuleAlpha();
    }

    public MediaSelectionObserver(MentionInputScene mentionInputScene) {
        this.owner = mentionInputScene;
    }
}
