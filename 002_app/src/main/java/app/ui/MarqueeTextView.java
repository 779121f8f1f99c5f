/*
 * A styled text view whose scrolling is driven by its selected state. The idle flag records
 * whether layout should restart the scroll.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MarqueeTextView extends StyledTextView {
    public boolean marqueeIdle = true;

    /**
     * Clearing the idle flag lets later layouts restart the selection, so the scroll survives
     * relayouts.
     */
    public final void startMarquee() {
        this.marqueeIdle = false;
        setSelected(true);
    }

    public final void stopMarquee() {
        this.marqueeIdle = true;
        setSelected(false);
    }

    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setSelected(false);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Selection is toggled off and on again only while running and only when the content width
        // is positive. For example, a width of 200 with compound padding of 10 on each side leaves
        // 180 and restarts it.
        if (!this.marqueeIdle && ((getRight() - getLeft()) - getCompoundPaddingLeft()) - getCompoundPaddingRight() > 0) {
            setSelected(false);
            setSelected(true);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }
}
