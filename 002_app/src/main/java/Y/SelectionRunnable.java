/*
 * Defers a position change on a pager, a carousel indicator or a size-guide list, chosen by kind,
 * using target, position and animate. Kind 0 updates a UsHeaderVH indicator and kind 1 sets a
 * ContainerLayout's current item. Kind 2 scrolls a SizeGuideHost's spec list back to its saved
 * selection or to position. Each runs in a named trace section, and throwables are rethrown unless
 * ExceptionFilter suppresses them.
 */
package Y;

import X.ContainerLayout;
import X.ExceptionFilter;
import X.ItemController;
import X.SizeGuideHost;
import X.TraceLogger;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH;

public class SelectionRunnable implements Runnable {
    public final int kind;

    public Object target;
    public int position;
    public boolean animate;

    public SelectionRunnable(int position, Object target, boolean animate, int kind) {
        this.kind = kind;
        this.target = target;
        this.animate = animate;
        this.position = position;
    }

    /**
     * Leaves animate false. For kind 2, that makes scrollToSelected jump rather than smooth-scroll
     * when no saved grid selection applies.
     */
    public SelectionRunnable(ItemController controller, int position, int kind) {
        this.kind = kind;
        this.target = controller;
        this.position = position;
        this.animate = false;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runUpdateIndicatorStyle(this);
                break;
            case 1:
                runSetImageViewerPosition(this);
                break;
            case 2:
                runSelect(this);
                break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void runSelect(SelectionRunnable this_) {
        TraceLogger.beginSection("HorizontalScrollingSpecLayout@73a6.select$1$1$1");
        try {
            this_.scrollToSelected();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("HorizontalScrollingSpecLayout@73a6.select$1$1$1");
    }

    public static final void runSetImageViewerPosition(SelectionRunnable this_) {
        TraceLogger.beginSection("ImagePageViewerKt@93db.setImageViewerPositionSafely$1");
        try {
            ((ContainerLayout) this_.target).setCurrentItem(this_.position, this_.animate);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ImagePageViewerKt@93db.setImageViewerPositionSafely$1");
    }

    public static final void runUpdateIndicatorStyle(SelectionRunnable this_) {
        TraceLogger.beginSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1$1$1$getImageDarknessAndUpdate$1$1$1$1");
        try {
            ((UsHeaderVH) this_.target).getHeaderCountView().updateIndicator(this_.position, this_.animate);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("UsHeaderVH@175a.updateIndicatorStyleOpt$1$1$1$getImageDarknessAndUpdate$1$1$1$1");
    }

    public final void scrollToSelected() {
        SizeGuideHost host = (SizeGuideHost) this.target;
        // A selectedIndex of -1 means no saved selection. A saved one is restored only when the
        // list uses a GridLayoutManager, at the saved index and pixel offset from the start edge.
        if (host.selectedIndex != -1) {
            RecyclerView.LayoutManager layoutManager2 = host.getSpecListFromXml().getLayoutManager();
            if (layoutManager2 instanceof GridLayoutManager) {
                RecyclerView.LayoutManager layoutManager3 = ((SizeGuideHost) this.target).getSpecListFromXml().getLayoutManager();
                if (!(layoutManager3 instanceof GridLayoutManager)) {
                    return;
                }
                // GridLayoutManager extends LinearLayoutManager, so the cast gives access to
                // scrollToPositionWithOffset.
                LinearLayoutManager layoutManager = (LinearLayoutManager) layoutManager3;
                if (layoutManager != null) {
                    SizeGuideHost selectedHost = (SizeGuideHost) this.target;
                    layoutManager.scrollToPositionWithOffset(selectedHost.selectedIndex, selectedHost.selectedOffset);
                    return;
                }
                return;
            }
        }
        // Reached when there is no saved selection or the list is not a grid. animate chooses
        // between an immediate jump to position and the host's own smooth scroll.
        if (!this.animate) {
            ((SizeGuideHost) this.target).getSpecListFromXml().scrollToPosition(this.position);
            return;
        }
        ((SizeGuideHost) this.target).smoothScrollToSelected();
    }
}
