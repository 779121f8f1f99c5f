/*
 * Carries two ints, a widget and an image URL model. For each of the three $t indices, it loads
 * that image into a view owned by the widget, passing the two ints and their ratio. The bodies
 * differ only in the widget type and in how the target view is reached: the FLAG_BITS field, the
 * coverView field, or getCoverView(). Each load runs inside a trace section and rethrows only the
 * throwables ExceptionFilter does not suppress.
 */
package Y;

import X.TraceLogger;
import X.AspectRatio;
import X.ExceptionFilter;
import X.ImageLoader4;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.SubscribeMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.paidevent.PaidEventMaskLayerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.pause.LivePreviewPausedWidget;

public class ARunnableS6S0202000_33_I1 implements Runnable {
    public final int $t;
    /**
     * First int and the ratio numerator, stored from the constructor's first argument.
     */
    public int i2;
    /**
     * Second int and the ratio denominator.
     */
    public int i3;
    public Object l0;
    public Object l1;

    /**
     * Arguments arrive as the two ints, the widget, the URL model, and last the index, which
     * decides the body.
     */
    public ARunnableS6S0202000_33_I1(int i, int i2, Object obj, Object obj2, int i3) {
        this.$t = i3;
        this.i2 = i;
        this.i3 = i2;
        this.l0 = obj;
        this.l1 = obj2;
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

    public static final void run$0(ARunnableS6S0202000_33_I1 aRunnableS6S0202000_33_I1) {
        TraceLogger.beginSection("SubscribeMaskLayerWidget@b038.bindViewHolderData$3$1");
        try {
            // The ratio is i2 divided by i3 in float, so 720 and 1280 give 0.5625. A zero i3
            // yields an infinite or NaN float instead of an exception, and that value is passed to
            // AspectRatio.from as is.
            int i = aRunnableS6S0202000_33_I1.i2;
            int i2 = aRunnableS6S0202000_33_I1.i3;
            ImageLoader4.loadImage(((SubscribeMaskLayerWidget) aRunnableS6S0202000_33_I1.l0).FLAG_BITS, (UrlModel) aRunnableS6S0202000_33_I1.l1, i, i2, AspectRatio.from((((float) i) * 1.0f) / ((float) i2)));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SubscribeMaskLayerWidget@b038.bindViewHolderData$3$1");
    }

    public static final void run$1(ARunnableS6S0202000_33_I1 aRunnableS6S0202000_33_I1) {
        TraceLogger.beginSection("PaidEventMaskLayerWidget@d98a.bindViewHolderData$2$1");
        try {
            int i = aRunnableS6S0202000_33_I1.i2;
            int i2 = aRunnableS6S0202000_33_I1.i3;
            ImageLoader4.loadImage(((PaidEventMaskLayerWidget) aRunnableS6S0202000_33_I1.l0).coverView, (UrlModel) aRunnableS6S0202000_33_I1.l1, i, i2, AspectRatio.from((((float) i) * 1.0f) / ((float) i2)));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PaidEventMaskLayerWidget@d98a.bindViewHolderData$2$1");
    }

    public static final void run$2(ARunnableS6S0202000_33_I1 aRunnableS6S0202000_33_I1) {
        TraceLogger.beginSection("LivePreviewPausedWidget@78b.bindPauseView$1$1");
        try {
            // Same ratio as the other bodies, computed from the fields before the load call.
            float f = (((float) aRunnableS6S0202000_33_I1.i2) * 1.0f) / ((float) aRunnableS6S0202000_33_I1.i3);
            ImageLoader4.loadImage(((LivePreviewPausedWidget) aRunnableS6S0202000_33_I1.l0).getCoverView(), (UrlModel) aRunnableS6S0202000_33_I1.l1, aRunnableS6S0202000_33_I1.i2, aRunnableS6S0202000_33_I1.i3, AspectRatio.from(f));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LivePreviewPausedWidget@78b.bindPauseView$1$1");
    }
}
