/*
 * Applied to the current PlayerState, it shows every holder in the adapter, starts display on the
 * holder at selectedIndex if it is a SmartImagePhotoViewHolderV2, and then moves the adapter to
 * that index. slideAdapter is read again before each of the three steps, and each step is skipped
 * when it is null.
 */
package app.ui;

import android.util.SparseArray;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSlideUpdateLambda extends LambdaBase implements Function1 {
    public PhotoSlideUpdateLambda(PhotoSlideViewPagerComponent component) {
        super(1);
        this.component = component;
    }

    public final PhotoSlideViewPagerComponent component;

    @Override
    public final Object invoke(Object state_) {
        // state_ must be a PlayerState, or the cast throws.
        PlayerState uiState = (PlayerState) state_;
        PhotoSlideAdapter adapter = component.slideAdapter;
        if (adapter != null) {
            SparseArray holders = adapter.holders;
            SparseArrayValueIterator it = new SparseArrayValueIterator(holders);
            while (it.hasNext()) {
                ((PhotosViewHolderV3) it.next()).onShown();
            }
        }
        PhotoSlideAdapter currentAdapter = component.slideAdapter;
        if (currentAdapter != null) {
            // A holder of another type at the selected index gets only onShown from the loop
            // above.
            PhotosViewHolderV3 holder = currentAdapter.getHolder(uiState.selectedIndex);
            if (holder instanceof SmartImagePhotoViewHolderV2) {
                ((SmartImagePhotoViewHolderV2) holder).startDisplay();
            }
        }
        PhotoSlideAdapter positionAdapter = component.slideAdapter;
        if (positionAdapter != null) {
            positionAdapter.updatePosition(uiState.selectedIndex);
        }
        return Unit.INSTANCE;
    }
}
