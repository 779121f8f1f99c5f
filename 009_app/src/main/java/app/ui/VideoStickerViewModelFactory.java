/*
 * Creates the video sticker creation view model from the image path list given at construction,
 * whatever class is requested. The two overloads that take extras delegate to shared default
 * helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.stickercreation.viewmodel.VideoStickerCreationViewModel;

import java.util.ArrayList;

public final class VideoStickerViewModelFactory implements ViewModelProvider.Factory {
    public final ArrayList<String> imagePaths;

    public VideoStickerViewModelFactory(ArrayList<String> arrayList) {
        this.imagePaths = arrayList;
    }

    public final <T extends ViewModel> T create(Class<T> cls) {
        // The class argument is ignored, so callers must ask for this view model's type or a
        // supertype, or the unchecked cast fails where the result is used.
        return (T) new VideoStickerCreationViewModel(this.imagePaths);
    }

    public final ViewModel create(ModelClassRef classRef, ViewModelExtras extras) {
        return FactoryDefaults.createFromClassRef(this, classRef, extras);
    }

    public final ViewModel create(Class cls, ViewModelExtras extras) {
        return FactoryDefaults.createFromClass(this, cls, extras);
    }
}
