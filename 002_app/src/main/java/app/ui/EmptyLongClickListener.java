/*
 * Singleton long-click listener that returns false, so the long click is not consumed and nothing
 * else happens.
 */
package app.ui;

import android.view.View;

public final class EmptyLongClickListener implements View.OnLongClickListener {
    public static final EmptyLongClickListener INSTANCE = new EmptyLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
