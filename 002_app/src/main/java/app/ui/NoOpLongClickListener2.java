/*
 * Singleton long-click listener that returns false, so the long click is not consumed and nothing
 * else happens.
 */
package app.ui;

import android.view.View;

public final class NoOpLongClickListener2 implements View.OnLongClickListener {
    public static final NoOpLongClickListener2 INSTANCE = new NoOpLongClickListener2();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
