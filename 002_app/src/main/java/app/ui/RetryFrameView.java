/*
 * FrameLayout that inflates its own layout on construction; the children come from one fixed
 * resource, and the default style is 0.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class RetryFrameView extends FrameLayout {
    public RetryFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.g8g, this);
    }
}
