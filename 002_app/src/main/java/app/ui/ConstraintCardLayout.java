/*
 * A ConstraintLayout that also carries the CardLayoutMarker type.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintCardLayout extends ConstraintLayout implements CardLayoutMarker {
    /**
     * Never returns normally, since it always ends by throwing, so usable instances come only from
     * the context and attribute constructor.
     */
    public ConstraintCardLayout() {
        super(null);
        throw null;
    }

    public ConstraintCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
