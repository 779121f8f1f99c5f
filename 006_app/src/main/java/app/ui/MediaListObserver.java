/*
 * Turns a new media selection into input content, and ignores a null or empty list. With
 * FeatureGate enabled, the whole list goes to submitSelectedMedia. Otherwise each model is
 * converted to a photo item and the results replace the input box's topics.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for media selection changes
 */
public final class MediaListObserver<T> implements Observer<List<MediaModel>> {
    public final AiRemixInputComponent owner;
    @Override
    public final void onChanged(List<MediaModel> list) {
        if (list != null && (!list.isEmpty())) {
            if (FeatureGate.isEnabled()) {
                this.owner.submitSelectedMedia(list);
            } else {
                AiRemixInputComponent component = this.owner;
                ArrayList<UiEvent2> photoItems = new ArrayList<>();
                for (MediaModel model : list) {
                    UiEvent2 photoItem = component.toPhotoItem(model);
                    // Models that toPhotoItem cannot convert are dropped. If none convert, or the
                    // input box is not set, the topics stay unchanged.
                    if (photoItem != null) {
                        photoItems.add(photoItem);
                    }
                }
                if (!photoItems.isEmpty()) {
                    CreativeInputController inputController = this.owner.inputBox;
                    if (inputController != null) {
                        inputController.setTopics(photoItems);
                        return;
                    }
                }
            }
        }
    }

    public MediaListObserver(AiRemixInputComponent aiRemixInputComponent) {
        this.owner = aiRemixInputComponent;
    }
}
