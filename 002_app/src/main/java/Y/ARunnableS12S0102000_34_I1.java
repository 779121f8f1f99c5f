/*
 * Runs one of four UI tasks, chosen by kind, on a target with two ints, primary and secondary.
 * Kinds 0 and 3 restart a marquee on one of two preview widgets. Each copies the source text into
 * the shown text view, scrolls that view back to the start and, in right-to-left layout, scrolls
 * the container to a mirrored offset computed from primary and secondary. Kinds 1 and 2 scale a
 * TextureView to the aspect ratio primary / secondary if the view is still attached. Every task
 * runs inside a named trace section, and ExceptionFilter decides whether a throwable is swallowed
 * or rethrown.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.RtlUtils;
import app.ui.ExceptionFilter;
import app.ui.TextureViewScaler;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.serviceplus.PreviewServicePlusBottomInfoWidget;

public class ARunnableS12S0102000_34_I1 implements Runnable {
    /**
     * Set once; run() dispatches on it and the other fields are read according to its value.
     */
    public final int kind;
    public Object target;
    /**
     * For the marquee tasks, primary and secondary feed the right-to-left scroll offset; for the
     * video tasks they are the numerator and denominator of the aspect ratio.
     */
    public int primary;
    public int secondary;

    public ARunnableS12S0102000_34_I1(Object target, int primary, int secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * A throwable that shouldCatch rejects is rethrown before endSection, so the trace section is
     * left open in that case.
     */
    public final static void runStartMarquee(ARunnableS12S0102000_34_I1 runnable) {
        TraceLogger.beginSection("PreviewHotCommentWidget@4fa4.startMarquee$1$1");
        try {    
            runnable.restartHotCommentMarquee();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewHotCommentWidget@4fa4.startMarquee$1$1");
    }
    
    public final static void runVideoSizeChangedFirst(ARunnableS12S0102000_34_I1 runnable) {
        TraceLogger.beginSection("TemplateFeedItemView@2028.initVideoVideoComponent$1$2$onVideoSizeChanged$1$1");
        try {    
            // A TextureView with no parent is detached, so it is left unscaled.
            if (((TextureView) runnable.target).getParent() != null) {
                // Both ints are cast to float before dividing. Example: 1920 and 1080 give about
                // 1.778. A secondary of 0 yields Infinity or NaN rather than an
                // ArithmeticException.
                TextureViewScaler.applyAspectRatio(((float)runnable.primary / (float)runnable.secondary), (TextureView)runnable.target);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TemplateFeedItemView@2028.initVideoVideoComponent$1$2$onVideoSizeChanged$1$1");
    }
    /**
     * Identical to runVideoSizeChangedFirst except for the trace section label.
     */
    public final static void runVideoSizeChangedSecond(ARunnableS12S0102000_34_I1 runnable) {
        TraceLogger.beginSection("TemplateItemViewHolder@95ba.initVideoViewComponent$2$onVideoSizeChanged$1$1");
        try {    
            if (((TextureView) runnable.target).getParent() != null) {
                TextureViewScaler.applyAspectRatio(((float)runnable.primary / (float)runnable.secondary), (TextureView)runnable.target);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TemplateItemViewHolder@95ba.initVideoViewComponent$2$onVideoSizeChanged$1$1");
    }

    /**
     * Follows the same trace and exception pattern as runStartMarquee, but for the service-plus
     * widget.
     */
    public final static void runStartServicePlusMarquee(ARunnableS12S0102000_34_I1 runnable) {
        TraceLogger.beginSection("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$1");
        try {    
            runnable.restartServicePlusMarquee();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewServicePlusBottomInfoWidget@35a6.startMarquee$1$1");
    }

    
    /**
     * The text is copied before the scroll resets, so the marquee restarts from the start of the
     * new content.
     */
    public final void restartHotCommentMarquee() {
        ((TextView) ((PreviewHotCommentWidget) this.target).subtitleView.getValue()).setText(((TextView) ((PreviewHotCommentWidget) this.target).sourceView.getValue()).getText());
        ((View) ((PreviewHotCommentWidget) this.target).scrollView.getValue()).scrollTo(0, 0);
        // in right-to-left layouts the marquee starts from the mirrored offset
        if (RtlUtils.isRtl(((PreviewHotCommentWidget) this.target).getScrollContainer())) {
            ((PreviewHotCommentWidget) this.target).getScrollContainer().scrollTo((this.primary + this.primary) - this.secondary, 0);
        }
    }
    
    /**
     * Mirrors restartHotCommentMarquee with the widget's title, content, scroll and preview views.
     */
    public final void restartServicePlusMarquee() {
        ((TextView) ((PreviewServicePlusBottomInfoWidget) this.target).titleView.getValue()).setText(((TextView) ((PreviewServicePlusBottomInfoWidget) this.target).contentTextView.getValue()).getText());
        ((View) ((PreviewServicePlusBottomInfoWidget) this.target).scrollView.getValue()).scrollTo(0, 0);
        // In right-to-left layout the preview view scrolls to 2 * primary - secondary. Example:
        // primary 300 and secondary 500 give an x offset of 100.
        if (RtlUtils.isRtl(((PreviewServicePlusBottomInfoWidget) this.target).getPreviewView())) {
            ((PreviewServicePlusBottomInfoWidget) this.target).getPreviewView().scrollTo((this.primary + this.primary) - this.secondary, 0);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        ARunnableS12S0102000_34_I1 runnable = this;
        // Any kind outside 0 to 3 returns without running a task.
        switch (runnable.kind) {
            // runStartMarquee 
            case 0:
                runStartMarquee(runnable);
                return;
            // runVideoSizeChangedFirst 
            case 1:
                runVideoSizeChangedFirst(runnable);
                return;
            // runVideoSizeChangedSecond 
            case 2:
                runVideoSizeChangedSecond(runnable);
                return;
            // runStartServicePlusMarquee
            case 3:
                runStartServicePlusMarquee(runnable);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object text with kind, to tell task types apart in logs.
        return this.kind + "_" + super.toString();
    }
}
