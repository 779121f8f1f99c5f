/*
 * Holds a context through a weak reference, together with a mutable valid flag that starts as
 * true.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakContextHolder {
    public boolean valid = true;
    public final WeakReference<Context> contextRef;

    public WeakContextHolder(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
