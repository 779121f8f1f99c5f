/*
 * Two touch handlers, chosen by $t, for a text view and an icon. Variant 0 hit-tests a touch
 * against clickable spans in the SpannableStringBuilder held in l0. A down on a span selects the
 * span's range as feedback, and an up on it runs the span's click and the view's click. Variant 1
 * dims the icon in l1 while pressed. On release it restores an alpha chosen by the boolean
 * function in l0.
 */
package Y;

import app.ui.ViewUtils;

import android.text.Layout;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.jvm.functions.Function0;

public class ATListenerS346S0200000_14_I1 implements View.OnTouchListener {
    public final int $t;
    public Object l0;
    public Object l1;

    public static final boolean onTouch$0(ATListenerS346S0200000_14_I1 listener, View view, MotionEvent event) {
        // Only that text view type is handled; other views get false and keep their default
        // behaviour.
        if (!(view instanceof TuxTextView)) {
            return false;
        }
        int action = event.getAction();
        // Moves return false without clearing the selection, so the highlight set on down stays
        // until up.
        if (action != 0 && action != 1) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        AppCompatTextView textView = (AppCompatTextView) view;
        // Removing padding and adding scroll moves the touch point into the Layout's own
        // coordinate space, which its line and offset lookups expect.
        float totalPaddingLeft = x - textView.getTotalPaddingLeft();
        float totalPaddingTop = y - textView.getTotalPaddingTop();
        float scrollX = totalPaddingLeft + textView.getScrollX();
        float scrollY = totalPaddingTop + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical((int) scrollY);
        int offset = ViewUtils.getOffsetForHorizontal(layout, lineForVertical, scrollX);
        // Spans are read from l0 rather than from the view's text, so l0 must hold the text the
        // view shows.
        ClickableSpan[] clickableSpanArr = ((SpannableStringBuilder) listener.l0).getSpans(offset, offset, ClickableSpan.class);
        int lineStart = layout.getLineStart(lineForVertical);
        int lineEnd = layout.getLineEnd(lineForVertical);
        // Only react when the touch lies within the text of the line and on a clickable span.
        if (scrollX <= textView.getPaint().measureText(textView.getText().subSequence(lineStart, lineEnd).toString())
                && clickableSpanArr.length != 0) {
            if (action != 0) {
                // The span's onClick receives the view held in l1, which need not be the touched
                // view.
                clickableSpanArr[0].onClick((TuxTextView) listener.l1);
                textView.performClick();
                return true;
            }
            SpannableStringBuilder text = (SpannableStringBuilder) listener.l0;
            Selection.setSelection(text, text.getSpanStart(clickableSpanArr[0]), ((SpannableStringBuilder) listener.l0).getSpanEnd(clickableSpanArr[0]));
            return true;
        }
        // Any down or up that misses a span clears the selection.
        Selection.removeSelection((SpannableStringBuilder) listener.l0);
        return false;
    }

    public static final boolean onTouch$1(ATListenerS346S0200000_14_I1 listener, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                // If the function returns true the icon goes back to full opacity; otherwise it
                // goes to 0.5.
                ViewUtils.setAlpha((TuxIconView) listener.l1, ((Boolean) ((Function0) listener.l0).invoke()).booleanValue() ? 1.0f : 0.5f);
            }
        } else if ((Boolean) ((Function0) listener.l0).invoke()) {
            ViewUtils.setAlpha((TuxIconView) listener.l1, 0.7f);
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }

    public ATListenerS346S0200000_14_I1(Object obj, Object obj2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.$t) {
            case 0:
                return onTouch$0(this, view, event);
            case 1:
                return onTouch$1(this, view, event);
            default:
                return false;
        }
    }
}
