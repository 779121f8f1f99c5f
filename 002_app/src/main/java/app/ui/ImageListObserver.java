/*
 * LiveData observer that preloads each image of every list it receives, in list order; a null list
 * throws NullPointerException in the loop.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class ImageListObserver implements Observer<List<ImageModel>> {
    @Override
    public final void onChanged(final List<ImageModel> list) {
        for (final ImageModel imageModel : list) {
            ImageLoader16.preload(imageModel);
        }
    }
}
