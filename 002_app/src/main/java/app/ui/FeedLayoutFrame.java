/*
 * FrameLayout that inflates the erd layout resource into itself on construction, using the
 * inflater obtained from the given context.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import online.lihon.tiktok.R;

public final class FeedLayoutFrame extends FrameLayout {
    public FeedLayoutFrame(Context context, AttributeSet attributeSet) {
        // A default style attribute of 0 means only the XML attributes and the theme apply.
        super(context, attributeSet, 0);
        ViewUtils.inflate(R.layout.erd, ViewUtils.getLayoutInflater(context), this);
    }
}
