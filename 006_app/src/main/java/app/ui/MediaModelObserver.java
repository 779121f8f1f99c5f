/*
 * Observes the selected media model and passes each non-null value to the input box view; a null
 * emission is ignored, so the view keeps the last media it was given rather than being cleared.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaModelObserver<T> implements Observer<MediaModel> {
    public final AICreationInputLogicComponent component;

    public MediaModelObserver(AICreationInputLogicComponent aICreationInputLogicComponent) {
        this.component = aICreationInputLogicComponent;
    }

    @Override
    public final void onChanged(MediaModel mediaModel) {
        MediaModel mediaModel2 = mediaModel;
        if (mediaModel2 != null) {
            this.component.getInputBoxView().setMediaModel(mediaModel2);
        }
    }
}
