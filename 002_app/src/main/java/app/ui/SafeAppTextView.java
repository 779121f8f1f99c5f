/*
 * AppCompatTextView base that applies ViewAttrsUtils.applyTextAttrs in both constructors and
 * contains exceptions from accessibility, long-click and visibility callbacks. A failing
 * accessibility call yields null, a failed long click reports false, and a NullPointerException on
 * a visibility change is dropped. toString appends the current text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

public class SafeAppTextView extends AppCompatTextView {
    public SafeAppTextView(Context context, AttributeSet attr) {
        super(context, attr);
        // Runs after the superclass constructor has processed the XML attributes.
        ViewAttrsUtils.applyTextAttrs(this, attr, true);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            // Callers receive null instead of an exception.
            return null;
        }
    }

    @Override
    public final boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (Exception e) {
            getText();
            // Reports the long click as not handled.
            return false;
        }
    }

    @Override
    public final String toString() {
        // Default description followed by ", text: " and the current text.
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(super.toString())
                .append(", text: ")
                .append((Object) getText())
        );
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        try {
            super.onVisibilityChanged(changedView, visibility);
        } catch (NullPointerException e) {
        }
    }

    public SafeAppTextView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        ViewAttrsUtils.applyTextAttrs(this, attr, true);
    }
}
