/*
 * Observer that passes each non-null MediaModel to the input box component's addMedia; null
 * emissions are dropped.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaModelObserver2<T> implements Observer {
    public final InputBoxLayoutComponent viewModel;

    public MediaModelObserver2(InputBoxLayoutComponent inputBoxComponent) {
        this.viewModel = inputBoxComponent;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the source emits another type.
        MediaModel mediaModel = (MediaModel) obj;
        if (mediaModel != null) {
            viewModel.addMedia(mediaModel);
        }
    }
}
