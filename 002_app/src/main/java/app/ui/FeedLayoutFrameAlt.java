/*
 * FrameLayout that fills itself with the ere layout resource when created, passing itself as the
 * parent for the inflation.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class FeedLayoutFrameAlt extends FrameLayout {

    public FeedLayoutFrameAlt(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils.inflate(R.layout.ere, ViewUtils.getLayoutInflater(context), this);
    }
}
