/*
 * A TrackedRecyclerView of untyped items that registers an AttachStateListener on itself when it
 * is constructed, so that listener sees each attach to and detach from a window.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class AttachListeningView extends TrackedRecyclerView<Object> {
    public AttachListeningView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AttachListeningView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        addOnAttachStateChangeListener(new AttachStateListener());
    }
}
