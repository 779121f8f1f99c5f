/*
 * A FrameLayout whose only setup is inflating layout bux into itself, so all of its content comes
 * from that layout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class LoadingStateMarker extends FrameLayout {
    public LoadingStateMarker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.bux, this);
    }
}
