/*
 * LinearLayout that inflates layout bv3 into itself when it is constructed, passing 0 as the
 * default style attribute.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

public final class ResourceInflatingLayout extends LinearLayout {
    public ResourceInflatingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LinearLayout.inflate(context, R.layout.bv3, this);
    }
}
