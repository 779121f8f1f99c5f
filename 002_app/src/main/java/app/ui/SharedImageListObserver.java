/*
 * Observer shared through the single INSTANCE field; for each list it receives, it preloads the
 * images one by one in list order.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class SharedImageListObserver<T> implements Observer<List<ImageModel>> {
    public static final SharedImageListObserver INSTANCE = new SharedImageListObserver();

    @Override
    public final void onChanged(List<ImageModel> list) {
        for (final ImageModel imageModel : list) {
            ImageLoader16.preload(imageModel);
        }
    }
}
