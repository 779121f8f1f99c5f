/*
 * Runs one of four caption or sticker tasks for a highlight page fragment, chosen by kind, and
 * casts its three untyped fields to whatever that kind stored. Kind 0 makes a text sticker visible
 * and passes it, with the item's sticker content, to the fragment's updateTextSticker. Kind 1
 * centers a caption view in a container. Kind 2 restores a saved caption position, or centers the
 * caption and records that position. Kind 3 posts a new kind-2 task to the caption view through
 * HandlerHook.viewPost. Both caption paths share the fragment's captionPositions map keyed by
 * itemId, and every task is bracketed by TraceLogger begin and end with throwables passed through
 * ExceptionFilter.
 */
package Y;

import X.ExceptionFilter;
import X.HighlightItem2;
import X.ObjectRef;
import X.StickerTextView2;
import X.TraceLogger;
import X.ViewUtils;
import X.ViewUtils2;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;

public class ARunnableS3S0300100_28_I1 implements Runnable {
    /**
     * Picks the branch in run; a value outside 0 to 3 makes run do nothing.
     */
    public final int kind;
    /**
     * The roles of first, second and third depend on kind: kind 0 holds the sticker reference,
     * fragment and highlight item; kind 1 holds container, caption reference and fragment; kind 2
     * holds fragment, caption reference and container; kind 3 holds caption reference, fragment
     * and container.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Key of the item whose caption position is read from or recorded in captionPositions, or that
     * is passed to updateTextSticker.
     */
    public long itemId;

    /**
     * Stores its arguments in the field layout that the kind 0 branch of run reads; the kind
     * argument is stored as given.
     */
    public ARunnableS3S0300100_28_I1(ObjectRef objectRef, LiveHighLightPageFragment liveHighLightPageFragment, long j, HighlightItem2 highlightItem2, int i) {
        this.kind = i;
        this.first = objectRef;
        this.second = liveHighLightPageFragment;
        this.itemId = j;
        this.third = highlightItem2;
    }

