/*
 * Runs one of four deferred UI steps chosen by $t, with l0 as the target view or card, l1 as a
 * second object and i2 as an index. Tasks 0 and 1 resize a CarouselV2Card page, task 2 scrolls a
 * CenterSelectionView and stores a listener and selection, and task 3 forwards a settled position
 * to that view's listener. Every body is wrapped in TraceLogger begin and end and rethrows only
 * throwables that ExceptionFilter.isIgnorable rejects.
 */
package Y;

import X.CarouselV2Card;
import X.CenterSelectionView;
import X.EffectItem7;
import X.ExceptionFilter;
import X.SelectionListener;
import X.TabViewPager;
import X.TraceLogger;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public class ARunnableS26S0201000_32_I1 implements Runnable {
    public final int $t;
    public Object l0;
    public Object l1;
    public int i2;

    public ARunnableS26S0201000_32_I1(Object first, Object second, int value, int type) {
        $t = type;
        l0 = first;
        l1 = second;
        i2 = value;
    }

    /**
     * i2 is passed on minus one, so i2 = 3 updates the height for page index 2 of the TabViewPager
     * held in l1.
     */
    public static final void run$0(ARunnableS26S0201000_32_I1 runnable) {
        TraceLogger.begin("CarouselV2Card@1bab.updateCurrentPageHeightAfterLayout$1");
        try {
            ((CarouselV2Card) runnable.l0).updatePageHeight((TabViewPager) runnable.l1, runnable.i2 - 1);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CarouselV2Card@1bab.updateCurrentPageHeightAfterLayout$1");
    }

    /**
     * Same work as run$0 under a different trace label, so the two call sites appear separately in
     * traces.
     */
    public static final void run$1(ARunnableS26S0201000_32_I1 runnable) {
        TraceLogger.begin("CarouselV2Card@1bab.updateCurrentPageHeightAfterLayout$currentPage$1$1");
        try {
            ((CarouselV2Card) runnable.l0).updatePageHeight((TabViewPager) runnable.l1, runnable.i2 - 1);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CarouselV2Card@1bab.updateCurrentPageHeightAfterLayout$currentPage$1$1");
    }

    public static final void run$2(ARunnableS26S0201000_32_I1 runnable) {
        TraceLogger.begin("CenterSelectionView@80dd.setSelectionSilent$1");
        try {
            ((CenterSelectionView) runnable.l0).recyclerView.smoothScrollToPosition(runnable.i2);
            // listener and selectedIndex are replaced only after the scroll call returns, so a
            // swallowed throw from it leaves the previous listener and selection in place.
            CenterSelectionView centerSelectionView = (CenterSelectionView) runnable.l0;
            centerSelectionView.listener = (SelectionListener) runnable.l1;
            centerSelectionView.selectedIndex = runnable.i2;
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.setSelectionSilent$1");
    }

    public static final void run$3(ARunnableS26S0201000_32_I1 runnable) {
        TraceLogger.begin("CenterSelectionView@80dd.<init>$1$onScrollStateChanged$1$1");
        try {
            List<EffectItem7> list = ((CenterSelectionView) runnable.l0).items;
            // The listener is told only when items exist and ListProtector.get yields a non-null
            // entry at i2; scrollTo receives that index with false.
            if (list != null && ListProtector.get(list, runnable.i2) != null) {
                int index = runnable.i2;
                SelectionListener listener = ((CenterSelectionView) runnable.l0).listener;
                if (listener != null) {
                    listener.scrollTo(index, false);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CenterSelectionView@80dd.<init>$1$onScrollStateChanged$1$1");
    }

    @Override
    public final void run() {
        // Any $t other than 0 to 3 does nothing.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
