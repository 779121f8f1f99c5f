/*
 * Self-inflating FrameLayout: the two-argument constructor, used by XML inflation, loads a fixed
 * layout into this view with default style 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class EmptyStateFrameView extends FrameLayout {
    public EmptyStateFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.g8e, this);
    }
}
