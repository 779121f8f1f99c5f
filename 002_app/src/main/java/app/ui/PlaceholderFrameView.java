/*
 * FrameLayout that inflates a fixed layout resource into itself on construction; passing this as
 * the root attaches the inflated children directly beneath it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class PlaceholderFrameView extends FrameLayout {
    public PlaceholderFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.g8a, this);
    }
}
