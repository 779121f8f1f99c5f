/*
 * Horizontal list strategy for SKU values. apply installs a horizontal LinearLayoutManager, stores
 * the click handler and attaches a single ScrollDispatcher. reset detaches that dispatcher and
 * clears this state, so apply must run again before scroll tracking resumes. getColumnCount
 * estimates how many items fit across the screen, and scrollToSelected posts a scroll to the first
 * selected item.
 */
package app.ui;

import Y.ScrollDispatcher;
import app.lambda.SceneRunnable;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.Iterator;
import java.util.List;

public final class SkuLinearLayoutStrategy implements SkuLayoutStrategy {
    public SkuPropItemClickListener clickListener;
    /**
     * Index last posted for scrolling, with -1 meaning none yet. reset leaves it unchanged.
     */
    public int lastScrolledIndex = -1;
    /**
     * These start as an empty range, with max below min, and reset restores them to these values.
     */
    public int maxScrollIndex = -1;
    public int minScrollIndex = Integer.MAX_VALUE;
    public ScrollDispatcher scrollDispatcher;

    @Override
    public final void apply(PowerListView powerListView, SkuLayoutPadding skuLayoutPadding, SkuPropValueClickHandler skuPropValueClickHandler) {
        // Orientation 0 is horizontal and not reversed. A new manager is set on every call,
        // replacing any previous one.
        powerListView.setLayoutManager(new LinearLayoutManager(powerListView.getContext(), 0, false));
        // Fails early with NullPointerException when the padding object is null.
        skuLayoutPadding.getClass();
        powerListView.setClipToPadding(false);
        powerListView.setClipChildren(false);
        // Mode 2 disables the over-scroll effect.
        powerListView.setOverScrollMode(2);
        powerListView.setPadding(skuLayoutPadding.paddingLeft, skuLayoutPadding.paddingTop, skuLayoutPadding.paddingRight, 0);
        this.clickListener = skuPropValueClickHandler;
        // This guard keeps repeated apply calls from adding a second scroll listener to the view.
        if (this.scrollDispatcher == null) {
            ScrollDispatcher scrollDispatcher2 = new ScrollDispatcher(this, 10);
            this.scrollDispatcher = scrollDispatcher2;
            powerListView.addOnScrollListener(scrollDispatcher2);
        }
    }

    // Number of items that fit across the screen, based on the first item's image width (40dp by default)
    @Override
    public final int getColumnCount(List<ClickCallbackHolder2> list) {
        Object obj;
        int i;
        int i2;
        Iterator<ClickCallbackHolder2> it = list.iterator();
        // Picks the first item whose activityDelegate image is non-null, which is not always the
        // first item.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((ClickCallbackHolder2) obj).activityDelegate != null) {
                    break;
                }
            }
        }
        ClickCallbackHolder2 clickCallbackHolder2 = (ClickCallbackHolder2) obj;
        Image image = clickCallbackHolder2 == null ? null : clickCallbackHolder2.activityDelegate;
        Integer viewWidth;
        // For example, a view width of 80 for which dpToPx gives 240 px on a 1080 px screen yields
        // 1080 / 240 = 4. With no such item or no width, 40 dp is used.
        if (image == null || (viewWidth = image.getViewWidth()) == null) {
            i = 40;
        } else {
            i = viewWidth.intValue();
        }
        int itemWidth = DimenUtils.roundToInt(DpConverter.dpToPx(i));
        // The width is clamped to 1 px so the division below is never by zero, and the result is
        // also kept at a minimum of 1.
        if (itemWidth < 1) {
            i2 = 1;
        } else {
            i2 = itemWidth;
        }
        int screenWidth = ScreenUtils8.getScreenWidth();
        return screenWidth / i2 < 1 ? 1 : screenWidth / i2;
    }

    @Override
    public final void reset(PowerListView powerListView) {
        ScrollDispatcher scrollDispatcher2 = this.scrollDispatcher;
        if (scrollDispatcher2 != null) {
            // Removes the listener from the view passed in, so that should be the same view that
            // was given to apply.
            powerListView.removeOnScrollListener(scrollDispatcher2);
        }
        this.scrollDispatcher = null;
        this.clickListener = null;
        this.minScrollIndex = Integer.MAX_VALUE;
        this.maxScrollIndex = -1;
    }

    @Override
    public final void scrollToSelected(List list, PowerListView powerListView) {
        Iterator it = list.iterator();
        // Index of the first item whose selected flag is true, or -1 when no item is selected.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((ClickCallbackHolder2) it.next()).selected) {
                break;
            } else {
                i++;
            }
        }
        // Only scroll when the selected position changed
        if (i >= 0 && i != this.lastScrolledIndex) {
            // The scroll is posted through HandlerHook.viewPost, so it runs later and not inside
            // this call. The index is recorded at posting time, so if index 1 is selected on two
            // calls in a row, only one scroll is posted.
            HandlerHook.viewPost(powerListView, new SceneRunnable(i, powerListView, 0));
            this.lastScrolledIndex = i;
        }
    }
}
