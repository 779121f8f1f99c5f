/*
 * Two-argument function that takes the component and a Boolean visibility flag and always returns
 * Unit.
 */
package app.ui;

import android.util.SparseArray;

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** When visible, updates holders from the view model state; otherwise resets all holders and the adapter's position state. */
public final class PhotoSlideResetLambda extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object component_, Object visible_) {
        PhotoSlideViewPagerComponent component = (PhotoSlideViewPagerComponent) component_;
        // The second argument is unboxed, so a null flag throws NullPointerException.
        boolean visible = (Boolean) visible_;
        if (visible) {
            PhotoViewModelV2 vm = component.getViewModel();
            // Showing is delegated to PhotoSlideUpdateLambda, which SubscribeHelper runs against
            // the view model's state.
            SubscribeHelper.withState(vm, new PhotoSlideUpdateLambda(component));
        } else {
            PhotoSlideAdapter adapter = component.slideAdapter;
            if (adapter != null) {
                // Every holder in the adapter's SparseArray gets onHidden first. Only then are the
                // adapter's position fields cleared below.
                SparseArray holders = adapter.holders;
                SparseArrayValueIterator it = new SparseArrayValueIterator(holders);
                while (it.hasNext()) {
                    PhotosViewHolderV3 h = (PhotosViewHolderV3) it.next();
                    h.onHidden();
                }
                // Clears the tracked item and sets the offset to 0 and the selected position to
                // -1. A missing adapter skips the whole hide branch.
                adapter.currentItem = null;
                adapter.currentOffset = 0;
                adapter.selectedPosition = -1;
            }
        }
        Unit result = Unit.INSTANCE;
        return result;
    }

    public PhotoSlideResetLambda() {
        super(2);
    }
}
