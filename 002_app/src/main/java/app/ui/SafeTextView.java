/*
 * AppCompatTextView base, extended by both ellipsis views, that sets a typeface from
 * TypefaceFactory.create in both constructors. It returns null when accessibility info cannot be
 * created and false when a long click throws, and it drops a NullPointerException during
 * visibility changes. Unlike SafeAppTextView, createAccessibilityNodeInfo is not final here.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

public class SafeTextView extends AppCompatTextView {
    public SafeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the superclass constructor, so this typeface replaces any typeface the
        // attributes set.
        setTypeface(TypefaceFactory.create(400, 17.0f, 0.0f, Float.valueOf(16.0f)));
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo() {
        try {
            return super.createAccessibilityNodeInfo();
        } catch (Exception e) {
            // Ignored
        }
        // Reached only when the superclass call threw.
        return null;
    }

    @Override
    public final boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (Exception e) {
            getText();
            // false tells the caller the long click was not consumed.
            return false;
        }
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(super.toString()).append(", text: ").append((Object) getText()));
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        try {
            super.onVisibilityChanged(changedView, visibility);
        } catch (NullPointerException e) {
            // Ignored
        }
    }

    public SafeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same typeface as the two-argument constructor.
        setTypeface(TypefaceFactory.create(400, 17.0f, 0.0f, Float.valueOf(16.0f)));
    }
}
