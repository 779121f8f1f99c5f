/*
 * Immutable wrapper that carries a single Android Context reference.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
