/*
 * Text view that decides, on each text change, whether its single line of text is wider than the
 * space it has. A text change increments marqueeSeq, cancels pending work and, if the view is
 * visible, posts a ThemeMarqueeRunnable carrying that seq. applyMarqueePolicy rejects stale seqs
 * and measures the text. If width is not known yet, it defers to onLayout; if the text overflows,
 * it schedules a delayed runnable. Hiding the view or detaching it cancels the delayed runnable
 * and clears selection and overflow state.
 */
package app.ui;

import adapters.IntArgRunnable;
import adapters.ThemeMarqueeRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

final public class ThemeMarqueeTextView extends TuxTextView {
    /**
     * Set when a policy pass found no usable width; onLayout clears it and reruns the pass once
     * the width is positive.
     */
    public boolean awaitingLayout;
    public final boolean enabled;
    /**
     * Incremented on each text change. applyMarqueePolicy ignores any seq that differs from the
     * current value.
     */
    public int marqueeSeq;
    /**
     * True when the last measurement found the text wider than the available space. It drives the
     * right fading edge.
     */
    public boolean measuredHorizontalOverflow;
    /**
     * The delayed runnable for overflowing text. It is removed before a replacement is stored, so
     * at most one is tracked at a time.
     */
    public ThemeMarqueeRunnable pendingMarquee;
    public boolean visible = true;

    @Override
    public float getRightFadingEdgeStrength() {
        // Forces full strength (1.0) only when the superclass reports none, overflow was measured
        // and horizontal fading edges are enabled. Otherwise the superclass value is returned
        // unchanged.
        float rightFadingEdgeStrength = super.getRightFadingEdgeStrength();
        return !(rightFadingEdgeStrength > 0.0f) && this.measuredHorizontalOverflow && isHorizontalFadingEdgeEnabled() ? 1.0f : rightFadingEdgeStrength;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removes the delayed runnable so it cannot fire after the view leaves the window.
        ThemeMarqueeRunnable themeMarqueeRunnable = this.pendingMarquee;
        if (themeMarqueeRunnable != null) {
            HandlerHook.viewRemoveCallbacks(this, themeMarqueeRunnable);
        }
        this.pendingMarquee = null;
        super.onDetachedFromWindow();
    }

    private final void setMeasuredHorizontalOverflow(boolean overflow) {
        // Invalidates only when the value actually changes, so repeated passes with the same
        // result cause no redraw.
        if (this.measuredHorizontalOverflow != overflow) {
            this.measuredHorizontalOverflow = overflow;
            invalidate();
        }
    }

