/*
 * Detects taps on special spans inside a TextView and fires a span's click only when the press
 * ends on the same span without moving past the touch slop. hitTest first looks for an image span
 * of spanClass whose drawn box contains the point. Failing that, it looks on the touched line for
 * a TuxTextTagSpan, then a ClickableSpanB, and wraps the match as a ComposerSpan. onTouchEvent
 * keeps the pressed span in activeSpan and the down point in touchState between events, so it
 * needs a gesture's DOWN before its MOVE and UP. With consumeTouch set, it reports the events of
 * an active gesture as handled.
 */
package app.ui;

import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public final class SpanTouchHandler {
    public final Class<? extends CanvasImageSpan> spanClass;
    public final boolean consumeTouch;
    public final TouchState touchState;
    /**
     * Span pressed on ACTION_DOWN, or null; cleared on UP and CANCEL.
     */
    public ComposerSpan activeSpan;

    public SpanTouchHandler(Class<? extends CanvasImageSpan> spanClass, boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
        this.spanClass = spanClass;
        this.touchState = new TouchState();
    }

    public final ComposerSpan hitTest(TextView view, MotionEvent event) {
        CharSequence text = view.getText();
        Spanned spanned = text instanceof Spanned ? (Spanned)text : null;
        if (spanned == null) return null;

        Layout layout = view.getLayout();
        if (layout == null || layout.getLineCount() <= 0) return null;

        // The touch point is converted to layout coordinates by removing the total padding and
        // adding the scroll; for example, x 120 with left padding 20 and scrollX 0 gives layoutX
        // 100.
        int viewX = view.getTotalPaddingLeft();
        int scrollX = view.getScrollX();
        int viewY = view.getTotalPaddingTop();
        int scrollY = view.getScrollY();

        float touchViewX = event.getX();
        float touchViewY = event.getY();

        float layoutX = (touchViewX - viewX) + scrollX;
        float layoutY = (touchViewY - viewY) + scrollY;

        Layout spanLayout = view.getLayout();
        if (spanLayout != null) {
            Paint paint = view.getPaint();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Half of ascent plus descent is negative: it is the offset from the baseline up to
            // the text's vertical middle.
            float fontHalfHeight = (fontMetrics.ascent + fontMetrics.descent) / 2.0f;

            Object[] spans = spanned.getSpans(0, spanned.length(), spanClass);
            ArrayIterator iterator = new ArrayIterator<>(spans);

            while (iterator.hasNext()) {
                CanvasImageSpan span = (CanvasImageSpan) iterator.next();
                int spanStart = spanned.getSpanStart(span);
                // Unattached spans and spans running past the text are skipped. Each span is
                // treated as one character, so only its first character's horizontal extent
                // counts.
                if (spanStart < 0) continue;
                int spanEnd = spanStart + 1;
                if (spanEnd > spanned.length()) continue;

                int line = spanLayout.getLineForOffset(spanStart);
                float left = spanLayout.getPrimaryHorizontal(spanStart);
                // Taking min and max handles right-to-left runs, where the end offset lies left of
                // the start.
                float right = spanLayout.getPrimaryHorizontal(spanEnd);
                float spanMinX = Math.min(left, right);
                float spanMaxX = Math.max(left, right);

                // Horizontal bounds are in layout coordinates, vertical bounds in view coordinates
                float lineCenterY = (view.getTotalPaddingTop() - view.getScrollY() + spanLayout.getLineBaseline(line)) + fontHalfHeight;
                // Example: padding top 8, scroll 0, baseline 40, ascent -30 and descent 10 give a
                // line center of 38, so a span 20 tall accepts touch y from 28 to 48.
                float imageHalfHeight = span.spanHeight / 2.0f;

                if (spanMinX <= layoutX && layoutX <= spanMaxX) {
                    float top = lineCenterY - imageHalfHeight;
                    float bottom = lineCenterY + imageHalfHeight;
                    if (touchViewY <= bottom && top <= touchViewY) {
                        float viewOffsetX = view.getTotalPaddingLeft() - view.getScrollX();
                        // The hit's center x is shifted back into view coordinates: padding left
                        // minus scroll, plus the span's middle.
                        return new ImageSpanHit(
                            span,
                            viewOffsetX + ((spanMinX + spanMaxX) / 2.0f),
                            top,
                            bottom
                        );
                    }
                }
            }
        }

        // getLineForVertical clamps to the first or last line, so the bounds check below rejects
        // touches above or below the text.
        int lineIndex = layout.getLineForVertical((int)layoutY);
        int lineTop = layout.getLineTop(lineIndex);
        int lineBottom = layout.getLineBottom(lineIndex);

        if (layoutY < lineTop || layoutY >= lineBottom) {
            return null;
        }

        // Tag spans are checked before clickable spans, so a character carrying both resolves to
        // the tag.
        SpanMatch tagMatch = findSpanOnLine(spanned, lineIndex, layoutX, TuxTextTagSpan.class, view);
        if (tagMatch != null) {
            return new StorySpan((TuxTextTagSpan) tagMatch.span);
        }

        SpanMatch clickableMatch = findSpanOnLine(spanned, lineIndex, layoutX, ClickableSpanB.class, view);
        if (clickableMatch != null) {
            return new ComposerCustomSpan((ClickableSpanB) clickableMatch.span);
        }

        return null;
    }

    /**
     * Returns the first span of the class, in getSpans order, that starts on lineIndex and whose
     * first character covers layoutX, paired with that character's center x. layoutX must be in
     * layout coordinates.
     */
    public static <T> SpanMatch findSpanOnLine(
        Spanned spanned,
        int lineIndex,
        float layoutX,
        Class<T> spanClass,
        TextView view
    ) {
        Layout layout = view.getLayout();
        if (layout == null) return null;

        Object[] spans = spanned.getSpans(0, spanned.length(), spanClass);
        ArrayIterator iterator = new ArrayIterator<>(spans);

        while (iterator.hasNext()) {
            Object span = iterator.next();
            int spanStart = spanned.getSpanStart(span);
            if (spanStart < 0) continue;
            int spanEnd = spanStart + 1;
            if (spanEnd > spanned.length()) continue;

            int line = layout.getLineForOffset(spanStart);
            if (line != lineIndex) continue;

            float left = layout.getPrimaryHorizontal(spanStart);
            float right = layout.getPrimaryHorizontal(spanEnd);
            float minX = Math.min(left, right);
            float maxX = Math.max(left, right);

            if (minX <= layoutX && layoutX <= maxX) {
                return new SpanMatch<>((minX + maxX) / 2.0f, span);
            }
        }

        return null;
    }

    public final boolean onTouchEvent(TextView view, MotionEvent event) {
        int action = event.getActionMasked();

        // Case: ACTION_UP
        if (action == MotionEvent.ACTION_UP) {
            ComposerSpan active = activeSpan;
            // activeSpan is cleared before any branch, so the next gesture starts without it even
            // when no click follows.
            activeSpan = null;

            if (active == null) return false;

            // A click needs no movement past slop and an UP point that hits a span equal to the
            // pressed one.
            if (!touchState.moved) {
                ComposerSpan hitSpan = hitTest(view, event);
                if (hitSpan != null && active.equalsSpan(hitSpan)) {
                    boolean clicked = hitSpan.onClick(view);
                    if (clicked) {
                        // After a handled click, a copy of the event turned into ACTION_CANCEL
                        // goes to the TextView's own onTouchEvent, so its handling of this gesture
                        // ends as a cancel rather than an UP. The copy from obtain is recycled.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        view.onTouchEvent(cancel);
                        cancel.recycle();
                    } else {
                        active.onCancel();
                    }
                    // The UP result is the click result whatever consumeTouch is.
                    return clicked;
                }
            }

            active.onCancel();
            return false;
        }

        // Case: ACTION_CANCEL
        if (action == MotionEvent.ACTION_CANCEL) {
            ComposerSpan active = activeSpan;
            boolean wasActive = active != null;
            if (active != null) {
                active.onCancel();
            }
            activeSpan = null;
            if (consumeTouch && wasActive) return true;
            return false;
        }

        // Case: ACTION_MOVE
        if (action == MotionEvent.ACTION_MOVE) {
            TouchState state = touchState;
            float x = event.getX();
            float y = event.getY();

            if (!state.moved) {
                float dx = x - state.downX;
                float dy = y - state.downY;
                // Distance is measured from the down point; for example, slop 8 with dx 6 and dy 6
                // gives 8.49 and marks the gesture moved, which stays set until the next DOWN.
                double dist = Math.hypot(dx, dy);
                if (dist > state.slop) {
                    state.moved = true;
                }
            }

            if (consumeTouch && activeSpan != null) return true;
            return false;
        }

        // Case: ACTION_DOWN
        if (action == MotionEvent.ACTION_DOWN) {
            ComposerSpan hit = hitTest(view, event);
            activeSpan = hit;

            TouchState init = touchState;
            float x = event.getX();
            float y = event.getY();
            // Slop is read from ViewConfiguration on each DOWN, scaled for the view's display.
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

            init.downX = x;
            init.downY = y;
            init.slop = slop;
            init.moved = false;

            if (hit != null) {
                hit.onPress();
            }

            if (consumeTouch && hit != null) return true;
            return false;
        }

        // Other actions, such as extra fingers going down or up, are not handled and return false.
        return false;
    }
}
