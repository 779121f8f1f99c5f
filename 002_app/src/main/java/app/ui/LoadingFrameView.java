/*
 * Frame view whose constructor inflates its own layout resource straight into itself with default
 * style, so XML declarations need no extra setup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class LoadingFrameView extends FrameLayout {
    public LoadingFrameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.g8d, this);
    }
}
