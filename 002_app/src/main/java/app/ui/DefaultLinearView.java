/*
 * A LinearLayout with no content whose constructors only decide whether the XML attributes reach
 * the superclass.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class DefaultLinearView extends LinearLayout {

    public DefaultLinearView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so the attributes are kept.
        this(context, attrs, 4);
    }

    // Bit 2 of the mask discards the passed attributes
    public DefaultLinearView(Context context, AttributeSet attrs, int covariant) {
        super(context, (covariant & 2) != 0 ? null : attrs, 0);
    }
}
