/*
 * Writes per-page progress events of the photo slide into the view model's pageStats, reaching the
 * view model through the component on every call. Selected, first-frame, started and ready events
 * each go into their own map keyed by position, and rendered events go to markPageRendered. The
 * max-index event also moves the adapter and notifies the anchor listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;

public final class PhotoPageStateTracker implements PhotoPageStateListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoPageStateTracker(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int position) {
        PhotoViewModelV2 vm = component.getViewModel();
        // Only the first event for a position writes, and the value is always TRUE, so the map
        // works as a set of positions. The next three tracking methods follow the same pattern.
        boolean val = vm.pageStats.selectedPages.containsKey(position);
        if (!val) {
            vm.pageStats.selectedPages.put(position, Boolean.TRUE);
        }
    }

    @Override
    public final void onPageFirstFrame(int position) {
        PhotoViewModelV2 vm = component.getViewModel();
        boolean val = vm.pageStats.firstFramePages.containsKey(position);
        if (!val) {
            vm.pageStats.firstFramePages.put(position, Boolean.TRUE);
        }
    }

    @Override
    public final void onPageRendered(int position) {
        // Rendered pages are handed to the view model's own method instead of being put into a
        // pageStats map here.
        component.getViewModel().markPageRendered(position);
    }

    @Override
    public final void onPageStarted(int position) {
        PhotoViewModelV2 vm = component.getViewModel();
        boolean val = vm.pageStats.startedPages.containsKey(position);
        if (!val) {
            vm.pageStats.startedPages.put(position, Boolean.TRUE);
        }
    }

    @Override
    public final void onPageReady(int position) {
        PhotoViewModelV2 vm = component.getViewModel();
        boolean val = vm.pageStats.readyPages.containsKey(position);
        if (!val) {
            vm.pageStats.readyPages.put(position, Boolean.TRUE);
        }
    }

    @Override
    public final void onPageMaxIndex(int maxIndex) {
        PhotoViewModelV2 vm = component.getViewModel();
        // The stored maximum never goes down, but the adapter and anchor listener get the raw
        // argument. With 5 stored and a call with 3, the stats stay at 5 while updatePosition(3)
        // and onMaxPageIndexChanged(3) still run.
        vm.pageStats.maxIndex = Math.max(vm.pageStats.maxIndex, maxIndex);
        PhotoSlideAdapter adapter = component.slideAdapter;
        if (adapter != null) {
            adapter.updatePosition(maxIndex);
        }
        PhotoAnchorListener anchorListener = component.getAnchorListener();
        if (anchorListener != null) {
            anchorListener.onMaxPageIndexChanged(maxIndex);
        }
    }
}
