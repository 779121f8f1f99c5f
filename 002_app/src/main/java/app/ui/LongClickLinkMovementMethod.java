/*
 * Link movement method that runs ClickableSpan clicks itself and tells a short tap from a long
 * press on a LongPressSpan. On DOWN and UP it maps the touch to a layout line and offset,
 * hit-testing ReplacementSpans by their measured width. On DOWN it records the press time on a
 * clickable span; on UP it fires a click or a long click. Touches that miss a span, and all other
 * actions, go to LinkMovementMethod.
 */
package app.ui;

import android.graphics.Paint;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LongClickLinkMovementMethod extends LinkMovementMethod {

    public static LongClickLinkMovementMethod sharedInstance;

    /**
     * Created lazily by obtain and then returned on every call.
     */
    public static LongClickLinkMovementMethod cachedInstance;

    /**
     * Time in elapsedRealtime milliseconds of the DOWN on a clickable span. 0 means no press is
     * recorded, and it is reset to 0 after each UP on a span.
     */
    public long pressStartTime;

    /**
     * Scratch paint and metrics reused for measuring ReplacementSpans, so hit-testing allocates
     * nothing per touch.
     */
    public final TextPaint textPaint = new TextPaint();

    /**
     * Set true by onSpanClick and cleared whenever a touch misses or hit-testing fails.
     */
    public boolean longPressed = false;

    /**
     * Enables highlighting the pressed span as a selection. It is true for directly constructed
     * instances; obtain turns it off.
     */
    public boolean selectionEnabled = true;

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    // 按下时长，超过此时长时可进入长按状态，触发 onLongClick 回调
    public final long longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /**
     * Every call sets selectionEnabled to false on the shared instance, so callers of obtain never
     * get selection highlighting.
     */
    public static LongClickLinkMovementMethod obtain() {
        if (cachedInstance == null) {
            cachedInstance = new LongClickLinkMovementMethod();
        }
        LongClickLinkMovementMethod instance = cachedInstance;
        instance.selectionEnabled = false;
        return instance;
    }

    /**
     * Hook called after a span's onClick on UP. The base sets longPressed.
     */
    public void onSpanClick(ClickableSpan clickableSpan, TextView textView) {
        longPressed = true;
    }

    /**
     * Hook called on DOWN over a clickable span. The base does nothing.
     */
    public void onSpanPress(ClickableSpan clickableSpan) {}

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        //  ACTION_UP or ACTION_DOWN
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            //事件点的x、y坐标
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. Example: touch x 50 with total left
            // padding 10 and scrollX 0 gives layout x 40.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            //获取textView的Layout对象
            Layout layout = textView.getLayout();

            int start;
            int end;
            spanLookup:
            {
                try {
                    //根据Y坐标，计算出点击的哪一行
                    int line = layout.getLineForVertical(y);
                    // Guards against a line index past the end. The touch is dropped and super is
                    // not called.
                    if (line >= layout.getLineCount()) {
                        Logger13.logError("LongClickLinkMovementMethod", "line is out of bounds! line=" + line + "lineCount =" + layout.getLineCount());
                        longPressed = false;
                        return false;
                    }

                    // 求出 click 点在 textview 的坐标，如果大于文字排版的范围，则 return false
                    float touchX = x;
                    // A touch left or right of the line's text is not treated as a hit.
                    if (touchX < layout.getLineLeft(line) || touchX > layout.getLineRight(line)) {
                        longPressed = false;
                        return false;
                    }

                    // A ReplacementSpan is drawn at the width its getSize reports, so it is
                    // hit-tested by that width rather than by character offset.
                    ReplacementSpan[] emotionSpans = buffer.getSpans(layout.getLineStart(line), layout.getLineEnd(line), ReplacementSpan.class);

                    if (emotionSpans != null && emotionSpans.length > 0) {
                        for (ReplacementSpan emotionSpan : emotionSpans) {
                            int emotionSpanStart = buffer.getSpanStart(emotionSpan);
                            int emotionSpanEnd = buffer.getSpanEnd(emotionSpan);

                            textPaint.set(textView.getPaint());
                            textPaint.getFontMetricsInt(fontMetrics);
                            float emotionWidth = emotionSpan.getSize(textPaint, buffer, emotionSpanStart, emotionSpanEnd, fontMetrics);
                            float emotionLeft;
                            float emotionRight;
                            // In left-to-right text, the span start's horizontal position is the
                            // left edge; otherwise it is the right edge. Example: position 100 and
                            // width 40 give [100, 140] or [60, 100].
                            if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                                emotionLeft = layout.getPrimaryHorizontal(emotionSpanStart);
                                emotionRight = emotionWidth + emotionLeft;
                            } else {
                                emotionRight = layout.getPrimaryHorizontal(emotionSpanStart);
                                emotionLeft = emotionRight - emotionWidth;
                            }

                            if (touchX >= emotionLeft && touchX <= emotionRight) {
                                // A span that is no longer attached falls back to the character offset
                                if (emotionSpanStart == -1 && emotionSpanEnd == -1) {
                                    break;
                                }
                                start = emotionSpanStart;
                                end = emotionSpanEnd;
                                // Leaves the labeled block and uses the whole span range, skipping
                                // the character-offset lookup.
                                break spanLookup;
                            }
                        }
                    }

                    //根据X坐标，计算出点击的是哪个字符
                    int offset = ViewUtils.getOffsetForHorizontal(layout, line, touchX);
                    start = end = offset;
                } catch (Exception e) {
                    Logger13.logError("LongClickLinkMovementMethod", e.getMessage());
                    longPressed = false;
                    return false;
                }
            }
            ClickableSpan[] clickableSpans = buffer.getSpans(start, end, ClickableSpan.class);
            // Only the first matching span is acted on.
            if (clickableSpans.length != 0) {
                //click点在clickableSpan的范围时
                if (action == MotionEvent.ACTION_UP) {
                    //手指抬起时，触发使用者定义的ClickableSpan的onClick()
                    if (clickableSpans[0] instanceof LongPressSpan) {
                        // Long click when the press lasted at least the system long-press timeout.
                        // Example: with a 500 ms timeout, DOWN at 1000 and UP at 1600 gives a long
                        // click, while UP at 1300 gives a normal click. Asking the parent not to
                        // intercept keeps the scroll container from taking the gesture.
                        if (pressStartTime > 0 && (SystemClock.elapsedRealtime() - pressStartTime) >= longPressTimeout) {
                            ((LongPressSpan) clickableSpans[0]).performLongClick();
                            textView.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            clickableSpans[0].onClick(textView);
                            onSpanClick(clickableSpans[0], textView);
                        }
                    } else {
                        clickableSpans[0].onClick(textView);
                        onSpanClick(clickableSpans[0], textView);
                    }
                    // Reset so a later UP without a recorded DOWN is never taken as a long press.
                    pressStartTime = 0;
                } else {
                    onSpanPress(clickableSpans[0]);
                    //由于是摁的状态，所以将Spannable 与 Selection 绑定
                    if (selectionEnabled) Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                    //记录摁下时间
                    pressStartTime = SystemClock.elapsedRealtime();
                }
                // Consumes the event so LinkMovementMethod does not also handle the span.
                return true;
            }
            // Miss: clears the press state and any selection, then lets super handle the event.
            longPressed = false;
            Selection.removeSelection(buffer);
        }

        try {
            // Exceptions from super are logged and swallowed, and the method then returns false.
            return super.onTouchEvent(textView, buffer, event);
        } catch (Exception e) {
            Logger13.logException("LongClickLinkMovementMethod", "Catch  from super.onTouchEvent.", e);
        }

        return false;
    }
}
