/*
 * Tears down a photo slide pager's adapter when its host is destroyed. It releases the adapter,
 * calls onDestroy on every cached view holder, then empties the holder cache, the preloader's
 * pending tasks and the data list. The teardown runs inside a trace section, and ignorable
 * throwables are swallowed.
 */
package app.ui;

import android.util.SparseArray;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

import java.util.ArrayList;

public final class PhotoHostDestroyRunnable implements Runnable {
    public final PhotoSlideViewPagerComponent component;

    public PhotoHostDestroyRunnable(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    public final void releaseResources() {
        PhotoSlideAdapter adapter = component.photoAdapter;
        // With no adapter there is nothing to tear down, and the task completes without doing
        // anything.
        if (adapter != null) {
            adapter.release();
            SparseArray sparseArray = adapter.viewHolders;
            SparseArrayIterator iterator = new SparseArrayIterator(sparseArray);
            // Holders are destroyed while they are still in the array. The cache is cleared only
            // after the loop, so iteration runs over a stable array.
            while (iterator.hasNext()) {
                PhotosViewHolderV3 holder = (PhotosViewHolderV3) iterator.next();
                holder.onDestroy();
            }
            adapter.viewHolders.clear();
            adapter.preloader.pendingTasks.clear();
            // The data list is cast to ArrayList and cleared in place, so any other reference to
            // the same list sees it empty too.
            ArrayList oldDataSet = (ArrayList) adapter.dataList;
            oldDataSet.clear();
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PhotoSlideViewPagerComponent@2e84.onHostDestroy$1");
        try {
            releaseResources();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PhotoSlideViewPagerComponent@2e84.onHostDestroy$1");
    }
}