    /**
     * Reorders the same arguments per kind, so each caption task finds its container, caption
     * reference and fragment in the fields it reads; kind 3 uses the default layout.
     */
    public ARunnableS3S0300100_28_I1(long j, FrameLayout frameLayout, LiveHighLightPageFragment liveHighLightPageFragment, ObjectRef objectRef, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.first = frameLayout;
                this.second = objectRef;
                this.third = liveHighLightPageFragment;
                this.itemId = j;
                return;
            case 2:
                this.first = liveHighLightPageFragment;
                this.itemId = j;
                this.second = objectRef;
                this.third = frameLayout;
                return;
            default:
                this.first = objectRef;
                this.second = liveHighLightPageFragment;
                this.itemId = j;
                this.third = frameLayout;
                return;
        }
    }

    // Centers the caption view in its container and records the position if none is saved yet.
    public final void centerCaptionView() {
        // Does nothing while the container or the caption view reports a zero width or height.
        if (((FrameLayout) this.first).getWidth() > 0 && ((FrameLayout) this.first).getHeight() > 0 && ((View) ((ObjectRef) this.second).element).getWidth() > 0 && ((View) ((ObjectRef) this.second).element).getHeight() > 0) {
            // Each offset is half the leftover space: a 1080-wide container and a 400-wide caption
            // give x = 340. The subtraction is done in integers, so an odd difference lands on a
            // half pixel.
            float width = (((FrameLayout) this.first).getWidth() - ((View) ((ObjectRef) this.second).element).getWidth()) / 2.0f;
            float height = (((FrameLayout) this.first).getHeight() - ((View) ((ObjectRef) this.second).element).getHeight()) / 2.0f;
            View captionView = (View) ((ObjectRef) this.second).element;
            ViewUtils2.checkView(captionView);
            captionView.setX(width);
            View captionView2 = (View) ((ObjectRef) this.second).element;
            ViewUtils2.checkView(captionView2);
            captionView2.setY(height);
            // The view is centered either way, but an entry already in captionPositions is kept
            // rather than replaced with the centered position.
            if (!((LiveHighLightPageFragment) this.third).captionPositions.containsKey(this.itemId)) {
                ((LiveHighLightPageFragment) this.third).recordCaptionPosition(this.itemId, (StickerTextView2) ((ObjectRef) this.second).element);
            }
        }
    }

    // Moves the caption view to its saved position, or centers it and records that position.
    public final void placeCaptionView() {
        LiveHighLightPageFragment liveHighLightPageFragment = (LiveHighLightPageFragment) this.first;
        long id = this.itemId;
        // A saved position for this item takes priority over centering.
        PointF position = liveHighLightPageFragment.captionPositions.get(id);
        if (position != null) {
            View captionView = (View) ((ObjectRef) this.second).element;
            float x = position.x;
            ViewUtils2.checkView(captionView);
            captionView.setX(x);
            View captionView2 = (View) ((ObjectRef) this.second).element;
            float y = position.y;
            ViewUtils2.checkView(captionView2);
            captionView2.setY(y);
        } else if (((FrameLayout) this.third).getWidth() > 0 && ((FrameLayout) this.third).getHeight() > 0 && ((View) ((ObjectRef) this.second).element).getWidth() > 0 && ((View) ((ObjectRef) this.second).element).getHeight() > 0) {
            // Uses the same centering as centerCaptionView; for example, a 1920-high container and
            // a 600-high caption give y = 660. This branch is reached only when no position is
            // saved, so the new position is always recorded.
            float width = (((float) (((FrameLayout) this.third).getWidth() - ((View) ((ObjectRef) this.second).element).getWidth())) * 1.0f) / 2.0f;
            float height = (((float) (((FrameLayout) this.third).getHeight() - ((View) ((ObjectRef) this.second).element).getHeight())) * 1.0f) / 2.0f;
            View captionView3 = (View) ((ObjectRef) this.second).element;
            ViewUtils2.checkView(captionView3);
            captionView3.setX(width);
            View captionView4 = (View) ((ObjectRef) this.second).element;
            ViewUtils2.checkView(captionView4);
            captionView4.setY(height);
            ((LiveHighLightPageFragment) this.first).recordCaptionPosition(this.itemId, (StickerTextView2) ((ObjectRef) this.second).element);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.ensureTextStickerView$1");
            try {
                // Visibility 0 is View.VISIBLE; the last argument to updateTextSticker reads the
                // visibility back after this call.
                ViewUtils.setVisibility((StickerTextView2) ((ObjectRef) this.first).element, 0);
                ((LiveHighLightPageFragment) this.second).updateTextSticker(this.itemId, (StickerTextView2) ((ObjectRef) this.first).element, ((HighlightItem2) this.third).stickerContent, ((StickerTextView2) ((ObjectRef) this.first).element).getVisibility() == 0);
            } catch (Throwable th) {
                // A throwable the filter does not suppress is rethrown and skips TraceLogger.end;
                // a suppressed one falls through, so the trace is still closed.
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("LiveHighLightPageFragment@5404.ensureTextStickerView$1");
        } else if (i == 1) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$5");
            try {
                centerCaptionView();
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$5");
        } else if (i == 2) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$7$1");
            try {
                placeCaptionView();
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$7$1");
        } else if (i == 3) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.ensureCaptionView$7");
            try {
                // Hands a kind-2 task to the caption view, routing its arguments through the
                // second constructor so they land in the field order that placeCaptionView reads.
                HandlerHook.viewPost((StickerTextView2) ((ObjectRef) this.first).element, new ARunnableS3S0300100_28_I1(this.itemId, (FrameLayout) this.third, (LiveHighLightPageFragment) this.second, (ObjectRef) this.first, 2));
            } catch (Throwable th) {
                if (!ExceptionFilter.shouldSuppress(th)) {
                    throw th;
                }
            }
            TraceLogger.end("LiveHighLightPageFragment@5404.ensureCaptionView$7");
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind to the default Object string, so a log shows which branch a runnable
        // takes.
        return this.kind + "_" + super.toString();
    }
}