    public final void applyMarqueePolicy(int seq) {
        // A seq from before the latest text change is stale. For example, work carrying seq 3 does
        // nothing once the text change has moved the current seq to 4.
        if (seq != this.marqueeSeq) {
            Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[applyMarqueePolicy] SKIP stale seq=" + seq + " current=" + this.marqueeSeq);
            return;
        }
        ThemeMarqueeRunnable themeMarqueeRunnable = this.pendingMarquee;
        if (themeMarqueeRunnable != null) {
            HandlerHook.viewRemoveCallbacks(this, themeMarqueeRunnable);
        }
        this.pendingMarquee = null;
        CharSequence text = getText();
        // Empty or null text clears the ellipsis and the overflow edge and schedules nothing.
        if (text == null || text.length() == 0) {
            Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[applyMarqueePolicy] SKIP empty text");
            setEllipsize(null);
            setMeasuredHorizontalOverflow(false);
            return;
        }
        // Usable width excludes the compound paddings. For example, a width of 300 with paddings
        // of 20 and 16 leaves 264.
        int available = (getWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
        // A zero or negative width means layout has not happened yet, so awaitingLayout lets
        // onLayout repeat this pass later.
        if (available <= 0) {
            Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[applyMarqueePolicy] width=" + getWidth() + " available=" + available + " → awaitingLayout");
            this.awaitingLayout = true;
            setMeasuredHorizontalOverflow(false);
            return;
        }
        float measureText = getPaint().measureText(getText().toString());
        // Compares the pixel width of the whole text with the usable width; text of exactly equal
        // width counts as fitting.
        boolean overflows = measureText > ((float) available);
        setMeasuredHorizontalOverflow(overflows);
        Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[applyMarqueePolicy] lineWidth=" + measureText + " available=" + available + " overflows=" + overflows + " seq=" + seq);
        // Text that fits is selected at once with no ellipsis, and nothing is scheduled.
        if (!overflows) {
            setEllipsize(null);
            setSelected(true);
            return;
        }
        setEllipsize(null);
        Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[applyMarqueePolicy] → postDelayed 3000ms seq=" + seq);
        // Overflowing text starts scrolling after a delay.
        ThemeMarqueeRunnable themeMarqueeRunnable2 = new ThemeMarqueeRunnable(seq, this, 1);
        // The runnable is stored before posting so that a detach, a hide, a text change or the
        // next pass can remove it.
        this.pendingMarquee = themeMarqueeRunnable2;
        HandlerHook.viewPostDelay(this, themeMarqueeRunnable2, 3000);
    }

    public ThemeMarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // This constructor always sets enabled to true, so the visibility and text-change hooks
        // act for views built through it.
        this.enabled = true;
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (this.enabled) {
            // Maps the View constants VISIBLE (0) and INVISIBLE (4) for the log; any other value
            // is logged as GONE.
            String str = visibility != 0 ? visibility != 4 ? "GONE" : "INVISIBLE" : "VISIBLE";
            Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[onVisibilityChanged] changedView=" + (view == this ? "SELF" : view.getClass().getSimpleName()) + " vis=" + str + " seq=" + this.marqueeSeq);
            // Becoming visible posts an IntArgRunnable to the view's queue instead of doing the
            // work inline.
            if (visibility == 0) {
                this.visible = true;
                HandlerHook.viewPost(this, new IntArgRunnable(this, 62));
                return;
            }
            // Hiding cancels the delayed runnable and resets selection, ellipsis and the overflow
            // edge, so no delayed runnable fires while the view is hidden.
            this.visible = false;
            ThemeMarqueeRunnable themeMarqueeRunnable = this.pendingMarquee;
            if (themeMarqueeRunnable != null) {
                HandlerHook.viewRemoveCallbacks(this, themeMarqueeRunnable);
            }
            this.pendingMarquee = null;
            setSelected(false);
            setEllipsize(null);
            setMeasuredHorizontalOverflow(false);
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        if (this.enabled) {
            // Incrementing first makes any work already posted with the old seq stale.
            this.marqueeSeq++;
            ThemeMarqueeRunnable themeMarqueeRunnable = this.pendingMarquee;
            if (themeMarqueeRunnable != null) {
                HandlerHook.viewRemoveCallbacks(this, themeMarqueeRunnable);
            }
            this.pendingMarquee = null;
            setSelected(false);
            setEllipsize(null);
            // Any wait for layout that belonged to the old text is dropped.
            this.awaitingLayout = false;
            Logger11.info(EditorAgentLogger.INSTANCE, "AutoPick-ThemeMarquee", "[onTextChanged] seq=" + this.marqueeSeq + " vis=" + this.visible + " text=\"" + (charSequence != null ? StringUtils3.truncate(30, charSequence) : null) + '\"');
            // While the view is hidden, no ThemeMarqueeRunnable is posted for the new text.
            if (this.visible) {
                // The seq is captured now and travels with the posted runnable.
                int currentSeq = this.marqueeSeq;
                HandlerHook.viewPost(this, new ThemeMarqueeRunnable(currentSeq, this, 2));
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After a deferred pass, reruns the policy once with the current seq as soon as a layout
        // reports positive width.
        if (this.awaitingLayout && getWidth() > 0) {
            this.awaitingLayout = false;
            applyMarqueePolicy(this.marqueeSeq);
        }
    }
}
