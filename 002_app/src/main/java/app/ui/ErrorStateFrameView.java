/*
 * FrameLayout subclass that fills itself from a dedicated layout resource during construction,
 * attaching the inflated hierarchy as its own children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class ErrorStateFrameView extends FrameLayout {
    public ErrorStateFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.g8f, this);
    }
}
