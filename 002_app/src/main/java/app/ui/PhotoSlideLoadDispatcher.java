/*
 * Both image-load methods follow the same order: update the view model first, then append the
 * params to the pending list of the holder that owns the image, then pass the same params to the
 * component's slide callback. onSlidesLoadEvent skips the first two steps and only forwards. A
 * missing adapter, holder, pending list or callback skips only its own step.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** Records slide image load results on the view model and the page holder, then forwards them to the component's callback. */
public final class PhotoSlideLoadDispatcher implements SlidesLoadListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoSlideLoadDispatcher(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void onSlidesImageLoad(SlidesImageLoadParams params) {
        PhotoViewModelV2 vm = component.getViewModel();
        // The load is applied through withState with a PhotoStateUpdateAction, whereas the result
        // path below calls recordImageLoad directly.
        vm.withState(new PhotoStateUpdateAction(vm, params));
        PhotoSlideAdapter adapter = component.slideAdapter;
        if (adapter != null) {
            int index = params.index;
            int itemCount = component.getViewModel().imagesPerSlide;
            // The image index is turned into a slide index by dividing by images per slide.
            // Example: index 7 with 3 per slide gives holder 2. When imagesPerSlide is 0, the raw
            // index is used to avoid dividing by zero.
            PhotosViewHolderV3 holder = adapter.getHolder(itemCount != 0 ? index / itemCount : index);
            if (holder != null) {
                CopyOnWriteArrayList<SlidesImageLoadParams> waiting = holder.pendingLoadParams;
                // Params are appended and never replaced, so repeated loads for one slide pile up
                // in arrival order. The copy-on-write list lets readers iterate while this adds.
                if (waiting != null) waiting.add(params);
            }
        }
        SlidesLoadListener callback = component.getSlideCallback();
        if (callback != null) {
            callback.onSlidesImageLoad(params);
        }
    }

    @Override
    public final void onSlidesImageLoadResult(SlidesImageLoadParams params) {
        // Same holder lookup and append as onSlidesImageLoad, but the view model records the
        // result directly.
        component.getViewModel().recordImageLoad(params);
        PhotoSlideAdapter adapter = component.slideAdapter;
        if (adapter != null) {
            int index = params.index;
            int itemCount = component.getViewModel().imagesPerSlide;
            PhotosViewHolderV3 holder = adapter.getHolder(itemCount != 0 ? index / itemCount : index);
            if (holder != null) {
                CopyOnWriteArrayList<SlidesImageLoadParams> waiting = holder.pendingLoadParams;
                if (waiting != null) waiting.add(params);
            }
        }
        SlidesLoadListener callback = component.getSlideCallback();
        if (callback != null) {
            callback.onSlidesImageLoadResult(params);
        }
    }

    @Override
    public final void onSlidesLoadEvent(int code, JSONObject extra) {
        // Load events carry no image index, so no holder or view model is touched.
        SlidesLoadListener callback = component.getSlideCallback();
        if (callback != null) {
            callback.onSlidesLoadEvent(code, extra);
        }
    }
}
