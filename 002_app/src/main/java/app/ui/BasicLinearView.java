/*
 * A plain LinearLayout that only forwards the context and XML attributes to the superclass, with
 * no default style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class BasicLinearView extends LinearLayout {

    public BasicLinearView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
