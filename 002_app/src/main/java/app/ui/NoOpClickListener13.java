/*
 * Shared click listener whose onClick ignores the view and does nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener13 implements View.OnClickListener {
    public static final NoOpClickListener13 INSTANCE = new NoOpClickListener13();

    @Override
    public void onClick(View view) {
    }
}
