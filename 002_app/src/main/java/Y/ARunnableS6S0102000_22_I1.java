/*
 * Carries one target object and two ints whose roles the $t index decides. Index 0 puts a View in
 * a transparent, shrunk, offset start pose and shows it. Index 1 restarts a ScrollTextView's
 * horizontal scroll. Index 2 passes the ints as screen metrics to a LynxView reached through a
 * LynxHost. Every body runs inside a trace section with the same ExceptionFilter rethrow check
 * around its work.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.ExceptionFilter;
import X.KitHost;
import X.KitView;
import X.ScrollTextView;
import X.LynxHost;

import android.view.View;
import android.widget.Scroller;

import com.lynx.tasm.LynxView;

public class ARunnableS6S0102000_22_I1 implements Runnable {
    public final int $t;
    public Object l0;
    /**
     * First int: the X offset for index 0, the scroll distance for index 1, and the first metric
     * for index 2.
     */
    public int i1;
    /**
     * Second int: the Y offset for index 0, the scroll duration in milliseconds for index 1, and
     * the second metric for index 2.
     */
    public int i2;

    public ARunnableS6S0102000_22_I1(Object obj, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = obj;
        this.i1 = i;
        this.i2 = i2;
    }

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS6S0102000_22_I1 aRunnableS6S0102000_22_I1) {
        TraceLogger.beginSection("StoryV2AnimController@1246.animateReaction$1$1");
        try {
            ViewUtils.setAlpha((View) aRunnableS6S0102000_22_I1.l0, 0.0f);
            ViewUtils.setScaleX((View) aRunnableS6S0102000_22_I1.l0, 0.4f);
            ViewUtils.setScaleY((View) aRunnableS6S0102000_22_I1.l0, 0.4f);
            ViewUtils.setTranslationX((View) aRunnableS6S0102000_22_I1.l0, aRunnableS6S0102000_22_I1.i1);
            ViewUtils.setTranslationY((View) aRunnableS6S0102000_22_I1.l0, aRunnableS6S0102000_22_I1.i2);
            // Visibility 0 is View.VISIBLE and is applied last, so the view shows only once it is
            // already transparent, at 0.4 scale, and offset by (i1, i2).
            ViewUtils.setVisibility(0, (View) aRunnableS6S0102000_22_I1.l0);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("StoryV2AnimController@1246.animateReaction$1$1");
    }

    public static final void run$1(ARunnableS6S0102000_22_I1 aRunnableS6S0102000_22_I1) {
        TraceLogger.beginSection("ScrollTextView@645a.resumeScroll$1");
        try {
            ScrollTextView scrollTextView = (ScrollTextView) aRunnableS6S0102000_22_I1.l0;
            Scroller scroller = scrollTextView.scroller;
            // startScroll moves X from scrollStartX by i1 pixels over i2 ms with no vertical
            // change. For example, start 100, i1 300 and i2 2000 scroll from 100 to 400 in two
            // seconds. Without a scroller no scroll starts, but the view is still invalidated and
            // FLAG_BITS is still cleared.
            if (scroller != null) {
                scroller.startScroll(scrollTextView.scrollStartX, 0, aRunnableS6S0102000_22_I1.i1, 0, aRunnableS6S0102000_22_I1.i2);
            }
            ((ScrollTextView) aRunnableS6S0102000_22_I1.l0).invalidate();
            ((ScrollTextView) aRunnableS6S0102000_22_I1.l0).FLAG_BITS = false;
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ScrollTextView@645a.resumeScroll$1");
    }

    public static final void run$2(ARunnableS6S0102000_22_I1 aRunnableS6S0102000_22_I1) {
        TraceLogger.beginSection("LandExpWebAdaptSparkHelper@b092.registerLayoutCallbacks$1$onSparkViewMounted$1");
        try {
            KitHost kitHost = ((LynxHost) aRunnableS6S0102000_22_I1.l0).kitHost;
            KitView kitView = null;
            if (kitHost != null) {
                kitView = kitHost.getKitView();
            }
            // A null kit host leaves kitView null, which fails the instanceof test, so only an
            // existing LynxView kit view receives the metrics.
            if (kitView instanceof LynxView) {
                LynxView lynxView = (LynxView) kitView;
                if (lynxView != null) {
                    lynxView.updateScreenMetrics(aRunnableS6S0102000_22_I1.i1, aRunnableS6S0102000_22_I1.i2);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LandExpWebAdaptSparkHelper@b092.registerLayoutCallbacks$1$onSparkViewMounted$1");
    }
}
