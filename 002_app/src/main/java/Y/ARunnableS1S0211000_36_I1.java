/*
 * Runs one of two scroll tasks chosen by taskType, each inside a TraceLogger section and an
 * ExceptionFilter check. Task 0 scrolls a RecyclerView to a position, either smoothly or so the
 * item sits centered horizontally on screen. Task 1 sets a ScrollableScene's vertical scroll
 * within its valid range, and acts only if position still equals the scene's scrollToken. The
 * scene and recyclerOrScene fields change type between the two tasks.
 */
package Y;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DimenUtils;
import app.ui.ExceptionFilter;
import app.ui.MathUtils2;
import app.ui.ScreenUtils3;
import app.ui.ScrollOffset;
import app.ui.ScrollableScene;
import app.ui.SceneHost;
import app.ui.ThumbnailLayoutConfig;
import app.ui.TraceLogger;

public class ARunnableS1S0211000_36_I1 implements Runnable {
    public final int taskType;
    public int position;
    public boolean smooth;
    public Object scene;
    public Object recyclerOrScene;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    /**
     * The smooth path returns right after smoothScrollToPosition, so the centering offset applies
     * only to the instant scroll.
     */
    public final void scrollToPosition2() {
        if (smooth) {
            ((RecyclerView) recyclerOrScene).smoothScrollToPosition(position);
            return;
        }
        // The offset is half the space left beside one item: a screen width of 1080 and an
        // itemWidth of 200 give 440. scrollToPosition runs first, then scrollToPositionWithOffset,
        // whose cast needs the layout manager to be a LinearLayoutManager.
        int screenWidth = ScreenUtils3.getScreenWidth(((SceneHost) scene).requireSceneContext());
        int itemGap = ThumbnailLayoutConfig.itemGap;
        // Offset that centers the item horizontally
        int offset = (screenWidth - ThumbnailLayoutConfig.itemWidth) / 2;
        ((RecyclerView) recyclerOrScene).scrollToPosition(position);
        ((LinearLayoutManager) ((RecyclerView) recyclerOrScene).getLayoutManager()).scrollToPositionWithOffset(position, offset);
    }

    /**
     * position serves as a request token here, scene holds an optional ScrollOffset, and smooth
     * decides whether that offset is used.
     */
    public final void schedulePixelScroll() {
        int resolvedPosition = this.position;
        ScrollableScene scrollableScene = (ScrollableScene) this.recyclerOrScene;
        // Skip if a newer scroll request has been scheduled
        if (resolvedPosition != scrollableScene.scrollToken) {
            return;
        }
        // The range is the content height minus the viewport height, with a floor of 0: content
        // 2000 and viewport 800 allow up to 1200, while content 500 gives 0.
        int maxScroll = scrollableScene.contentView.getHeight() - ((ScrollableScene) this.recyclerOrScene).scrollView.getHeight();
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        if (smooth) {
            ScrollOffset scrollOffset = (ScrollOffset) this.scene;
            if (scrollOffset != null) {
                // The dp offset is multiplied by the display density before rounding, so 100 at
                // density 2.75 gives 275, which is then bounded to 0 through maxScroll. When
                // smooth is set but no offset is present, control falls through to the re-bounding
                // path below.
                int targetY = DimenUtils.round(scrollOffset.offsetDp
                        * ((ScrollableScene) this.recyclerOrScene).contentView.getResources().getDisplayMetrics().density);
                ((ScrollableScene) this.recyclerOrScene).scrollView.scrollTo(0, MathUtils2.clamp(targetY, 0, maxScroll));
                return;
            }
        }
        // Scrolls only when the current position lies outside the range; for example, 1500 with a
        // maximum of 1200 is moved back to 1200.
        int scrollY = ((ScrollableScene) this.recyclerOrScene).scrollView.getScrollY();
        int clampedY = MathUtils2.clamp(scrollY, 0, maxScroll);
        if (scrollY != clampedY) {
            ((ScrollableScene) this.recyclerOrScene).scrollView.scrollTo(0, clampedY);
        }
    }

    public static final void run$0(ARunnableS1S0211000_36_I1 rb) {
        TraceLogger.beginSection("CropThumbnailScene@477d.scrollToPosition$1");
        try {
            rb.scrollToPosition2();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CropThumbnailScene@477d.scrollToPosition$1");
    }

    public static final void run$1(ARunnableS1S0211000_36_I1 rb) {
        TraceLogger.beginSection("RecordTeleprompterReaderRenderer@35b2.schedulePixelScroll$1");
        try {
            rb.schedulePixelScroll();
        } catch (final Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RecordTeleprompterReaderRenderer@35b2.schedulePixelScroll$1");
    }

    /**
     * Argument order is position, recyclerOrScene, smooth, scene, then taskType.
     */
    public ARunnableS1S0211000_36_I1(int param0, Object recyclerOrScene, boolean param2, Object param3, int taskType) {
        this.taskType = taskType;
        this.position = param0;
        this.recyclerOrScene = recyclerOrScene;
        this.smooth = param2;
        this.scene = param3;
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
