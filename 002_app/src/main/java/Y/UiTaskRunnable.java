/*
 * Runs one of five small UI jobs chosen by kind, each using index as a page or item position and a
 * target whose expected class depends on kind. Every job runs inside a TraceLogger section, and
 * its errors go through ExceptionFilter.isRecoverable, which decides whether they are rethrown.
 * Kinds 0, 2 and 3 update the header pager's count indicator, kind 1 refreshes a gallery item, and
 * kind 4 moves one pending feed into a recommendation adapter.
 */
package Y;

import X.ExceptionFilter;
import X.GalleryItemHolder;
import X.GalleryViewerState;
import X.IndicatorLayoutTask;
import X.ShopRecommendAdapter;
import X.TraceLogger;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH;
import com.ss.android.ugc.aweme.ecommerce.base.review.gallery.GalleryViewerFragment;

import java.util.ArrayList;
import java.util.List;

public class UiTaskRunnable implements Runnable {
    /**
     * Selects the job in run(); values outside 0 to 4 do nothing.
     */
    public final int kind;
    public int index;
    /**
     * UsHeaderVH for kinds 0, 2 and 3, GalleryViewerFragment for kind 1, and ShopRecommendAdapter
     * for kind 4.
     */
    public Object target;

    /**
     * Kind 3: once the header pager has a parent and a positive width and height, posts an
     * IndicatorLayoutTask to the count view carrying index and that size. A detached pager or one
     * with zero size makes this a no-op.
     */
    public final void postIndicatorLayout() {
        if (((UsHeaderVH) this.target).getHeaderPagerView().getParent() == null) {
            return;
        }
        int width = ((UsHeaderVH) this.target).getHeaderPagerView().getWidth();
        int height = ((UsHeaderVH) this.target).getHeaderPagerView().getHeight();
        if (width > 0 && height > 0) {
            HandlerHook.viewPost(((UsHeaderVH) this.target).getHeaderCountView(), new IndicatorLayoutTask((UsHeaderVH) this.target, this.index, width, height));
        }
    }

    /**
     * Kind 4: does nothing unless index still equals pendingBindIndex, so a task whose index no
     * longer matches has no effect. Otherwise it clears splitBindPending, appends the pending feed
     * at the current feed count and notifies the insertion; for example, with 3 feeds shown it
     * appends pendingFeeds item 3 at position 3.
     */
    public final void appendNextFeedItem() {
        if (this.index != ((ShopRecommendAdapter) this.target).pendingBindIndex) {
            return;
        }
        ((ShopRecommendAdapter) this.target).splitBindPending = false;
        // size is read before the add, so it serves as both the source index in pendingFeeds and
        // the inserted adapter position.
        int size = ((ShopRecommendAdapter) this.target).feeds.size();
        List<Feed> list = ((ShopRecommendAdapter) this.target).feeds;
        List list2 = ((ShopRecommendAdapter) this.target).pendingFeeds;
        ((ArrayList) list).add(ListProtector.get(list2, size));
        ((ShopRecommendAdapter) this.target).notifyItemInserted(size);
    }

    public UiTaskRunnable(int index, Object target, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Marks page index as selected in the header count view.
            case 0:
                TraceLogger.beginSection("UsHeaderVH@175a.bindViewPager$1$onPageSelected$1");
                try {
                    ((UsHeaderVH) this.target).getHeaderCountView().setSelectedIndex(this.index);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("UsHeaderVH@175a.bindViewPager$1$onPageSelected$1");
                return;
            case 1:
                TraceLogger.beginSection("GalleryViewerFragment@7bb4.onScrollListener$1$onPageSelected$1");
                // Looks up the holder at layout position index and refreshes it only if it is a
                // GalleryItemHolder; a missing state, RecyclerView or holder leaves nothing to do.
                try {
                    GalleryViewerState viewerState = ((GalleryViewerFragment) this.target).viewerState;
                    RecyclerView.ViewHolder viewHolder = null;
                    if (viewerState != null) {
                        RecyclerView recyclerView = viewerState.recyclerView;
                        if (recyclerView != null) {
                            viewHolder = recyclerView.findViewHolderForLayoutPosition(this.index);
                        }
                    }
                    GalleryItemHolder galleryItemHolder = viewHolder instanceof GalleryItemHolder ? (GalleryItemHolder) viewHolder : null;
                    if (galleryItemHolder != null) {
                        galleryItemHolder.refreshContent();
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("GalleryViewerFragment@7bb4.onScrollListener$1$onPageSelected$1");
                return;
            // Applies the indicator style for position index, with true as the flag argument.
            case 2:
                TraceLogger.beginSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1$1$1$2");
                try {
                    ((UsHeaderVH) this.target).getHeaderCountView().setIndicatorStyle(this.index, true);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1$1$1$2");
                return;
            case 3:
                TraceLogger.beginSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1");
                try {
                    postIndicatorLayout();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1");
                return;
            case 4:
                TraceLogger.beginSection("ShopRecommendPhaseTwoAdapter@aad4.releaseNextAfterBind$1");
                try {
                    appendNextFeedItem();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isRecoverable(th)) {
                        throw th;
                    }
                }
                TraceLogger.endSection("ShopRecommendPhaseTwoAdapter@aad4.releaseNextAfterBind$1");
                return;
            default:
                return;
        }
    }

    /**
     * Puts kind in front of the default identity string so logs show which job a queued task runs.
     */
    @Override // java.lang.Object
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
